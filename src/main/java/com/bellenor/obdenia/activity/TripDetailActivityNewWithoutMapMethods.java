package com.bellenor.obdenia.activity;

import com.bellenor.obdenia.common.GlobalContext;

import md.svs.app.R;

/**
 * The path rules of the timetable rows, the same as the map detail draws them
 * (TripDetailActivityNewMapOnly).
 */
public class TripDetailActivityNewWithoutMapMethods {
	private final static int PATH_SEGMENT_COLORS_STATE_NOTHING = 0;
	private final static int PATH_SEGMENT_COLORS_STATE_START = 1;
	private final static int PATH_SEGMENT_COLORS_STATE_CENTER = 2;
	private final static int PATH_SEGMENT_COLORS_STATE_END = 3;

	/**
	 * Where station segmentInd stands on the trip from pointStartInd to pointEndInd: NOTHING
	 * before and after it (and for every station when the start is negative), START, CENTER, END.
	 */
	public static int getState(int pointStartInd, int pointEndInd, int segmentInd) {
		if (pointStartInd < 0 || segmentInd < pointStartInd) return PATH_SEGMENT_COLORS_STATE_NOTHING;
		if (segmentInd == pointStartInd) return PATH_SEGMENT_COLORS_STATE_START;
		else if (segmentInd < pointEndInd) return PATH_SEGMENT_COLORS_STATE_CENTER;
		else if (segmentInd == pointEndInd) return PATH_SEGMENT_COLORS_STATE_END;
		else return PATH_SEGMENT_COLORS_STATE_NOTHING;
	}

	/**
	 * The line colour of a path type: 1 to 3 their own, 4 and 5 map_polyline5, any other
	 * primary_normal.
	 */
	public static int getColorPrim(int color) {
		switch (color) {
			case 1:
				return GlobalContext.getColor(R.color.map_polyline1);
			case 2:
				return GlobalContext.getColor(R.color.map_polyline2);
			case 3:
				return GlobalContext.getColor(R.color.map_polyline3);
			case 4:
			case 5:
				return GlobalContext.getColor(R.color.map_polyline5);
			default:
				return GlobalContext.getColor(R.color.primary_normal);
		}
	}
}
