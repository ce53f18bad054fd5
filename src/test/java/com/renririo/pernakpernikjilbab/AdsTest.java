/*
 * Robolectric tests of the interstitial ad on a registered device. With no ad network, a load
 * fails, is tracked as an error and is tried again when decorating starts. When the test sets
 * Status to 2, an ad is shown, and its close is tracked on decorating start, on the fifth tool tap
 * and on save.
 */
package com.renririo.pernakpernikjilbab;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Counts exact matches, so an event tracked twice counts 2.
	 */
	private static int tracked(String event) {
		return Collections.frequency(AppRun.tracked(), event);
	}

	@Test
	public void anAdThatFailedIsTrackedAndLoadedAgainOnDecoratingStart() throws Exception {
		AppRun run = new AppRun(true);
		run.openFaceChoice();
		assertEquals(5, run.activity._interstitialad.Status);
		assertEquals(1, tracked("error_ads/NO_AD_NETWORK/known-device/1"));
		run.tap("face1");
		run.tap("nextbutton");
		// The nextbutton tap starts decorating, which loads the ad again; it fails again, and no
		// close is tracked because nothing was shown.
		assertEquals(2, tracked("error_ads/NO_AD_NETWORK/known-device/1"));
		assertEquals(0, tracked("close_ads/close_ads/known-device/1"));
	}

	@Test
	public void aLoadedAdShowsOnDecoratingStartTheFifthToolAndSave() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppRun run = new AppRun(true);
		run.openFaceChoice();
		run.tap("face1");
		run.activity._interstitialad.Status = 2;
		run.tap("nextbutton");
		assertEquals(1, tracked("close_ads/close_ads/known-device/1"));
		assertEquals(5, run.activity._interstitialad.Status);
		run.activity._interstitialad.Status = 2;
		// Tools 1 to 4 must show no ad, so the close count stays at 1 until tool 5 is tapped.
		for (int i = 1; i <= 4; i++)
			run.tap(run.tool(i));
		assertEquals(1, tracked("close_ads/close_ads/known-device/1"));
		run.tap(run.tool(5));
		assertEquals(2, tracked("close_ads/close_ads/known-device/1"));
		run.tap("next1button");
		// Set again after each show because showing returns Status to 5, as the assertion at 112
		// checks.
		run.activity._interstitialad.Status = 2;
		run.tap("save");
		assertEquals(3, tracked("close_ads/close_ads/known-device/1"));
	}
}
