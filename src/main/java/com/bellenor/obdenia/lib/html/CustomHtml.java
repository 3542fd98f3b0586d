/*
 * The snippet builders return plain strings that are joined together and later handed to fromHtml.
 * fromHtml parses them in Html's legacy mode with a tag handler for the size tag. The handler
 * marks where a size tag opens and, at its closing tag, spans the text from that mark with an
 * absolute pixel size.
 */
package com.bellenor.obdenia.lib.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

import java.util.Locale;

/**
 * Builds the small HTML snippets the app styles its texts with, and turns them into spans. Beside
 * the tags Html knows, a text size in pixels is given by the tag "textsize" + size (getTextSizeTag).
 */
public class CustomHtml {
	private static final String TEXT_SIZE_TAG = "textsize";

	public static Spanned fromHtml(String html) {
		return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new SizeTagHandler());
	}

	public static String getBoldTag(String text) {
		return "<b>" + text + "</b>";
	}

	public static String getFontColorTag(String text, int color) {
		// The alpha byte is dropped and six hex digits are kept: 0xFF336699 gives #336699, and
		// 0x0000FF gives #0000FF.
		return String.format(Locale.US, "<font color=\"#%06X\">", color & 0xFFFFFF) + text + "</font>";
	}

	public static String getFontFamilyHtmlTag(String text, String fontFamily) {
		return "<font face=\"" + fontFamily + "\">" + text + "</font>";
	}

	public static String getTextSizeTag(String text, int sizePx) {
		return "<" + TEXT_SIZE_TAG + sizePx + ">" + text + "</" + TEXT_SIZE_TAG + sizePx + ">";
	}

	public static String getLinkTag(String url, String text) {
		return "<a href=\"" + url + "\">" + text + "</a>";
	}

	/** count non-breaking spaces */
	public static String getHardSpaces2(int count) {
		StringBuilder spaces = new StringBuilder();
		for (int i = 0; i < count; i++) spaces.append("&#160;");
		return spaces.toString();
	}

	private static class SizeTagHandler implements Html.TagHandler {
		private static class SizeStart {
		}

		@Override
		public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
			// Html passes only tags it does not handle itself, and any unknown tag other than the
			// size tag is left alone.
			if (!tag.startsWith(TEXT_SIZE_TAG)) return;
			if (opening) {
				// A zero-length mark at the current end records where the sized text starts.
				output.setSpan(new SizeStart(), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
				return;
			}
			SizeStart[] starts = output.getSpans(0, output.length(), SizeStart.class);
			if (starts.length == 0) return;
			SizeStart start = starts[starts.length - 1];
			int from = output.getSpanStart(start);
			output.removeSpan(start);
			// The size is the suffix of the tag name: </textsize18> gives 18 pixels, applied from
			// the mark to the current end.
			int size = Integer.parseInt(tag.substring(TEXT_SIZE_TAG.length()));
			output.setSpan(new AbsoluteSizeSpan(size), from, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
