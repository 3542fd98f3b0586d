package com.bellenor.obdenia.activity;

/**
 * The path rules of the timetable rows: the same as the map detail draws them, so they are its own
 * (TripDetailActivityNewMapOnly).
 */
public class TripDetailActivityNewWithoutMapMethods {
	/** Where station segmentInd stands on the trip from pointStartInd to pointEndInd. */
	public static int getState(int pointStartInd, int pointEndInd, int segmentInd) {
		return TripDetailActivityNewMapOnly.getState(pointStartInd, pointEndInd, segmentInd);
	}

	/** The line colour of a path type. */
	public static int getColorPrim(int color) {
		return TripDetailActivityNewMapOnly.getColorPrim(color);
	}
}
