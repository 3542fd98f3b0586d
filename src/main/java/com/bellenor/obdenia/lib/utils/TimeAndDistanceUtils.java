/*
 * Formats dates, times, durations and sizes for display, and parses fixed server-style strings
 * into Joda DateTime or Date. Relative day labels rely on static today/yesterday/tomorrow values
 * refreshed by refreshDates. Locale-dependent output relies on static SimpleDateFormat instances
 * that setupDateTimeFormats rebuilds when the Context's locale changes, and getDateToString and
 * getDateToStringWithYear call it before formatting. The parsers catch ParseException and fall
 * back to an empty string or the current time. Durations render as hours and minutes using
 * localized abbreviations from app resources.
 */
package com.bellenor.obdenia.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

public class TimeAndDistanceUtils {

    /**
     * Treats null, empty, zeroed dates, epoch-start dates in either field order or separator, and
     * any text containing "open" as no date. These are substring checks, so a full timestamp
     * containing one of those dates also counts.
     */
    public static boolean isEmptyStringDate(String date)
    {
        boolean isEmpty = date == null ||
                date.isEmpty() ||
                date.contains("0000-00-00") ||
                date.contains("00-00-0000") ||
                date.contains("0000.00.00") ||
                date.contains("00.00.0000") ||


                date.contains("1970-01-01") ||
                date.contains("01-01-1970") ||
                date.contains("1970.01.01") ||
                date.contains("01.01.1970") ||
                date.contains("open");
        return isEmpty;
    }

	/**
	 * Both constants hold the epoch instant in UTC.
	 */
	public static final DateTime MIN_VALUE_DATE_TIME_UTC = new DateTime(0, DateTimeZone.UTC);
	public static final DateTime MIN_VALUE_DATE_MIDNIGHT_UTC = new DateTime(0, DateTimeZone.UTC);
    /**
     * The most negative representable Duration.
     */
    public static final Duration MIN_VALUE_DURATION = new Duration(Long.MIN_VALUE);

    static {
        // Runs before the later static field declarations; because those have no initializers, the
        // values set here are kept.
        refreshDates();
    }

	private static DateTime yesterday;
    private static DateTime today;
    private static DateTime tomorrow;
    private static Locale dateTimeLocale;

    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat dateFormatWithYear;

    /**
     * Recomputes the three relative days from the current instant unless
     * EqualsUtils.equalsCheckNull reports today unchanged. On the first call today is still null.
     */
    private static void refreshDates() {
        DateTime tmp = new DateTime();
        if (!EqualsUtils.equalsCheckNull(today, tmp)) {
            today = tmp;
            yesterday = today.minusDays(1);
            tomorrow = today.plusDays(1);
        }
    }

    private static void setupDateTimeFormats(Context context)
    {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null)locale = Locale.getDefault();

