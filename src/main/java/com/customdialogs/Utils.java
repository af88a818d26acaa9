/*
 * A single static helper inflates the rate layout, fills in the app's name, wires the rating bar
 * and the OK button, and shows the dialog; the tally of showings lives in the SharedPreferences
 * the caller passes.
 */
package com.customdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.custom.andr.ads.lib.R;

public class Utils
{
	/**
	 * Counts "show_rate_counter" up and shows the rate popup: a rating opens the app's store page,
	 * and the popup's button closes it and calls the listener.
	 */
	public static void ShowRatePopUp(SharedPreferences preferences, final Activity activity, final View.OnClickListener listener)
	{
		// commit() writes synchronously, so the new count (1 on the first call) can be read right
		// after this line.
		preferences.edit().putInt("show_rate_counter", preferences.getInt("show_rate_counter", 0) + 1).commit();

		View view = activity.getLayoutInflater().inflate(R.layout.fragment_rate, null);
		TextView desc = (TextView) view.findViewById(R.id.desc);
		desc.setText("If you enjoy " + activity.getString(R.string.app_name) + ", please rate it.");

		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
				// fromUser is not checked, so a rating set from code also starts the store intent,
				// once per change.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			}
		});

		new AlertDialog.Builder(activity)
			.setView(view)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is BUTTON_POSITIVE here, so the listener receives the OK button itself
					// as its view.
					listener.onClick(((AlertDialog) dialog).getButton(which));
				}
			})
			.show();
	}
}
