/*
 * Thin wrappers over TypedValue and View for layout code.
 */
package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ViewUtils {

	public static int getPixelsFromDp(Context context, int dp) {
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to 5.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
		return View.resolveSizeAndState(size, measureSpec, childMeasuredState);
	}
}
