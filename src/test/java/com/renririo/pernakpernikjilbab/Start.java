/*
 * A driver for trying the app by hand, run through JUnit. It launches the app as an unregistered
 * device and runs the steps one at a time, calling show after each. show prints the views that sit
 * in the layout, the latest toast and any activity the app started, and renders the layout to a
 * numbered PNG. At the end it copies the pictures the app saved and prints the ids that the
 * registration server received.
 */
package com.renririo.pernakpernikjilbab;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;
import registrationserver.RegistrationServer;

/**
 * The start command (see README): launches the app, then does the steps of -Dsteps one by one, printing the screen
 * after each and writing it to target/start/. Steps: a view's layout name (a tap), tool:N, touch:X,Y (on the frame),
 * wait:MS, restart (a new process, same files). -Dserver=down leaves the registration server stand-in off.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Sends Robolectric's log, tracked events included, to standard output.
		ShadowLog.stream = System.out;
		// Mounted, so that a save step can write its picture.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RegistrationServer server = "down".equals(System.getProperty("server")) ? null : new RegistrationServer(AppRun.serverPort());
		Path out = Paths.get("target/start");
		Files.createDirectories(out);
		AppRun run = new AppRun(false);
		show(run, out, 0, "launch");
		// With no steps given, the run waits 3 s, which is enough to reach the menu after the
		// splash.
		String[] steps = System.getProperty("steps", "wait:3000").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			// For touch:60,80, step[1] is "60,80" and is split again on the comma; a step with a
			// part missing throws.
			String[] step = steps[i].split(":");
			if (step[0].equals("wait"))
				run.run(Long.parseLong(step[1]));
			else if (step[0].equals("restart"))
				run = new AppRun(false);
			else if (step[0].equals("tool"))
				run.tap(run.tool(Integer.parseInt(step[1])));
			else if (step[0].equals("touch"))
				run.touchFrame(Float.parseFloat(step[1].split(",")[0]), Float.parseFloat(step[1].split(",")[1]));
			else if (run.onScreen(step[0]))
				run.tap(step[0]);
			else
				System.out.println("  " + step[0] + " is not on screen");
			Thread.sleep(200); // a request to the registration server may be under way
			// Delivers to the main thread what arrived during the sleep.
			run.run(10);
			show(run, out, i + 1, steps[i]);
		}
		Path saved = Environment.getExternalStorageDirectory().toPath().resolve("STUDIOAPPS");
		// The copies are prefixed with "saved" so they sit beside the screen pictures without
		// clashing.
		if (Files.isDirectory(saved))
			for (Path p : (Iterable<Path>) Files.walk(saved).filter(Files::isRegularFile)::iterator)
				Files.copy(p, out.resolve("saved" + p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
		if (server != null) {
			System.out.println("registration server got: " + server.ids);
			server.stop();
		}
	}

	private static void show(AppRun run, Path out, int n, String step) throws Exception {
		System.out.println("== " + n + " " + step);
		// Only public ViewWrapper fields whose view sits directly in the layout are listed, named
		// without the leading underscore.
		for (Field f : main.class.getFields())
			if (ViewWrapper.class.isAssignableFrom(f.getType())) {
				ViewWrapper<?> v = (ViewWrapper<?>) f.get(run.activity);
				if (v != null && v.getObject() != null && v.getObject().getParent() == run.activity.layout)
					System.out.printf("  %-12s %4d %4d %4d %4d %s%n", f.getName().substring(1), v.getLeft(), v.getTop(), v.getWidth(), v.getHeight(), v.getVisible() ? "visible" : "hidden");
			}
		if (ShadowToast.getLatestToast() != null)
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		// Taking the started activity removes it from Robolectric's list, so each is printed once.
		Intent started = shadowOf(run.app).getNextStartedActivity();
		if (started != null)
			System.out.println("  started: " + started);
		View screen = run.activity.layout;
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The launch picture is number 0 and each step is numbered from 1; ':' becomes '_', so
		// touch:60,80 gives 2-touch_60,80.png when it is the second step.
		try (FileOutputStream file = new FileOutputStream(out.resolve(n + "-" + step.replace(':', '_') + ".png").toFile())) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
	}
}
