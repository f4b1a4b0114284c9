// Stand-in for Google Mobile Ads' interstitial, which no registry here serves: a load answers at
// once, and show logs and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private AdListener listener;

	/**
	 * The context is ignored here; the library's ad uses it.
	 */
	public InterstitialAd(Context context)
	{
	}

	public void setAdListener(AdListener _listener)
	{
		listener = _listener;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("InterstitialAd", "load");
		if (listener != null)
			listener.onAdLoaded();
	}

	public void show()
	{
		Log.i("InterstitialAd", "show");
	}
}
