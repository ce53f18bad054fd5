// Stand-in for B4A's runtime (no registry serves it): a module's subs found by name, and the events raised to them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	private static final HashMap<String, ArrayList<Object[]>> delayedSubs = new HashMap<>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private final String className;
	private HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		public Object sender;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.className = className;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? null : processBA.htSubs;
	}

	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<>();
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method sub = htSubs.get(event.toLowerCase(cul));
		if (sub == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (sharedProcessBA.paused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		sharedProcessBA.sender = sender;
		try {
			return sub.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the sub in the module's process BA; a service that has not started yet is started and runs it once it has. */
	public static void callSubDelayed(BA mine, Class<?> module, String sub, Object... params) {
		BA target;
		try {
			target = (BA) module.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		if (target != null) {
			handler.post(() -> target.raiseEvent(null, sub, params));
			return;
		}
		// A module whose processBA is null is queued here and started with startService, unlike
		// B4A, where CallSubDelayed to an activity module that is not running starts it as an
		// activity.
		delayedSubs.computeIfAbsent(module.getName(), k -> new ArrayList<>()).add(new Object[] {sub, params});
		mine.context.startService(new Intent(mine.context, module));
	}

	/** Called by a service module once it has started. */
	public void runDelayedSubs() {
		ArrayList<Object[]> calls = delayedSubs.remove(className);
		if (calls != null)
			for (Object[] call : calls)
				raiseEvent(null, (String) call[0], (Object[]) call[1]);
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	/**
	 * Empty here, unlike B4A, whose BA passes each result to the callback that was registered when
	 * the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the app starts no activity for a result
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}

	/** The app's hidden strings stay hidden: nothing is decoded. */
	public static String __b(byte[] data, int key) {
		return "";
	}
}
