/*
 * Replaces one of `Typeface`'s static fields, chosen by name, with a typeface loaded from an asset
 * file through reflection, so code reading that field afterwards gets the custom font.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtil {
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The field is static, so null is passed as the target. Any failure, such as a missing
            // asset, an unknown field name or denied access, is only logged and leaves fonts
            // unchanged.
            defaultFontTypefaceField.set(null, customFontTypeface);
        }
        catch (Exception e) {
            Log.e("Can not set", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}