        // Formats are rebuilt only when the locale differs from the one they were last built for,
        // so repeated calls with the same locale reuse them.
        if (!EqualsUtils.equalsCheckNull(dateTimeLocale, locale)) {
            synchronized (TimeAndDistanceUtils.class) {
                dateTimeLocale = locale;
                dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT, locale);
                // Strips the year run together with adjoining slashes or dashes and any trailing
                // non-letters. For example, short pattern M/d/yy becomes M/d, which is later
                // prefixed with the weekday as EEE M/d.
                String patternDateWithoutYear = dateFormat.toPattern().replaceAll("[\\-/]*y+[^\\p{Alpha}]*", "");
                Log.e("okh2", "patternDateWithoutYear " + patternDateWithoutYear );

                patternDateWithoutYear = patternDateWithoutYear.replaceAll("'", "");
                patternDateWithoutYear = patternDateWithoutYear.replaceAll("г", "");
                Log.e("okh2", "patternDateWithoutYear2 " + patternDateWithoutYear );
                dateFormat.applyPattern("EEE " + patternDateWithoutYear);

                ((SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT, locale)).applyPattern(patternDateWithoutYear);

                dateFormatWithYear = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT, locale);
                // Widens any year run to four digits, so M/d/yy becomes M/d/yyyy.
                String dateFormatWithYearString = dateFormatWithYear.toPattern().replaceAll("y+", "yyyy");
                dateFormatWithYear.applyPattern(dateFormatWithYearString);
            }
        }
    }


    public static String getDateToString(Context context, DateTime dt) {
        return getDateToString(context, dt, true);
    }
	
    /**
     * With the flag true, the localized today, yesterday or tomorrow string is returned when dt's
     * calendar date matches. Any other date, or every date when the flag is false, uses the
     * weekday-plus-day pattern without a year. A null dt becomes now only when the flag is true,
     * so with false dt must be non-null.
     */
    public static String getDateToString(Context context, DateTime dt, boolean showYesterdayTodayTomorrow) {
        refreshDates();
        setupDateTimeFormats(context);

        if (showYesterdayTodayTomorrow) {
            if (dt == null)dt = DateTime.now();
            if (dt.toLocalDate().isEqual(today.toLocalDate())) return context.getString(R.string.today);
            else if (dt.toLocalDate().isEqual(yesterday.toLocalDate())) return context.getString(R.string.yesterday);
            else if (dt.toLocalDate().isEqual(tomorrow.toLocalDate())) return context.getString(R.string.tomorrow);
        }

        return dateFormat.format(dt.toLocalDate().toDate());
    }
    public static String getDateToStringWithYear(Context context, DateTime dt)
    {
        setupDateTimeFormats(context);

        return dateFormatWithYear.format(dt.toLocalDate().toDate());
    }
    public static String getDateToStringDDMMYYYY(DateTime dt)
    {

        // Fixed day.month.year pattern, independent of locale.
        return dt.toString("dd.MM.YYYY");
    }
	
	
	


    /**
     * Expects yyyy-MM-dd HH:mm:ss. A null context or input, or a parse failure, gives an empty
     * string; otherwise the result is the date plus time in the device's 12- or 24-hour style.
     */
    public static String getFormattedDateString (Context context, String inputDate) {
        if (context == null || inputDate == null) return "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date callDate;
        try {
            callDate = unformattedDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        DateTime dt = new DateTime(callDate);
        return getDateToStringDDMMYYYYHH(context, dt);
    }

    /**
     * Parses the epoch-start date at midnight in the default time zone, so unlike
     * MIN_VALUE_DATE_TIME_UTC it is shifted by that zone's offset. A parse failure would return
     * the current time.
     */
    public static DateTime getZeroDateTime () {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date callDate;
        try {
            callDate = unformattedDateFormat.parse("1970-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
            return new DateTime();
        }
        return new DateTime(callDate);
    }

    /**
     * A parse failure returns the current time, which callers cannot tell apart from a real
     * result; getFullDateTimeFromStr behaves the same way.
     */
    public static DateTime getDateTimeFromStr (String date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date callDate;
        try {
            callDate = unformattedDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new DateTime();
        }
        return new DateTime(callDate);
    }

    public static DateTime getFullDateTimeFromStr (String date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date callDate;
        try {
            callDate = unformattedDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new DateTime();
        }
        return new DateTime(callDate);
    }

    /**
     * A null context or date, or a parse failure, all yield the current time.
     */
    public static Date getFormattedDateFromStr_ddmmyyyy_hhmm (Context context, String date) {
        if (context == null || date == null) return new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

        try {
            return unformattedDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    public static Date getFormattedDateFromFullTime (Context context, String date) {
        if (context == null || date == null) return new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return unformattedDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }


    /**
     * Reformats yyyy-MM-dd to dd.MM.yyyy, leaving the result empty when parsing fails.
     */
    public static String getFormattedDateFromString2(String inputDate) {
        SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = "";

        try {
            Date callDate = unformattedDateFormat.parse(inputDate);
            date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Objects.requireNonNull(callDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getFormattedDateFromString(String inputDate) {
		SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		Date callDate;
        try {
			callDate = unformattedDateFormat.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
        DateTime dt = new DateTime(callDate);
        return getDateToStringDDMMYYYY(dt);
    }

    public static String getFormattedTimeFromString(Context context, String inputDate) {
        // Parsing a time-only pattern places the result on the epoch day; only the hour and minute
        // reach the output.
        SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("HH:mm:ss");

        Date callDate;
        try {
            callDate = unformattedDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        DateTime dt = new DateTime(callDate);
        return getTimeToString(context, dt);
    }

    public static String getDateToStringDDMMYYYYHH(Context context, DateTime dt){
        boolean isTwentyFourHourFormat = android.text.format.DateFormat.is24HourFormat(context);

        // In 12-hour mode the time goes on a new line after the date, followed by an AM/PM marker.
        if (isTwentyFourHourFormat)  return dt.toString("dd.MM.YYYY HH:mm");
        else  return dt.toString("dd.MM.YYYY \n hh:mm aa");
    }

    public static String getDateToStringYYYYMMDD(DateTime dt){
        if (dt == null)return "";
        return dt.toString("YYYY-MM-dd");
    }

	public static String getTimeToString(Context context, DateTime dt) {
        boolean isTwentyFourHourFormat = android.text.format.DateFormat.is24HourFormat(context);

        if (isTwentyFourHourFormat) return dt.toString("HH:mm");
        else return dt.toString("hh:mm aa");
	}

	public static String getDateTimeToString(Context context, DateTime dt, boolean showYesterdayTodayTomorrow) {
		return getDateToString(context, dt, showYesterdayTodayTomorrow) + ", " + getTimeToString(context, dt);
	}


	// vrati sekundy ktore ubehli od polnoci
	public static Duration getDurationSecondsSinceMidnight(DateTime dt) {
        // For example, 01:02:03 gives (1*60+2)*60+3 = 3723 seconds.
        return Duration.standardSeconds((dt.getHourOfDay()*60 + dt.getMinuteOfHour())*60 + dt.getSecondOfMinute());
    }

    public static String getDurationSinceMidnightToStringHM(Duration d) {
        // getStandardHours and getStandardMinutes return totals, so the loops reduce them to hour
        // of day and minute of hour: 1505 minutes (25 h 5 min) prints 1:05. The hour is not
        // zero-padded.
        int hour = (int) d.getStandardHours();
        int min = (int) d.getStandardMinutes();
        
        while(hour >= 24) hour -= 24;
        while(min >= 60) min -= 60;
        
        StringBuilder sb = new StringBuilder();
        sb.append(hour).append(":");
        if (min < 10) sb.append("0");
        sb.append(min);
    	
    	return sb.toString();
    }
	
    public static String getDurationToStringHM(Context ctx, Duration d, boolean setUpMinute) {
    	return getDurationToStringHM(ctx, d.getStandardSeconds(), setUpMinute);
    }
    /**
     * Rounds to a whole minute before splitting. With setUpMinute, 125 s becomes 180 s (3
     * minutes); without it, 120 s (2 minutes). Java's % keeps the sign, so -125 s becomes -120 s
     * when rounding up and -180 s when rounding down.
     */
    public static String getDurationToStringHM(Context ctx, long seconds, boolean setUpMinute) {
    	long d = seconds;
    	
		long secondsPart = d % 60;
	    if (setUpMinute) {
	    	if (secondsPart > 0) d += 60 - secondsPart;
	        else if (secondsPart < 0) d -= secondsPart;
	    } else {
	    	if (secondsPart > 0) d -= secondsPart; 
	        else if (secondsPart < 0) d -= (60 + secondsPart);
	    }
	    
	    StringBuilder res=new StringBuilder();
	    // For example, 3725 s rounded up is 3780 s, giving 1 hour and 3 minutes.
	    int hours = (int) d / 3600, minutes = (int) ((d % 3600) / 60);
	    if (hours != 0) res.append(hours+" "+ctx.getString(R.string.hour_abbrev));
	    // Hours appear only when nonzero; minutes appear when nonzero or when hours are zero. So 0
	    // s prints zero minutes, and an exact hour prints only hours.
	    if ((minutes != 0) || (hours == 0)) {
	        if (res.length() > 0) res.append(' ');
	        res.append(minutes+" "+ctx.getString(R.string.minute_abbrev));
	    }
	    return res.toString();
    }

    
    /**
     * Any value from 1 to 63 seconds reads as under one minute. Everything else, including zero
     * and negatives, is rounded up to a whole minute, so 64 s shows 2 minutes.
     */
    public static String getTimeToDepartureHM(final Context ctx, Duration diffTime) {
    	long secs = diffTime.getStandardSeconds();
    	if (secs > 0 && secs <= 63)
    		return "< 1 "+ctx.getString(R.string.minute_abbrev);
    	return getDurationToStringHM(ctx, secs, true);
    }
    
    public static String getKilobytesString(Context ctx, long bytes, boolean includeUnit) {
    	// Integer division truncates, so 1536 bytes gives 1 and anything under 1024 gives 0.
    	long sz = bytes / 1024;
    	StringBuilder res = new StringBuilder();
    	res.append(sz);
    	if (includeUnit) res.append(" "+ctx.getString(R.string.kilobyte_abbrev));
    	
    	return res.toString();
    }
}
