/*
 * Robolectric tests of moving between screens. Play opens the face choice, and a face records the
 * choice and shows its head on the hijab choice. There, hijab tools and left and right pages set
 * the frame picture, and prev goes back. Next opens decorating with that head, and reset returns
 * to the face choice. The logo opens the Facebook page and tracks the visit.
 */
package com.renririo.pernakpernikjilbab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void playbuttonOpensTheFaceChoice() throws Exception {
		AppRun run = new AppRun(true);
		run.openFaceChoice();
		for (String face : new String[] {"face1", "face2", "face3"})
			assertTrue(run.onScreen(face));
		assertFalse(run.onScreen("playbutton"));
	}

	@Test
	public void aFaceOpensTheHijabChoiceWithThatHead() throws Exception {
		AppRun run = new AppRun(true);
		run.openFaceChoice();
		run.tap("face3");
		assertEquals(3, main._selectedface);
		assertTrue(run.onScreen("frame1"));
		assertTrue(run.shows("drawing", "head3.png"));
	}

	@Test
	public void hijabStylesAndPagesSetTheFrameAndWrap() throws Exception {
		AppRun run = new AppRun(true);
		run.openFaceChoice();
		run.tap("face1");
		// Before any tap, face 1 shows hijab5 with 6 hijab tools in the panel.
		assertTrue(run.shows("frame1", "hijab5.png"));
		assertEquals(6, run.activity._paneltools.getPanel().getObject().getChildCount());
		run.tap(run.tool(2));
		assertTrue(run.shows("frame1", "hijab2.png"));
		// One page on from hijab2 shows hijab8, 6 further on. Two lefts from there wrap round to
		// hijab26, and one right returns to hijab2.
		run.tap("rightbutton");
		assertTrue(run.shows("frame1", "hijab8.png"));
		run.tap("leftbutton");
		run.tap("leftbutton");
		assertTrue(run.shows("frame1", "hijab26.png"));
		run.tap("rightbutton");
		assertTrue(run.shows("frame1", "hijab2.png"));
		run.tap("prevbutton");
		// prevbutton leaves the hijab choice for the face choice.
		assertTrue(run.onScreen("face2"));
		run.tap("face1");
		run.tap("nextbutton");
		assertTrue(run.onScreen("next1button"));
		assertTrue(run.shows("face", "head1.png"));
	}

	@Test
	public void resetGoesBackToTheFaceChoice() throws Exception {
		AppRun run = new AppRun(true);
		run.openDecorating();
		run.tap("next1button");
		run.tap("reset");
		assertTrue(run.onScreen("face1"));
		assertFalse(run.onScreen("reset"));
	}

	@Test
	public void logoOpensTheFacebookPage() throws Exception {
		AppRun run = new AppRun(true);
		// The logo is tapped on the splash itself, before its 3 seconds pass.
		run.tap("logo");
		Intent browser = shadowOf(run.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The started activity must be a VIEW intent for main's Facebook URL.
		assertEquals(Uri.parse(main._facebookurl), browser.getData());
		assertTrue(AppRun.tracked().contains("aboutus/aboutus/known-device/1"));
	}
}
