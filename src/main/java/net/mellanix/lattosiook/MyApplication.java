/*
 * Builds the shared state once per process in onCreate, before any screen runs, so screens can
 * cast getApplication() and read settings and exoFont directly. Trackers are made lazily and
 * cached by name. An interstitial is made fresh for each call, either always or on a random share
 * of calls.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Random;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds what every screen shares: the settings, the app font, the analytics trackers and the
 * interstitial ads.
 */
public class MyApplication extends Application
{
	public enum TrackerName { APP_TRACKER }

	public SharedPreferences settings;
	public Typeface exoFont;
	private HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
	private Random random = new Random();

	@Override
	public void onCreate()
	{
		super.onCreate();
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		exoFont = Typeface.createFromAsset(getAssets(), "fonts/Exo-Regular.ttf");
	}

	/**
	 * Synchronized so that two callers can't both miss the cache and build two trackers; the enum
	 * constant's name, here APP_TRACKER, is the id passed to newTracker.
	 */
	public synchronized Tracker getTracker(TrackerName trackerName)
	{
		if (!trackers.containsKey(trackerName))
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(trackerName.name()));
		return trackers.get(trackerName);
	}

	/** Loads an interstitial and shows it as soon as it is loaded. */
	public void startIntertitialNow(Activity activity)
	{
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// show runs only from the loaded callback, so the ad appears once it is ready and
				// not before.
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/** Shows an interstitial on about one call in three. */
	public void startIntertitialRandom(Activity activity)
	{
		if (random.nextInt(3) == 0)
			startIntertitialNow(activity);
	}
}
