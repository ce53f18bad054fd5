// Stand-in for B4A's runtime (no registry serves it): B4A's keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = new File();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Transparent = 0;
	}

	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy";

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/**
	 * Only an Intent is accepted here, unlike B4A, whose StartActivity also takes an activity
	 * module or its name.
	 */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity((Intent) activity);
	}

	public static void CallSubDelayed(BA mine, Object component, String sub) {
		BA.callSubDelayed(mine, (Class<?>) component, sub);
	}

	public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
		BA.callSubDelayed(mine, (Class<?>) component, sub, argument);
	}

	/** A random number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
