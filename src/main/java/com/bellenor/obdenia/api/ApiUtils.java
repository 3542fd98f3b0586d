/*
 * Static helpers that turn API data into Java values and back: they read text, numbers, flags,
 * dates, durations and coordinates out of DOM elements or strings, and fill request parameter maps
 * in the same formats. Empty or placeholder input maps to zero, "" or the TimeAndDistanceUtils
 * minimum values. Element readers go through getChildElem, which matches direct children only, and
 * then getString, so a missing child and an empty one read the same. Translated text is picked
 * from ApiTranslKey lists by the current language, and the seat helpers share one rule for hiding
 * seat numbers that are not real seats.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ApiUtils {
	/**
	 * Built from local fields in the JVM default time zone, so the instant it stands for depends
	 * on that zone.
	 */
	public final static DateTime MIN_VALID_TICKET_DATE = new DateTime(1975, 1, 1, 0, 0);

	/**
	 * Bus seat numbers from 80 to 99 inclusive count as not real, and the seat helpers below hide
	 * them as "***".
	 */
	public final static int SEAT_NUMBER_UNREAL_MIN = 80;
	public final static int SEAT_NUMBER_UNREAL_MAX = 99;

	/**
	 * Joda formatters are immutable and parse in the default zone unless withZone is applied; text
	 * that does not match the pattern makes parseDateTime throw IllegalArgumentException.
	 */
	private final static DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");
	private final static DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
	private final static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
	private final static DateTimeFormatter dateTimeFormatterAir = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

	/**
	 * Shows at most two decimals with no trailing zeros, using the default locale's decimal
	 * separator.
	 */
	private final static DecimalFormat intE3format = new DecimalFormat("#.##");

	/**
	 * Reads only the first child node's value, so an element with no children, or whose first
	 * child is another element, gives "".
	 */
	public static String getString(Element e) {
		Node n = e.getFirstChild();
		if (n != null) {
			String s = n.getNodeValue();
			if (s != null)
				return s;
		}
		return "";
	}
	/**
	 * A missing child and an empty child both give "", so callers cannot tell them apart.
	 */
	public static String getString(Element e, String elemName) {
		Element c = getChildElem(e, elemName);
		if (c != null) return getString(c);
		else return "";
	}
	/**
	 * Treats the literal "0" as no value, for fields where zero means unset.
	 */
	public static String getStringNoZero(Element e, String elemName) {
		String str = getString(e, elemName);
		if (str.equals("0")) return "";
		return str;
	}
	public static String getStringNoZero(String str) {
		if (str == null) return "";
		if (str.equals("0")) return "";
		return str;
	}
	/**
	 * Walks the keys in order and returns the first non-empty value whose language is the current
	 * one or "gen"; failing that, it falls back to the first non-empty value in any other
	 * language. Example: keys en and sk, current language sk, values "Hello" and "Ahoj" give
	 * "Ahoj"; with the sk value empty, the result is "Hello".
	 */
	public static String getString(Element e, TaskInterfaces.ITaskContext i, ApiBase.ApiTranslKey... translKeys) {
		String defaultVal = "";
		String currentLang = i.getCurrentLangAbbrev();

		for (ApiBase.ApiTranslKey translKey : translKeys) {
			String val = getString(e, translKey.elemName);
			if (!TextUtils.isEmpty(val)) {
				if (!(translKey.lang.equals(currentLang) || Objects.equals(translKey.lang, "gen"))) {
					if (TextUtils.isEmpty(defaultVal))
						defaultVal = val;
				}
				else
					return val;
			}
		}
		return defaultVal;
	}
	/**
	 * Uses the same selection rule, but the candidate text is each key's elemName string itself,
	 * and the current language comes from GlobalContext.
	 */
	public static String getString(PointItem pointItem, ApiBase.ApiTranslKey... translKeys) {
		String defaultVal = "";
		String currentLang = GlobalContext.get().getCurrentLangAbbrev();

		for (ApiBase.ApiTranslKey translKey : translKeys) {
			String val = translKey.elemName;
			if (!TextUtils.isEmpty(val)) {
				if (!(translKey.lang.equals(currentLang) || Objects.equals(translKey.lang, "gen"))) {
					if (TextUtils.isEmpty(defaultVal))
						defaultVal = val;
				}
				else
					return val;
			}
		}

		return defaultVal;
	}
	public static String getString(Airport airport, ApiBase.ApiTranslKey... translKeys) {
		String defaultVal = "";
		String currentLang = GlobalContext.get().getCurrentLangAbbrev();

		for (ApiBase.ApiTranslKey translKey : translKeys) {
			String val = translKey.elemName;
			if (!TextUtils.isEmpty(val)) {
				if (!(translKey.lang.equals(currentLang) || Objects.equals(translKey.lang, "gen"))) {
					if (TextUtils.isEmpty(defaultVal))
						defaultVal = val;
				}
				else
					return val;
			}
		}
		return defaultVal;
	}
	/**
	 * A missing or empty child gives 0; any other text that is not an integer, such as "1.5",
	 * throws NumberFormatException.
	 */
	public static int getInt(Element e, String elemName) {
		String str = getString(e, elemName);
		if (TextUtils.isEmpty(str)) return 0;
		return Integer.parseInt(str);
	}
	/**
	 * Works like getInt but lets the caller choose the value used for a missing child.
	 */
	public static int getIntDef(Element e, String elemName, int defVal) {
		String str = getString(e, elemName);
		if (TextUtils.isEmpty(str)) return defVal;
		return Integer.parseInt(str);
	}
	public static int getInt(String str) {
		if (TextUtils.isEmpty(str)) return 0;
		return Integer.parseInt(str);
	}
	public static double getDouble(String str) {
		if (TextUtils.isEmpty(str)) return 0;
		return Double.parseDouble(str);
	}

	public static boolean getBool(Element e, String elemName) {
		return getInt(e, elemName) != 0;
	}
	/**
	 * Defaults to 1, so an absent flag reads as true while an explicit "0" reads as false.
	 */
	public static boolean getBoolDef(Element e, String elemName) {
		return getIntDef(e, elemName, 1) != 0;
	}
	public static boolean getBool(String str) {
		return getInt(str) != 0;
	}
	public static boolean getBool(int val) {
		return (val != 0);
	}
	/**
	 * Scales a decimal to thousandths and truncates toward zero: "1.5" gives 1500 and "-0.0005"
	 * gives 0.
	 */
	public static int getIntE3(Element e, String elemName) {
		String str = getString(e, elemName);
		if (TextUtils.isEmpty(str)) return 0;
		float f = Float.parseFloat(str);
		return (int) (f * 1000);
	}
	public static int getIntE3(String str) {
		if (TextUtils.isEmpty(str)) return 0;
		float f = Float.parseFloat(str);
		return (int) (f * 1000);
	}

	/**
	 * Reverses getIntE3 for display: 1500 prints "1.5", 1234 prints "1.23" and 2000 prints "2".
	 */
	public static String printIntE3(int i) {
		double d = i;
		d /= 1000;
		return intE3format.format(d);
	}

	/**
	 * Groups thousands with a space and always uses a dot for decimals, whatever the locale:
	 * 1234567 becomes 1234.567 and prints "1 234.57".
	 */
	public static String printIntE3WithThousandsSpaceDivider(int i) {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setGroupingSeparator(' ');
		symbols.setDecimalSeparator('.');
		return new DecimalFormat("###,###.##", symbols).format(i/1000.);
	}

	/**
	 * Uses the same format as the int variant, but takes the value as given without dividing by
	 * 1000.
	 */
	public static String printIntE3WithThousandsSpaceDivider(double d) {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setGroupingSeparator(' ');
		symbols.setDecimalSeparator('.');
		return new DecimalFormat("###,###.##", symbols).format(d);
	}

	/**
	 * Parses with US conventions, so a comma groups digits and a dot marks decimals: "1,234.5"
	 * gives 1234.5. Parsing stops at the first character it cannot use, so "12.5km" gives 12.5,
	 * and text with no leading number returns 0.
	 */
	public static double getDouble(Element e, String elemName) {
		String str = getString(e, elemName);
		if (TextUtils.isEmpty(str)) return 0;
		try {
			Number n = NumberFormat.getInstance(Locale.US).parse(str);
			return Objects.requireNonNull(n).doubleValue();
		} catch (ParseException e1) {
			return 0;
		}
	}

	public static LocPoint getLocPoint(Element e, String latElemName, String lonElemName) {
		return getLocPoint(getDouble(e, latElemName), getDouble(e, lonElemName));
	}

	/**
	 * A null latitude or longitude becomes 0, which getLocPoint(Double, Double) then rejects
	 * unless the other coordinate is far enough from zero.
	 */
	public static LocPoint getLocPoint(PointItem pointItem) {
		double lat = 0.;
		if (pointItem.getLatitude() != null)
			lat = pointItem.getLatitude();
		double lon = 0.;
		if (pointItem.getLongitude() != null)
			lon = pointItem.getLongitude();
		return getLocPoint(lat, lon);
	}

	/**
	 * Counts as a point only when both values are present and at least one lies more than 0.01
	 * from zero, because empty fields read as 0. For example, (0.005, 0.0) gives LocPoint.INVALID.
	 */
	public static LocPoint getLocPoint(Double latitude, Double longitude) {
		if (latitude != null && longitude != null && (Math.abs(latitude) > 0.01 || Math.abs(longitude) > 0.01))
			return new LocPoint(latitude, longitude);
		return LocPoint.INVALID;
	}

	/**
	 * Empty text, the all-zero date and "open" map to the midnight UTC minimum; any other text
	 * must match yyyy-MM-dd.
	 */
	public static DateTime getDate(Element e, String elemName) {
		final String s = getString(e, elemName);
		if (TextUtils.isEmpty(s) || s.equals("0000-00-00") || s.equals("open"))
			return TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
		return dateFormatter.parseDateTime(s).toDateTime();
	}
	public static DateTime getDate(String stringNoZero) {
		if (TextUtils.isEmpty(stringNoZero) || stringNoZero.equals("0000-00-00") || stringNoZero.equals("open"))
			return TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
		return dateFormatter.parseDateTime(stringNoZero).toDateTime();
	}

	/**
	 * Accepts HH:mm by adding seconds, so "08:30" becomes "08:30:00"; the date fields missing from
	 * the pattern take Joda's 1970-01-01 defaults.
	 */
	public static DateTime getTime(String stringNoZero) {
		if (TextUtils.isEmpty(stringNoZero) || stringNoZero.equals("00-00-00") || stringNoZero.equals("open"))
			return TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
		if (stringNoZero.length() == 5) stringNoZero += ":00";
		return timeFormatter.parseDateTime(stringNoZero).toDateTime();
	}

	public static DateTime getDateTime(Element e, String dateElemName, String timeElemName) {
		return getDateTime(e, dateElemName, timeElemName, false);
	}
	public static DateTime getDateTime(Element e, String dateElemName, String timeElemName, boolean requireTimeSet) {
		String dateStr = getString(e, dateElemName);
		String timeStr = getString(e, timeElemName);
		return getDateTime(requireTimeSet, dateStr, timeStr);
	}

	/**
	 * Null input gives the UTC minimum. A placeholder date is replaced by the minimum date's text
	 * so it can still be joined with the time, and date d with time "14:05" parses as d 14:05:00.
	 */
	public static DateTime getDateTime(boolean requireTimeSet, String dateStr, String timeStr) {
		if (dateStr == null || timeStr == null)
			return TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
		int firstIndex = timeStr.indexOf(':');
		if (firstIndex >= 0 && firstIndex == timeStr.lastIndexOf(':')) // cas ma len 1 :, t.j. len Hodiny a minuty ale nie sekundy
			timeStr += ":00";
		// The placeholder branch skips the requireTimeSet check, and with requireTimeSet false an
		// empty date or time still reaches the parser, which throws.
		if (dateStr.equals("open") || dateStr.equals("0000-00-00"))
			dateStr = dateFormatter.print(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC);
		else if (requireTimeSet && (dateStr.isEmpty() || timeStr.isEmpty()))
			return TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
		return dateTimeFormatter.parseDateTime(dateStr + " " + timeStr);
	}
	/**
	 * Reads a full timestamp in the default zone; only empty text and the all-zero timestamp map
	 * to the UTC minimum.
	 */
	public static DateTime getDateTimeTicket(Element e, String elemName) {
		final String s = getString(e, elemName);
		if (TextUtils.isEmpty(s) || s.equals("0000-00-00 00:00:00")) 
			return TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
		return dateTimeFormatter.parseDateTime(s);
	}
	/**
	 * Has no handling for empty text, so empty or malformed input throws from the dd.MM.yyyy HH:mm
	 * parse.
	 */
	public static DateTime getDateTimeAir(Element e, String elemName) {
		final String s = getString(e, elemName);
		return dateTimeFormatterAir.parseDateTime(s);
	}
	public static DateTime getDateTimeAir(String str) {
		return dateTimeFormatterAir.parseDateTime(str);
	}

	public static Duration getDuration(Element e, String elemName) {
		String str = getString(e, elemName);
		return getDuration(str);
	}
	/**
	 * Reads H:MM or H:MM:SS: "1:30" gives 90 minutes and "1:30:15" gives 90 * 60 + 15 = 5415
	 * seconds. Any other number of parts, or a part that is not numeric, gives MIN_VALUE_DURATION.
	 */
	public static Duration getDuration(String str) {
		if (TextUtils.isEmpty(str)) return TimeAndDistanceUtils.MIN_VALUE_DURATION;
		String[] spl = str.split(":");
		if (spl.length != 2 && spl.length != 3) return TimeAndDistanceUtils.MIN_VALUE_DURATION;
		try {
			final int h = Integer.parseInt(spl[0]);
			final int min = Integer.parseInt(spl[1]);
			if (spl.length == 2)
				return Duration.standardMinutes((h * 60) + min);
			else
				return Duration.standardSeconds(((h * 60) + min) * 60 + Integer.parseInt(spl[2]));
		}
		catch (Exception ex) {return TimeAndDistanceUtils.MIN_VALUE_DURATION;}
	}


	/**
	 * Searches direct children only, not deeper descendants, and returns the first one whose node
	 * name matches, or null.
	 */
	public static Element getChildElem(Element e, String name) {
		NodeList nl = e.getChildNodes();
		int len = nl.getLength();
		for (int i = 0; i < len; i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name))
				return (Element) n;
		}
		return null;
	}

	/**
	 * Serializes and logs every child node, text nodes included, before keeping only the element
	 * nodes; if serializing fails, the error is printed and the node is still checked.
	 */
	public static ArrayList<Element> getAllChildElements(Element e) {
		ArrayList list = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		int len = nl.getLength();
		for (int i = 0; i < len; i++) {
			Node node = nl.item(i);

			try {
				DOMSource domSource = new DOMSource(node);
				StringWriter writer = new StringWriter();
				StreamResult result = new StreamResult(writer);
				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();
				transformer.transform(domSource, result);
				Log.d("okh", "node " + writer.getBuffer().toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (node.getNodeType() == Node.ELEMENT_NODE)
				list.add((Element) node);
		}

		return list;
	}

    /**
     * Searches the children of the document's root element.
     */
    public static List<Element> getChildElems(Document xmldoc, String name) {
		return ApiUtils.getChildElems(xmldoc.getDocumentElement(), name);
    }

	public static List<Element> getChildElems(Element e, String name) {
		ArrayList<Element> list = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		int len = nl.getLength();
		for (int i = 0; i < len; i++) {
			Node node = nl.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name))
				list.add((Element) node);
		}
		return list;
	}

	/**
	 * Keeps the same children as getChildElems, but first serializes each child node with
	 * indentation and logs it; on TransformerException the log gets whatever was written so far.
	 */
	public static List<Element> getChildElemsLogged(Element e, String name) {
		ArrayList<Element> list = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		int len = nl.getLength();
		for (int i = 0; i < len; i++) {
			Node node = nl.item(i);

			StringWriter sw = new StringWriter();
			try {
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(node), new StreamResult(sw));
			} catch (TransformerException te) {
				System.out.println("nodeToString Transformer Exception");
			}

			Log.d("ORDER_KNOW", "s " + sw.toString());
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name))
				list.add((Element) node);
		}
		return list;
	}

	/**
	 * Uses only the first matching parent; a missing parent gives a new empty list.
	 */
	public static List<Element> getChildElems(Element e, String parentElemName, String name) {
		Element pe = getChildElem(e, parentElemName);
		if (pe != null) return getChildElems(pe, name);
		else return new ArrayList<Element>();
	}

	public static String getAttr(Element e, String elemName) {
		String val = e.getAttribute(elemName);
		if (val == null)
			return "";
		else
			return val;
	}
	public static DateTime getAttrDateTimeTicket(Element e, String elemName) {
		final String s = getAttr(e, elemName);
		if (TextUtils.isEmpty(s) || s.equals("0000-00-00 00:00:00")) 
			return TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
		// the value is parsed as GMT+1
		return dateTimeFormatter.withZone(DateTimeZone.forOffsetHours(1)).parseDateTime(s);
	}

	/**
	 * Uses a fixed +1 offset with no daylight-saving shift, the same as the element variant.
	 */
	public static DateTime getAttrDateTimeTicket(String s) {
		if (TextUtils.isEmpty(s) || Objects.equals(s, "0000-00-00 00:00:00"))
			return TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
		return dateTimeFormatter.withZone(DateTimeZone.forOffsetHours(1)).parseDateTime(s);
	}

	/**
	 * Behaves exactly like addParam, so empty strings are kept.
	 */
	public static void addParamAlias(Map<String, String> params, String name, String val) {
		addParam(params, name, val, true);
	}
	public static void addParam(Map<String, String> params, String name, String val) {
		addParam(params, name, val, true);
	}
	/**
	 * Null is never added, and an empty string is added only when allowEmptyStr is true; an
	 * existing key is overwritten.
	 */
	public static void addParam(Map<String, String> params, String name, String val, boolean allowEmptyStr) {
		if (val != null && (allowEmptyStr || !TextUtils.isEmpty(val)))
			params.put(name, val);
	}
	public static void addParam(Map<String, String> params, String name, int val) {
		addParam(params, name, String.valueOf(val));
	}
	/**
	 * Sends booleans as "1" or "0", the form getBool reads back.
	 */
	public static void addParam(Map<String, String> params, String name, boolean val) {
		addParam(params, name, val ? 1 : 0);
	}
	/**
	 * Skips null and the midnight UTC minimum so that unset dates are not sent; only the
	 * yyyy-MM-dd part goes out, and the time of day is dropped.
	 */
	public static void addParam(Map<String, String> params, String name, DateTime dateTime) {
		if (dateTime != null && !TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC.equals(dateTime))
			addParam(params, name, dateFormatter.print(dateTime));
	}
	/**
	 * Compares the Date's instant with the minimum through isEqual, so only the instant decides
	 * whether it is skipped.
	 */
	public static void addParam(Map<String, String> params, String name, Date date) {
		if (date != null && !TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC.isEqual(date.getTime()))
			addParam(params, name, TimeConverterUtils.getString_yyyy_MM_dd_FromDate(date));
	}

	/**
	 * Returns "***" for null, for a single seat that does not parse or parses as 0, and for bus
	 * seats 80 to 99; comma lists are returned unchanged. Example: bus "85" gives "***", a non-bus
	 * "85" gives "85", and "12A" gives "***".
	 */
	public static CharSequence getSeatSpanned(ApiEnums.ApiTrans trans, String seatNo) {
		int sNo = 0;
		try { sNo = Integer.parseInt(seatNo); } catch(Exception ex) {}
		if (seatNo == null || (!seatNo.contains(",") && (sNo == 0 || ((trans == ApiEnums.ApiTrans.BUS) && (sNo >= SEAT_NUMBER_UNREAL_MIN && sNo <= SEAT_NUMBER_UNREAL_MAX)))))
			return "***";
		else
			return seatNo;
	}

	/**
	 * Also keeps values that contain "/", such as "2/14", which getSeatSpanned would hide.
	 */
	public static CharSequence getSeatSpannedOrder(ApiEnums.ApiTrans trans, String seatNo) {
		int sNo = 0;
		try { sNo = Integer.parseInt(seatNo);} catch(Exception ex) {}
		if (seatNo == null || (!seatNo.contains(",") && !seatNo.contains("/") && (sNo == 0 || ((trans == ApiEnums.ApiTrans.BUS) && (sNo >= SEAT_NUMBER_UNREAL_MIN && sNo <= SEAT_NUMBER_UNREAL_MAX)))))
			return "***";
		else
			return seatNo;
	}

	/**
	 * Its condition is the exact negation of getSeatSpanned's, so it is true exactly when that
	 * method would return seatNo unchanged.
	 */
	public static boolean hasSeat(ApiEnums.ApiTrans trans, String seatNo) {
		int sNo = 0;
		try { sNo = Integer.parseInt(seatNo); } catch(Exception ex) {}
		if (seatNo != null && (seatNo.contains(",") || ((sNo != 0) && ((trans != ApiEnums.ApiTrans.BUS) || (sNo < SEAT_NUMBER_UNREAL_MIN || sNo > SEAT_NUMBER_UNREAL_MAX)))))
			return true;
		else
			return false;
	}

}
