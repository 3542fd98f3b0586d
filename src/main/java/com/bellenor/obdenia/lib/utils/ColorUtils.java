/*
 * Turns an ARGB int into an HTML colour string, dropping alpha: 0x80FF8800 gives "#FF8800".
 */
package com.bellenor.obdenia.lib.utils;

public class ColorUtils {

	public static String getHtmlColor(int color) {
		return "#" + String.format("%06X", (color & 0xFFFFFF));
	}

}
