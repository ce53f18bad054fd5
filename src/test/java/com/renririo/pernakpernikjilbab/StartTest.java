/*
 * On a registered launch, the splash shows the background and a logo 300/480 of the screen wide.
 * The menu replaces it after 3 seconds: AppRun has already run 100 ms, so the play button is still
 * hidden at 2900 ms and showing at 3200 ms.
 */
package com.renririo.pernakpernikjilbab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchShowsTheSplashThenTheMenuAfterThreeSeconds() throws Exception {
		AppRun run = new AppRun(true);
		assertTrue(run.onScreen("background"));
		assertTrue(run.onScreen("logo"));
		int width = Common.PerXToCurrent(100, run.activity.activityBA);
		// On a 480-pixel-wide screen the logo is 300 wide; on a 720-pixel one, 450.
		assertEquals((int) (300 / 480.0 * width), run.view("logo").getWidth());
		run.run(2800);
		assertFalse(run.onScreen("playbutton"));
		run.run(300);
		assertTrue(run.onScreen("playbutton"));
		assertTrue(run.onScreen("title"));
		assertFalse(run.onScreen("logo"));
	}
}
