/*
 * Static helpers for fitting text into a TextView, saving and loading one serialized object in an
 * app-private file, and checking login, email and phone input. The file helpers catch their own
 * errors, so a failed save is silent and a failed load returns null.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

public class Utils {
    /**
     * The text may use the view's width minus its left and right padding; for example, a width of
     * 200 with 10 px padding on each side leaves 180 px before the ellipsis is placed.
     */
    public static String getEllipsizedString(CharSequence text, TextView view, TextUtils.TruncateAt where) {
        view.onPreDraw();
        return TextUtils.ellipsize(text, view.getPaint(), (float) view.getWidth() - (float) view.getPaddingLeft() - (float) view.getPaddingRight(), where).toString();
    }

    public static String getEllipsizedString2(CharSequence text, TextView view, TextUtils.TruncateAt where) {
        view.onPreDraw();
        // This variant also reserves 5% of the full width; the same 200 px view with 10 px padding
        // on each side leaves 200 - 20 - 10 = 170 px.
        return TextUtils.ellipsize(text, view.getPaint(), (float) ((float) view.getWidth() - (float) view.getPaddingLeft() - (float) view.getPaddingRight() - view.getWidth() * 0.05), where).toString();
    }

    public static void writeObjectToFile(Context context, Object object, String fileName) {
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE overwrites any existing file of the same name.
            FileOutputStream fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(object);
            fileOutputStream.getFD().sync();
        } catch (IOException e) {
            // An IOException is only printed, and the caller is not told that the save failed.
            e.printStackTrace();
        } finally {
            try {
                // Closing the object stream also closes the file stream it wraps.
                if (objectOutputStream != null) objectOutputStream.close();
            } catch (IOException e) {
                Log.e("Error while saving data", e.toString());
            }
        }
    }

    public static Object readObjectFromFile(Context context, String fileName) {
        ObjectInputStream objectinputstream = null;
        FileInputStream streamIn = null;
        Object object = null;
        try {
            streamIn = context.getApplicationContext().openFileInput(fileName);
            objectinputstream = new ObjectInputStream(streamIn);
            // The result is null when the file is missing, unreadable or of an unknown class, so
            // callers must check for null before casting.
            object = objectinputstream.readObject();
        } catch (FileNotFoundException e) {
            // A missing file simply yields no object
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // The raw stream is closed on its own only when the ObjectInputStream constructor
                // failed; otherwise closing the wrapper closes both.
                if (objectinputstream != null) objectinputstream.close();
                else if (streamIn != null) streamIn.close();
            } catch (IOException e) {
                Log.e("Error while reading da", e.toString());
            }
        }

        return object;
    }

    public static boolean isValidLogin(String login) {
        // The login must have more than two characters: "abc" passes and "ab" fails.
        return  login != null && (((login.length() > 2)));
    }

    public static boolean isValidEmail(String email) {
        // Null and empty input are rejected before the platform email pattern is tried.
        return !(email == null || email.isEmpty()) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String countryCode, String phoneNumber, Context context) {
        if (countryCode == null || phoneNumber == null) return false;

        if (Objects.equals(countryCode, "+7")) {
            // For "+7", only the length is checked (at least 10 characters), and libphonenumber is
            // not consulted.
            return phoneNumber.length() >= 10;
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(context);

        try {
            // The code and number are joined into international form; the region is empty, so
            // parsing relies on the leading plus in countryCode.
            PhoneNumber parsedPhoneNumber = phoneUtil.parse(countryCode + phoneNumber, "");
            return phoneUtil.isValidNumber(parsedPhoneNumber);
        } catch (Exception e) {
            // Any parse failure falls back to accepting a number of 4 or more characters.
            return phoneNumber.length() >= 4;
        }
    }

}
