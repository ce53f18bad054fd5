/*
 * Robolectric tests of the decorating screen. A tool in the panel places an icon at the centre of
 * the drawing view, and touches on the frame move the chosen icon. Plus and minus scale it, clock
 * and oclok turn it, and trash hides it and tracks the deletion. Other tests check that the tools
 * do nothing without an icon, that next1button swaps the tools for save and reset, and that save
 * writes the screen as a PNG only when external storage is mounted.
 */
package com.renririo.pernakpernikjilbab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class DecoratingTest {
	/**
	 * Wraps the view at that index of placedicons, which follows the order of placement, so the
	 * test can read its position, size and bitmap through B4A's accessors.
	 */
	private static ImageViewWrapper icon(AppRun run, int index) {
		ImageViewWrapper icon = new ImageViewWrapper();
		icon.setObject((ImageView) run.activity._placedicons.Get(index));
		return icon;
	}

	/** The mean difference of the two pictures' colour channels inside the circle that a turn keeps in the picture. */
	private static double difference(Bitmap a, Bitmap b) {
		double sum = 0;
		// The width serves for both axes, so the pictures are taken as square and b at least as
		// large as a. For a 200-pixel picture, r = 90 and c = 100, so points from 10 to 189 within
		// 90 of the centre are compared. At a width of 2 or less, r is 0, no point is counted and
		// the result is NaN.
		int n = 0, r = a.getWidth() * 45 / 100, c = a.getWidth() / 2;
		for (int x = c - r; x < c + r; x++)
			for (int y = c - r; y < c + r; y++)
				if ((x - c) * (x - c) + (y - c) * (y - c) < r * r) {
					// Each pixel's four 8-bit channels are compared one by one, and n grows by 4
					// per pixel, so the result is a mean per channel from 0 to 255.
					for (int shift = 0; shift < 32; shift += 8)
						sum += Math.abs((a.getPixel(x, y) >>> shift & 255) - (b.getPixel(x, y) >>> shift & 255));
					n += 4;
				}
		return sum / n;
	}

	@Test
	public void toolsPlaceIconsThatTouchesMoveAndTheToolsChange() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		// Decorating fills the panel with 73 tools, where the hijab choice had 6.
		assertEquals(73, run.activity._paneltools.getPanel().getObject().getChildCount());
		run.tap(run.tool(12));
		ImageViewWrapper first = icon(run, 0);
		assertEquals(run.activity._drawing.getObject(), first.getObject().getParent());
		// The new icon's centre must lie within 4 pixels of the screen's centre.
		assertEquals(run.activity._activity.getWidth() / 2, first.getLeft() + first.getWidth() / 2, 4);
		assertEquals(run.activity._activity.getHeight() / 2, first.getTop() + first.getHeight() / 2, 4);
		// The touch moves the icon so that its centre lands on the touch: with a width of 40, left
		// becomes 60 - 20 = 40.
		run.touchFrame(60, 80);
		assertEquals(60 - first.getWidth() / 2, first.getLeft());
		assertEquals(80 - first.getHeight() / 2, first.getTop());

		run.tap(run.tool(4));
		ImageViewWrapper second = icon(run, 1);
		int secondLeft = second.getLeft();
		// After selection, the touch at the first icon's spot picks it again, so the next touch
		// moves the first icon while the second stays where it was placed.
		run.tap("selection");
		run.touchFrame(60, 80);
		run.touchFrame(150, 250);
		assertEquals(150 - first.getWidth() / 2, first.getLeft());
		assertEquals(secondLeft, second.getLeft());

		int width = first.getWidth();
		run.tap("plus");
		// Each step truncates, so the result depends on order: a width of 100 becomes 120 and then
		// 96, not 100 again.
		assertEquals((int) (width * 1.2), first.getWidth());
		run.tap("minus");
		assertEquals((int) ((int) (width * 1.2) * 0.8), first.getWidth());
		assertEquals(width, second.getWidth());

		Bitmap upright = first.getBitmap();
		run.tap("clock");
		// The first turn must change the pixels in the circle by a mean of more than 6, and the
		// turn back must bring them within a mean of 4 rather than to equal pixels.
		assertTrue(difference(upright, first.getBitmap()) > 6);
		run.tap("oclok");
		assertTrue(difference(upright, first.getBitmap()) < 4);

		run.tap("trash");
		assertFalse(first.getVisible());
		assertTrue(second.getVisible());
		// The label 12 is the number of the tool that placed the deleted icon.
		assertTrue(AppRun.tracked().contains("delete/12/known-device/1"));

		// prev1button goes back to the hijab choice, where frame1 shows.
		run.tap("prev1button");
		assertTrue(run.onScreen("frame1"));
	}

	@Test
	public void aSelectionEndsWithItsDecoratingScreen() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		// Two icons are placed and moved and selection is used, so that the state of this first
		// visit exists before the screen is left.
		run.tap(run.tool(1));
		run.tap(run.tool(2));
		run.touchFrame(60, 80);
		run.tap("selection");
		run.touchFrame(60, 80);
		run.tap("prev1button");
		run.tap("nextbutton");
		// On the second visit a new icon is placed, and clock must turn it, as the tracked
		// right-rotate event shows.
		run.tap(run.tool(3));
		run.tap("selection");
		run.tap("clock");
		assertTrue(AppRun.tracked().contains("tool/right-rotate/known-device/1"));
	}

	@Test
	public void withNoIconTheToolsDoNothing() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		// With no icon placed, no tool and no frame touch may create an icon or track a tool/ or
		// delete/ event.
		for (String tool : new String[] {"clock", "oclok", "plus", "minus", "trash"})
			run.tap(tool);
		run.touchFrame(50, 50);
		assertEquals(0, run.activity._placedicons.getSize());
		assertFalse(AppRun.tracked().stream().anyMatch(e -> e.startsWith("tool/") || e.startsWith("delete/")));
	}

	@Test
	public void finishHidesTheToolsAndShowsSaveAndReset() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		run.tap("next1button");
		// The message names the view that is still showing.
		for (String tool : new String[] {"selection", "trash", "plus", "minus", "bannertitle", "paneltools", "clock", "oclok", "prev1button"})
			assertFalse(tool, run.onScreen(tool));
		assertTrue(run.onScreen("save"));
		assertTrue(run.onScreen("reset"));
	}

	@Test
	public void saveWritesTheScreenAsPngToExternalStorage() throws Exception {
		// Without a mounted state, save takes the failure path that the last test checks.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppRun run = new AppRun(true);
		run.openDecorating();
		run.tap("next1button");
		run.tap("save");
		File saved = new File(Environment.getExternalStorageDirectory(), "STUDIOAPPS/.png");
		Bitmap picture;
		try (FileInputStream in = new FileInputStream(saved)) {
			picture = BitmapFactory.decodeStream(in);
		}
		assertEquals(run.activity._activity.getWidth(), picture.getWidth());
		assertEquals(run.activity._activity.getHeight(), picture.getHeight());
		assertEquals(Common.LoadBitmap(Common.File.getDirAssets(), "background.png").getObject().getPixel(1, 1), picture.getPixel(1, 1));
		View face = run.activity._face.getObject();
		// The pixel at the centre of the face view must match one pixel of head1.png, and the one
		// at (1,1) must match the background asset.
		assertEquals(Common.LoadBitmap(Common.File.getDirAssets(), "head1.png").getObject().getPixel(150, 200), picture.getPixel((int) (face.getX() + face.getWidth() / 2), (int) (face.getY() + face.getHeight() / 2)));
		assertEquals("Saved at Folder /STUDIOAPPS//.png", ShadowToast.getTextOfLatestToast());
		// Saving leaves the save button on screen.
		assertTrue(run.onScreen("save"));
	}

	@Test
	public void saveWithoutWritableExternalStorageWritesNothing() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		run.tap("next1button");
		run.tap("save");
		assertEquals("Unable to save image on External Memory", ShadowToast.getTextOfLatestToast());
		// When saving fails, not even the folder is created.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "STUDIOAPPS").exists());
	}
}
