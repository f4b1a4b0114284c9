// Stand-in for Google Analytics, which no registry here serves: it logs what it is asked and sends nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;

	/**
	 * The context is unused here; the library's singleton is tied to the application context.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context)
	{
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId)
	{
		Log.i("GoogleAnalytics", "new tracker " + trackingId);
		return new Tracker();
	}

	public void reportActivityStart(Activity activity)
	{
		Log.i("GoogleAnalytics", "start " + activity.getLocalClassName());
	}

	public void reportActivityStop(Activity activity)
	{
		Log.i("GoogleAnalytics", "stop " + activity.getLocalClassName());
	}
}
