/*
 * Counts launches in private shared preferences and shows the rate dialog the first time the count
 * reaches the threshold. The don't-show flag is saved before the dialog appears, so the dialog is
 * offered once whatever the player answers. After that, app_launched returns at once and stops
 * counting.
 */
package com.lorvino.coininhole2d.android.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lorvino.coininhole2d.android.R;
import com.lorvino.coininhole2d.utils.Constants;

/**
 * Counts the launches and, from the LAUNCHES_UNTIL_PROMPT-th on, asks once to rate the game in
 * the store.
 */
public class AppRater {
	/**
	 * With 5, launches one to four only count, and the fifth shows the dialog.
	 */
	static final int LAUNCHES_UNTIL_PROMPT = 5;

	static final String PREFS_NAME = "apprater", LAUNCH_COUNT = "launch_count", DONT_SHOW_AGAIN = "dontshowagain";

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		// A missing count reads as 0, so the first launch stores 1.
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		// apply saves in the background; the check below uses the local value and does not read it
		// back.
		prefs.edit().putLong(LAUNCH_COUNT, launchCount).apply();
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, SharedPreferences prefs) {
		prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
		new AlertDialog.Builder(context).setTitle(R.string.rate_title).setMessage(R.string.rate_msg)
				.setPositiveButton(R.string.rate_label, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens COININHOLE_URL; the "no thanks" button has no listener and only
						// closes the dialog.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.COININHOLE_URL)));
					}
				})
				.setNegativeButton(R.string.no_thanks_label, null).show();
	}
}
