// Plain stand-in for the analytics service, which is not rebuilt: the tracker logs the events it is told on Dispatch.
package anywheresoftware.b4a.objects;

import android.util.Log;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
	private final ArrayList<String> events = new ArrayList<>();

	public void Start(BA ba) {
		Log.i("AnalyticsTracker", "start");
	}

	public void TrackEvent(BA ba, String category, String action, String label, long value) {
		events.add(category + "/" + action + "/" + label + "/" + value);
	}

	public void Dispatch(BA ba) {
		for (String event : events)
			Log.i("AnalyticsTracker", "event " + event);
		events.clear();
	}
}
