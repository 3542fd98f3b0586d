package com.bellenor.obdenia.lib.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a map view sits in (ac_map_activity).
 */
public class MapWrapperLayout extends FrameLayout {
	public MapWrapperLayout(Context context) {
		super(context);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
