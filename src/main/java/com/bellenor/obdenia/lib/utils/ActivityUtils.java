/*
 * Passes one Parcelable back from an activity through its result Intent, under a fixed key
 * qualified by the class name. The setting and the reading side share that key through these two
 * methods.
 */
package com.bellenor.obdenia.lib.utils;

import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityUtils {

	private static final String ACTIVITY_RESULT_PARCELABLE = ActivityUtils.class.getName() + ".ACTIVITY_RESULT_PARCELABLE";

	public static void setResultParcelable(AppCompatActivity context, int requestResult, Parcelable parcelable) {
		Intent intent = new Intent();
		intent.putExtra(ACTIVITY_RESULT_PARCELABLE, parcelable);
		context.setResult(requestResult, intent);
	}

	public static <T extends Parcelable> T getResultParcelable(Intent intent) {
		// A null Intent gives null instead of throwing.
		return intent != null ? (T)intent.getParcelableExtra(ACTIVITY_RESULT_PARCELABLE) : null;
	}

}
