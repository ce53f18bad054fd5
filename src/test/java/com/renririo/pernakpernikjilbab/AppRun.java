package com.renririo.pernakpernikjilbab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Runs the app under Robolectric as Android would, and does the host's part: the clock, the services it starts, the taps. */
class AppRun {
	final main activity;
	final Application app = RuntimeEnvironment.getApplication();

	/** Launches main as a new process would; with registered, the device id is already in id.txt. */
	AppRun(boolean registered) throws Exception {
		for (String name : new String[] {"isFirst", "processGlobalsRun"}) {
			Field f = main.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, name.equals("isFirst"));
		}
		pushservice.processBA = null;
		if (registered)
			Files.write(app.getFilesDir().toPath().resolve("id.txt"), "known-device".getBytes());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, main.class.getName());
		activity = Robolectric.buildActivity(main.class, launcher).setup().get();
		run(100);
	}

	/** Lets the given time pass on the main thread's clock, starting the services that the app started. */
	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Intent started;
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			try {
				Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Service.class), started).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the clock until the condition holds (other threads may be at work), for at most 10 s of real time. */
	void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			run(10);
		}
	}

	ViewWrapper<?> view(String name) throws ReflectiveOperationException {
		return (ViewWrapper<?>) main.class.getField("_" + name).get(activity);
	}

	boolean onScreen(String name) throws ReflectiveOperationException {
		View v = view(name).getObject();
		return v != null && v.getParent() == activity.layout && v.getVisibility() == View.VISIBLE;
	}

	void tap(String name) throws ReflectiveOperationException {
		tap(view(name).getObject());
	}

	void tap(View view) {
		view.performClick();
		run(10);
	}

	/** The nth tool (from 1) of the tools panel. */
	View tool(int n) {
		return activity._paneltools.getPanel().getObject().getChildAt(n - 1);
	}

	void touchFrame(float x, float y) {
		activity._frame.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		run(10);
	}

	/** Whether the view shows that picture of the assets. */
	boolean shows(String name, String asset) throws Exception {
		Bitmap shown = ((BitmapDrawable) view(name).getObject().getBackground()).getBitmap();
		return shown.sameAs(Common.LoadBitmap(Common.File.getDirAssets(), asset).getObject());
	}

	/** The events that reached the analytics tracker, as category/action/label/value. */
	static List<String> tracked() {
		return ShadowLog.getLogsForTag("AnalyticsTracker").stream().filter(l -> l.msg.startsWith("event "))
				.map(l -> l.msg.substring(6)).collect(Collectors.toList());
	}

	/** From the splash through the menu to the face choice. */
	void openFaceChoice() throws Exception {
		run(3000);
		tap("playbutton");
	}

	/** From the splash through the menu, face 1 and the hijab choice to decorating. */
	void openDecorating() throws Exception {
		openFaceChoice();
		tap("face1");
		tap("nextbutton");
	}

	/** The registration server's port, from the setting that the app ships. */
	static int serverPort() throws Exception {
		String url = new String(Files.readAllBytes(Paths.get("src/main/assets/server.txt"))).trim();
		return new java.net.URL(url).getPort();
	}
}
