// Plain stand-in for the AdMob interstitial library, which is not rebuilt: there is no ad network, so each LoadAd fails
// (Status 5) and raises AdFailedToLoad; only a test sets Status to 2 (loaded); Show raises AdClosed.
package mobi.mindware.admob.interstitial;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	/** 1 loading, 2 loaded, 3 showing, 4 closed, 5 failed to load */
	public int Status;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void LoadAd(BA ba) {
		Log.i("AdmobInterstitialsAds", "LoadAd: there is no ad network");
		Status = 1;
		BA.handler.post(() -> {
			Status = 5;
			this.ba.raiseEvent(this, eventName + "_adfailedtoload", "NO_AD_NETWORK");
		});
	}

	public void Show(BA ba) {
		Log.i("AdmobInterstitialsAds", "Show");
		Status = 3;
		BA.handler.post(() -> {
			Status = 4;
			this.ba.raiseEvent(this, eventName + "_adclosed");
		});
	}
}
