// A plain stand-in for the ad service's interstitial (com.google.android.gms.ads), which is not
// rebuilt here: it fetches nothing, so it is never loaded and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	public InterstitialAd(Context context)
	{
	}

	/**
	 * Drops the id; the library's loadAd requires one.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
