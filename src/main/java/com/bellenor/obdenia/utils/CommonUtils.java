/*
 * Static helpers used across the app: they turn resource names into sized drawables with a
 * fallback image, resize and space views through their layout params, build HTML and span-styled
 * text, launch store and browser intents, and convert strings, numbers and country codes. Most
 * drawable lookups end up in the three-argument getDrawableByNameOrDefault. The underline and
 * HTML-parsing helpers pass text through getStringOrEmpty first. The layout setters change the
 * view's existing params and then request a layout so the new size or margin is applied.
 */
package com.bellenor.obdenia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.dialog.DialogsFragment;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import md.svs.app.R;

public class CommonUtils {

    public static String NEW_LINE = "\n";

    private static final String TAG = "CommonUtils";

    /**
     * Walks the interfaces and their addresses in the order the system lists them, skips IPv6 and
     * loopback addresses, and returns the first IPv4 address it finds. Returns "" when there is
     * none or when the interface list cannot be read.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Math.random() is in [0, 1), so the result runs from 0 to 99999 inclusive.
     */
    public static int getRndInt() {
        return (int) (Math.random() * 100000);
    }

    /**
     * Splits fractional hours into whole hours and minutes, truncating both: 2.75 gives 2 and 45,
     * and 1.999 gives 1 and 59. Both parts keep the input's sign and are printed with Math.abs, so
     * -1.5 prints 1 and 30. Zero parts are left out, so 0.0 gives "" and a whole number ends with
     * a trailing space. The unit words come from string resources through the global Android
     * context.
     */
    public static String getHoursAndMinutesFromDoubleTime (double time) {
        int hours = (int) time;
        int minutes = (int)(time%1 * 60);
        String timeString = "";
        if (hours != 0) timeString += Math.abs(hours) + " " + GlobalContext.get().getAndroidContext().getString(R.string.hour_abbrev) + " ";
        if (minutes != 0) timeString += Math.abs(minutes) + " " + GlobalContext.get().getAndroidContext().getString(R.string.minute_abbrev);
        return timeString;
    }


    /**
     * Drawable resource names that are looked up at runtime. The transparent name and the default
     * name are the same string, so a failed lookup and a transparent request give the same image.
     */
    public static String DEFAULT_IMAGE_NAME = "default_empty_drawable";
    public static String TRANSPARENT_DRAWABLE_IMAGE_NAME = "default_empty_drawable";
    public static String WHITE_ROUNDED_DRAWABLE_IMAGE_NAME = "white_background_rounded";
    public static String DEFAULT_IMAGE_PLANE_CARRIER = "no_image_for_carrier_2";

    public static Drawable getTransparentDrawable(Context context) {
        return getDrawableByNameOrDefault(context,TRANSPARENT_DRAWABLE_IMAGE_NAME);
    }

    public static Drawable getWhiteRoundedDrawable(Context context) {
        return getDrawableByNameOrDefault(context,WHITE_ROUNDED_DRAWABLE_IMAGE_NAME);
    }

