/*
 * Static helpers for the login flow. One stores the user's email in the default shared preferences
 * and removes any stored password. The others turn a date into day-month-year text for ETF fields,
 * giving an empty string for the minimum-date sentinel or for text that cannot be parsed.
 */
package com.bellenor.obdenia.activity.account;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class AccountActivityEntranceMethods
{
    public static void saveUserLoginData(String email, String loginPassword)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GlobalContext.get().getAndroidContext());

        prefs.edit().putString("user_email", email).apply();
        // The password is not kept on the device; one kept by an earlier version goes at this login.
        prefs.edit().remove("user_passwd").apply();
    }

    public static String getFormattedDateForETF(String date)
    {
        DateTime dt = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(date);
        String result;
        // The minimum date stands for no date and is shown as an empty string.
        if(dt.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC))
            result = "";
        else
            result = TimeAndDistanceUtils.getDateToStringDDMMYYYY(dt);
        return result;
    }

    public static String getFormattedSimpleDateForETF(String date)
    {
        // Turns dd-MM-yyyy text into dd.MM.yyyy; input that fails to parse, null included, gives
        // an empty string.
        SimpleDateFormat oldFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date d;
        try
        {
            d = oldFormat.parse(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        return newFormat.format(d);
    }

    public static String getFormattedDateForETF(DateTime date)
    {
        String result;
        // date must not be null, since equals is called on it.
        if(date.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC))
            result = "";
        else
            result = TimeAndDistanceUtils.getDateToStringDDMMYYYY(date);
        return result;
    }
}
