/*
 * Wraps one activity's banner view and one interstitial: loadBanner requests a banner,
 * loadOnlyInterestetial builds and requests an interstitial under the key from setInterstetialKey,
 * and the exit dialog offers that interstitial before closing. The key is read only when the
 * interstitial is built, so set it first.
 */
package com.alex.games.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banner and the interstitial of an activity, and asks the player before leaving it.
 */
public class AdmobLoader
{
	private AdView adView;
	private Activity activity;
	private String interstetialKey;
	private InterstitialAd interstitial;

	public AdmobLoader(AdView adView, Activity activity)
	{
		this.adView = adView;
		this.activity = activity;
	}

	public void setInterstetialKey(String key)
	{
		interstetialKey = key;
	}

	public void loadBanner()
	{
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void loadOnlyInterestetial()
	{
		// Each call replaces any earlier interstitial with a new, unloaded one.
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstetialKey);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	// Yes shows the interstitial when one is loaded and closes the activity; No only closes the dialog.
	public void showExitDialogWInterestetial(final Activity activity)
	{
		new AlertDialog.Builder(activity)
			.setMessage("Do you want to exit?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// interstitial is assigned only in loadOnlyInterestetial, which must have run
					// before Yes is pressed.
					if (interstitial.isLoaded())
						interstitial.show();
					activity.finish();
				}
			})
			.setNegativeButton("No", null)
			.show();
	}
}
