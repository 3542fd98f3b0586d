/*
 * Converts dates between string layouts (dd-MM-yyyy, yyyy-MM-dd, dd.MM.yyyy, with or without
 * times), java.util.Date and Joda DateTime, and shifts dates with Calendar in the default time
 * zone. Each method builds its own formatter, so calls share no state. Parse errors are caught,
 * but the fallback differs by method: the current time, "1980-01-01", "" or null. Parsing is
 * lenient and ignores trailing text, so "32-01-2020" reads as 1 February 2020.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class TimeConverterUtils {


    /**
     * Copies the instant's milliseconds into a new Date.
     */
    public static Date getDateFromJodaTime(DateTime dateTime) {
        return new Date(dateTime.toDate().getTime());
    }

    /**
     * Reformats day-first to year-first: "25-12-2020" becomes "2020-12-25". Any exception,
     * including one from null input, gives "1980-01-01", which is the same value as
     * Constants.DEFAULT_DATE_OF_BIRTH.
     */
    public static String getJodaTimeFromString_dd_mm_yyyy2(String date) {
        final DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date1;
        try {
            date1 = formatter.parse(date);
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return serverFormat.format(Objects.requireNonNull(date1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1980-01-01";
    }


    /**
     * Starts from now, so an unparseable string returns the current moment instead of failing;
     * only ParseException is caught. A parsed day comes back as local midnight of that day.
     */
    public static DateTime getJodaTimeFromString_dd_mm_yyyy(String date) {
        final java.text.DateFormat formatter = new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        DateTime dateTime = new DateTime();
        try {
            java.util.Date date1 = formatter.parse(date);
            dateTime = new DateTime(Objects.requireNonNull(date1).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Year-first version of the method above, with the same fallback to now.
     */
    public static DateTime getJodaTimeFromString_yyyy_mm_dd(String date) {
        final java.text.DateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateTime dateTime = new DateTime();
        try {
            java.util.Date date1 = formatter.parse(date);
            dateTime = new DateTime(Objects.requireNonNull(date1).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Day-first with dashes: 25 December 2020 gives "25-12-2020".
     */
    public static String getStringFromDate(Date date) {
        final java.text.DateFormat formatter = new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    public static String getString_yyyy_MM_dd_FromDate(Date date) {
        final java.text.DateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(date);
    }



    /**
     * Calendar clamps the day when the target month is shorter: 31-01-2021 plus one month gives
     * 28-02-2021. Negative counts shift backwards.
     */
    public static String getStringFromDateShiftedForNMonth(Date date, int monthCount) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, monthCount);

        return getStringFromDate(cal.getTime());
    }

    /**
     * Day arithmetic rolls over month and year ends: 31-12-2020 plus 1 gives 01-01-2021.
     */
    public static String getStringFromDateShiftedForNDays(Date date, int daysCount) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, daysCount);

        return getStringFromDate(cal.getTime());
    }

    /**
     * Same shift as above but returns the Date itself, keeping the time of day.
     */
    public static Date getDateShiftedForNDays(Date date, int daysCount) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, daysCount);

        return cal.getTime();
    }

    /**
     * One calendar day after the current moment, at the same time of day.
     */
    public static Date getTomorrowDate() {
        Date today = Calendar.getInstance().getTime();

        // create a calendar
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, 1);

        return cal.getTime();
    }



    public static String getDateToStringDDMMYYYY(Context context, DateTime dateSearchFrom) {
        // Joda's YYYY is year of era, so for current dates it prints the same digits as yyyy:
        // "25.12.2020".
        return dateSearchFrom.toString("dd.MM.YYYY");
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". A null argument or a parse failure gives "". Display
     * formatting is handed to TimeAndDistanceUtils, not to this class's method of the same name.
     */
    public static String getFormattedDateString(Context context, String dateString){

        if (context == null || dateString == null) return "";

        SimpleDateFormat formatService = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        java.util.Date dateFrom;

        try {
            dateFrom = formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        DateTime dateTimeFrom = new DateTime(dateFrom);
        return TimeAndDistanceUtils.getDateToStringDDMMYYYYHH(context, dateTimeFrom);
    }


    /**
     * Parses "dd.MM.yyyy HH:mm". A null argument or a parse failure gives the current time. The
     * context is only checked for null.
     */
    public static Date getFormattedDateFromStr_ddmmyyyy_hhmm(Context context, String dateString){

        if (context == null || dateString == null) return new Date();

        SimpleDateFormat formatService = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        try {
            return formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Day-first with dashes. Null or unparseable input gives the current time.
     */
    public static Date getFormattedDateFromStr_dd_mm_yyyy(String dateString){

        if (dateString == null) return new Date();

        SimpleDateFormat formatService = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            return formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * needNull sets the failure value for empty or unparseable input: ("", true) returns null and
     * ("", false) returns the current time.
     */
    public static Date getFormattedDateFromStr_yyyy_mm_dd(String dateString, boolean needNull){

        if (TextUtils.isEmpty(dateString)) {
            if (!needNull) return new Date();
            else return null;
        }

        SimpleDateFormat formatService = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            if (!needNull) return new Date();
            else return null;
        }
    }

    /**
     * Day-first with dots, with the same current-time fallback as the dashed version.
     */
    public static Date getFormattedDateFromStr_ddmmyyyy(String dateString){

        if (dateString == null) return new Date();

        SimpleDateFormat formatService = new SimpleDateFormat("dd.MM.yyyy");
        try {
            return formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Converts the dotted layout to the year-first layout: "05.03.2021" becomes "2021-03-05".
     * Null, empty or unparseable input gives null.
     */
    public static String getFormattedDateFromStr_ddmmyyyyNull(String dateString){

        if (dateString == null || dateString.isEmpty()) return null;

        SimpleDateFormat formatService = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat formatServiceServer = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date;
        try {
            date = formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return (date != null ? formatServiceServer.format(date) : null);
    }

    /**
     * Like getFormattedDateFromStr_ddmmyyyyNull, but also returns null when the date is today.
     * Both dates are compared as yyyy-MM-dd strings, which ignores time of day, so only a
     * different calendar day is converted.
     */
    public static String getFormattedDateFromStr_ddmmyyyyNull2(String dateString){

        if (dateString == null || dateString.isEmpty()) return null;



        SimpleDateFormat formatService = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat formatServiceServer = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateFromBD;
        try {
            dateFromBD = formatService.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        String currentDate = formatServiceServer.format(new Date());
        if (dateFromBD != null) {
            String dateFrom = formatServiceServer.format(dateFromBD);
            if (!dateFrom.equals(currentDate)) {
                return formatServiceServer.format(dateFromBD);
            }
        }

        return null;
    }

    /**
     * Dotted day-first parse into Joda, falling back to now like getJodaTimeFromString_dd_mm_yyyy.
     */
    public static DateTime getFormattedJodaDateFromStr_ddmmyyyy(String dateString) {
        final java.text.DateFormat formatter = new java.text.SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        DateTime dateTime = new DateTime();
        try {
            java.util.Date date = formatter.parse(dateString);
            dateTime = new DateTime(Objects.requireNonNull(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }



    /**
     * Joins the two formatted parts with a space. Each part is "" when its own parse fails, so a
     * bad time still leaves the date followed by a space.
     */
    public static String getFormattedDateTimeFromString(Context context, String dateSend, String timeSend){
        return getFormattedDateFromString(context, dateSend) + " " + getFormattedTimeFromString(context, timeSend);
    }

    /**
     * Parses year-first and hands display to TimeAndDistanceUtils.getDateToStringDDMMYYYY. A parse
     * failure gives "".
     */
    public static String getFormattedDateFromString(Context context, String dateSend){

        SimpleDateFormat formatService = new SimpleDateFormat("yyyy-MM-dd");

        java.util.Date departTime;

        try {
            departTime = formatService.parse(dateSend);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        DateTime dateTime = new DateTime(departTime);

        return TimeAndDistanceUtils.getDateToStringDDMMYYYY(dateTime);
    }

    /**
     * Parses the fixed date in the default time zone. Because it is before 1970, its millisecond
     * value is negative. A parse failure gives 0.
     */
    public static long TestikTime() {

        String string = "1950-02-02";
        SimpleDateFormat formatService = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dateSend;
        try {
            dateSend = formatService.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return dateSend.getTime();
    }

    /**
     * A time-only pattern leaves the date fields at 1 January 1970, so only the time of day is
     * meaningful when it is passed to TimeAndDistanceUtils.getTimeToString. A parse failure gives
     * "".
     */
    public static String getFormattedTimeFromString(Context context, String timeSend){

        SimpleDateFormat formatService = new SimpleDateFormat("HH:mm:ss");

        java.util.Date departTime;

        try {
            departTime = formatService.parse(timeSend);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        DateTime dateTime = new DateTime(departTime);

        return TimeAndDistanceUtils.getTimeToString(context, dateTime );
    }

    /**
     * Follows the device's 24-hour setting. For 14:05 on 25 December 2020 it prints "25.12.2020
     * 14:05"; otherwise it prints "25.12.2020 \n 02:05 PM", with a line break and spaces around
     * it. The AM/PM text depends on the default locale.
     */
    public static String getDateToStringDDMMYYYYHH(Context context, DateTime dateSearchFrom) {

        String time;

        if (android.text.format.DateFormat.is24HourFormat(context)) {
            time = dateSearchFrom.toString("dd.MM.YYYY HH:mm");
        }
        else {
            time = dateSearchFrom.toString("dd.MM.YYYY \n hh:mm aa");
        }
        return time;
    }

    public static String getDateToStringYYYYMMDDD(Context context, DateTime dateSearchFrom) {
        // Null gives "". Otherwise the result looks like "2020-12-25".
        if (dateSearchFrom == null) return "";

        return dateSearchFrom.toString("YYYY-MM-dd");
    }


}