    /**
     * Tries the market: scheme first, which a store app handles. If no activity can take it,
     * retries with the web store URL for the same package. An exception from that second start
     * reaches the caller.
     */
    public static void openObdeniaOnGooglePlay(AppCompatActivity activity) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Any failure while parsing or launching, such as a URL that no app can open, is logged. It is
     * shown as a generic error message only when the activity implements the dialogs-fragment
     * interface; otherwise nothing is shown.
     */
    public static void openWebPage(AppCompatActivity activity, String webUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.wtf(TAG, "openWebPage", e);
            if (activity instanceof DialogsFragment.IDialogsFragmentActivity) {
                ((DialogsFragment.IDialogsFragmentActivity) activity).getDialogsFragment().showErrorMsg(activity.getString(R.string.err_unknown_error));
            }
        }
    }

    /**
     * Upper-cases only the first character, using the default locale: "hello world" becomes "Hello
     * world". Null and "" are returned unchanged.
     */
    public static String capitalizeFirstLetter(String myString){
        if (TextUtils.isEmpty(myString)) return myString;
        return myString.substring(0, 1).toUpperCase() + myString.substring(1);
    }

    /**
     * Drops exactly one trailing '/' or '.': "example.com/" becomes "example.com" and "a//"
     * becomes "a/". Null and "" pass through.
     */
    public static String deleteLastSpecialCharInString(String myString){
        if (TextUtils.isEmpty(myString)) return myString;
        if (myString.substring(myString.length() - 1).contains("/") || myString.substring(myString.length() - 1).contains(".")) return myString.substring(0, myString.length() - 1);
        return myString;
    }

    public static Drawable getDrawableByNameOrDefault(@NonNull Context context, @NonNull String drawableName) {
        return getDrawableByNameOrDefault(context, drawableName, DEFAULT_IMAGE_NAME);
    }

    /**
     * getIdentifier returns 0 rather than throwing for an unknown name, so the ternary below
     * normally swaps in defaultDrawableName; the catch handles exceptions thrown by the lookup
     * itself.
     */
    public static Drawable getDrawableByNameOrDefault(@NonNull Context context, @NonNull String drawableName, @NonNull String defaultDrawableName) {
        int drawableResourceId = 0;
        Resources resources = context.getResources();
        try {
            drawableResourceId = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
        } catch (Exception e) {
            drawableResourceId = resources.getIdentifier(defaultDrawableName, "drawable", context.getPackageName());
        }

        drawableResourceId = drawableResourceId != 0 ? drawableResourceId : resources.getIdentifier(defaultDrawableName, "drawable", context.getPackageName());
        Drawable drawable = ContextCompat.getDrawable(context, drawableResourceId);
        drawable.getBounds();

        // Gives an unsized drawable its intrinsic size, so it can be drawn without the caller
        // setting bounds. For example, a 48 by 48 px image gets bounds 0,0,48,48.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return drawable;
    }

    /**
     * Same name lookup as above but with no fallback name. The bounds step runs only for a
     * non-null drawable.
     */
    public static Drawable getDrawableByNameOrDefaultFromAssets(@NonNull Context context, @NonNull String drawableName) {
        Resources resources = context.getResources();
        int drawableResourceId = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
        Drawable drawable = ContextCompat.getDrawable(context, drawableResourceId);

        if (drawable != null) {
            drawable.getBounds();
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }

        return drawable;
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-int-range text: "12" gives 12, while "12a"
     * and "3000000000" give 0. A real "0" looks the same as a failure.
     */
    public static int getIntFromStringOrZero(String number) {
        int result;

        try {
            result = Integer.parseInt(number);
        } catch (Exception e) {
            return 0;
        }

        return result;
    }

    /**
     * Does nothing unless the view's params support margins. On API 17 and up, l and r are also
     * written as start and end, so in a right-to-left layout l ends up on the right side.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                p.setMarginStart(l);
                p.setMarginEnd(r);
            }
            v.requestLayout();
        }
    }

    /**
     * The view must already have layout params, or getLayoutParams() is null and this throws. The
     * dimension is converted to whole pixels for the current density.
     */
    public static void setViewHeightByDimenId(Context context, View view, int heightDimen) {
        view.getLayoutParams().height = context.getResources().getDimensionPixelSize(heightDimen);
        view.requestLayout();
    }

    /**
     * Height in raw pixels, with the same precondition that layout params already exist.
     */
    public static void setViewHeightByInt(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Width in raw pixels, with the same precondition that layout params already exist.
     */
    public static void setViewWidthByInt(View view, int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    /**
     * Scales the current params height and truncates the result: 100 px by 1.5 gives 150, and 101
     * by 0.5 gives 50.
     */
    public static void increaseHeightByCoefficient(View view, double coefficient) {
        int before = view.getLayoutParams().height;
        view.getLayoutParams().height = (int) (view.getLayoutParams().height * coefficient);
        int after = view.getLayoutParams().height;
        view.requestLayout();
    }

    public static void increaseWidthByCoefficient(View view, double coefficient) {
        view.getLayoutParams().width = (int)(view.getLayoutParams().width * coefficient);
        view.requestLayout();
    }

    public static void setViewWidthByDimenId(Context context, View view, int widthDimen) {
        view.getLayoutParams().width = context.getResources().getDimensionPixelSize(widthDimen);
        view.requestLayout();
    }

    /**
     * Returns defaultValue when the attribute at index is not set, for example a custom attribute
     * left out of the XML.
     */
    public static String getStylableString(TypedArray typedArray, int index, String defaultValue) {
        String s = typedArray.getString(index);
        if (s == null) return defaultValue;
        else return s;
    }

    public static String getStringOrDefault(String s, String defaultString) {
        if (s == null) return defaultString;
        return s;
    }

    /**
     * Null becomes Constants.EMPTY_STRING, which keeps the HTML helpers below from writing the
     * text "null" through string concatenation.
     */
    public static String getStringOrEmpty(String s) {
        if (s == null) return Constants.EMPTY_STRING;
        return s;
    }

    /**
     * Maps each of the first two letters onto the Unicode regional indicator symbols by shifting
     * from 'A' (0x41) to regional indicator A (0x1F1E6); a pair of these renders as a flag. For
     * "CZ", 'C' 0x43 becomes 0x1F1E8 and 'Z' 0x5A becomes 0x1F1FF. Expects an upper-case country
     * of at least two letters; an empty country makes codePointAt throw.
     */
    public static String localeToEmojiFlag(Locale locale) {
        String countryCode = locale.getCountry();
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Same mapping as localeToEmojiFlag for a raw code, but null or one-letter input returns ""
     * instead of throwing.
     */
    public static String countryCodeToEmojiFlag(String countryCode) {
        try {
            int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
            int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
            return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
        }catch (Exception e) {
            return "";
        }
    }

    /**
     * Wraps the text in <u> and parses it. Above API 23 the overload that takes a mode flag is
     * used; older versions only have the one-argument form. The text is inserted as-is, so any
     * markup inside it is parsed too.
     */
    public static Spanned getHighlightedString(String str) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return Html.fromHtml("<u>" + getStringOrEmpty(str) + "</u>", Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            return Html.fromHtml("<u>" + getStringOrEmpty(str) + "</u>");
        }
    }

    /**
     * Unparsed version of getHighlightedString. Its result can be joined with other markup and
     * parsed once, for example by getSpannedFromString.
     */
    public static String getStringWithHighlightedTags(String str) {
        return "<u>" + getStringOrEmpty(str) + "</u>";
    }


    /**
     * A color longer than 7 characters keeps only its last 6 and gets "#" prepended. Shorter
     * values are used as given.
     */
    public static String getStringWithColorTags(String string, String color) {
        if (color.length() > 7) {
            // A 9-character value such as "#80FF0000" loses leading characters until "FF0000" is
            // left and then becomes "#FF0000". A 7-character "#FF0000" is not changed.
            while (color.length() > 6) {
                color = color.substring(1);
            }

            color = "#" + color;
        }
        // Neither the text nor the color is escaped, and a null string prints as "null".
        String beginTag = "<span style=\"color:" + color + "\">";
        String endTag = "</span>";
        return beginTag + string + endTag;
    }

    public static Spanned getSpannedFromString(String str) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return Html.fromHtml(getStringOrEmpty(str),Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            return Html.fromHtml(getStringOrEmpty(str));
        }
    }

    @NonNull
    public static SpannableString getSpannableColoredSizedString(String strToColor, float relativeSize, @ColorInt int color) {
        // Both spans cover the whole text with flags 0. relativeSize multiplies the surrounding
        // text size, so 1.5f is half again as large.
        SpannableString ss = new SpannableString(strToColor);
        ss.setSpan(new RelativeSizeSpan(relativeSize), 0, strToColor.length(), 0);
        ss.setSpan(new ForegroundColorSpan(color), 0, strToColor.length(), 0);
        return ss;
    }

    @NonNull
    public static SpannableString getRightTextArrowWithSizeAndColor(float relativeSize, @ColorInt int color) {
        // A single right-arrow character, styled the same way getSpannableColoredSizedString would
        // style it.
        String strToColor = "→";

        SpannableString ss = new SpannableString(strToColor);
        ss.setSpan(new RelativeSizeSpan(relativeSize), 0, strToColor.length(), 0);
        ss.setSpan(new ForegroundColorSpan(color), 0, strToColor.length(), 0);
        return ss;
    }

    /**
     * Keeps a non-null drawable. Otherwise it looks up resName and falls back to
     * DEFAULT_IMAGE_NAME.
     */
    public static Drawable getDrawableOrDefault(@NonNull Context context, @Nullable Drawable drawable, @NonNull String resName) {
        if (drawable == null) return getDrawableByNameOrDefault(context, resName, DEFAULT_IMAGE_NAME);
        else return drawable;
    }

    /**
     * Divide x by y and round up e.g. 3 / 2 = 2; 1 / 5 = 1;
     */
    public static int roundUpDivide(double x, double y) {
        // Works on doubles, so the quotient is truncated toward zero and any positive remainder
        // adds one. 3/2 gives 1 plus 1 = 2, and 4/2 gives exactly 2. For -3/2 the remainder is
        // negative, so the result stays -1.
        int intDivide = (int)(x / y);
        if (x % y > 0) return intDivide + 1;
        else return intDivide;
    }

}
