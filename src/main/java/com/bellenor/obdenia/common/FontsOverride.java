package com.bellenor.obdenia.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Puts the app's regular font behind every system font family, so that views naming a family
 * (android:fontFamily, Typeface.create) get it too; TypefaceUtil then replaces the static faces.
 */
public class FontsOverride {
    @SuppressWarnings("unchecked")
    public static void overrideAllFonts(Context context) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/new_style_regular_font.otf");
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            Map<String, Typeface> fonts = (Map<String, Typeface>) field.get(null);
            for (String family : new ArrayList<>(fonts.keySet())) {
                fonts.put(family, regular);
            }
        } catch (Exception e) {
            Log.e("FontsOverride", "Can not override the system fonts: " + e);
        }
    }
}
