/*
 * Builds color-tinted BitmapDrawables for drawable resources, with two caches. A resource id is
 * first mapped to a hash of its bitmap in an LRU cache. That hash plus the color then keys a
 * weak-reference cache of tinted drawables, so resources with equal bitmap hashes and the same
 * color share one drawable. The public getColoredDrawable loads the resource, resolves its hash,
 * and then reuses or builds the tinted drawable.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.CommonClasses;
import com.bellenor.obdenia.lib.base.CustomCollections;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

import java.util.LinkedHashSet;
import java.util.Objects;

public class BitmapUtils extends com.bellenor.obdenia.lib.utils.BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * Holds at most 100 resource-id-to-hash entries, so a repeated id skips decoding and hashing
     * its bitmap.
     */
    private static final CustomCollections.LRUCache<Integer, CommonClasses.LargeHash> cacheResDrawableHashes = new CustomCollections.LRUCache<>(100);

    private static final CustomCollections.CacheWeakRef<BitmapUtils.IconIdWithColor, BitmapDrawable> cacheColoredBmpDrawables = new CustomCollections.CacheWeakRef<>();

    private static final CustomCollections.CacheWeakRef<String, Drawable> carrierIconsCache = new CustomCollections.CacheWeakRef<>();
    private static LinkedHashSet<String> assetsSet;

    /**
     * Returns the cached hash for a resource id, or computes and stores it on a miss. A missing
     * resource throws NullPointerException, and a non-bitmap drawable throws ClassCastException.
     */
    private static CommonClasses.LargeHash getDrawableIconId(int drawableIconId) {
        CustomCollections.LRUCache<Integer, CommonClasses.LargeHash> localCache = cacheResDrawableHashes;
        CommonClasses.LargeHash result = localCache.get(drawableIconId);
        if (result == null) {
            result = BitmapUtils.createBitmapHash(((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), drawableIconId))).getBitmap());
            localCache.put(drawableIconId, result);
        }

        return result;
    }

    public static BitmapDrawable getColoredDrawable(Context context,
                                                    int drawableIconId,
                                                    @ColorInt int iconColor) {
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), drawableIconId);
        // The bitmap passed on is used only when the tinted-drawable cache has no entry for this
        // hash and color.
        return getColoredDrawable(context, getDrawableIconId(drawableIconId), Objects.requireNonNull(drawable).getBitmap(), iconColor);
    }

    private static BitmapDrawable getColoredDrawable(Context context, CommonClasses.LargeHash iconHash, android.graphics.Bitmap bitmap, @ColorInt int color) {
        BitmapUtils.IconIdWithColor key = new BitmapUtils.IconIdWithColor(iconHash, color);
        CustomCollections.CacheWeakRef<BitmapUtils.IconIdWithColor, BitmapDrawable> cache = cacheColoredBmpDrawables;
        // The same instance goes to every caller with an equal key, so changes one caller makes to
        // it are seen by the others.
        BitmapDrawable result = cache.get(key);

        if (result == null) {
            result = new BitmapDrawable(context.getResources(), bitmap);

            // MULTIPLY scales each channel by the color's channel divided by 255, so white pixels
            // take the color and black pixels stay black.
            result.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            int intrinsicWidth = result.getIntrinsicWidth();
            int intrinsicHeight = result.getIntrinsicHeight();
            // A negative intrinsic size is clamped to zero, so the bounds are never negative.
            if(intrinsicWidth <= 0) intrinsicWidth = 0;
            if(intrinsicHeight <= 0) intrinsicHeight = 0;
            result.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

            cache.put(key, result);
        }
        return result;
    }

    /**
     * Cache key pairing a bitmap hash with a tint color.
     */
    private static class IconIdWithColor {
        private final CommonClasses.LargeHash iconId;
        private final int color;
        // 654123456 marks a hash that has not been computed yet
        private int _hash = 654123456;

        IconIdWithColor(CommonClasses.LargeHash iconId, int color) {
            this.iconId = iconId;
            this.color = color;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and memoized. For example, an iconId hash of 7 and a color
            // of 1 give (493 + 7) * 29 + 1 = 14501.
            if (_hash == 654123456) {
                int result = 493 + EqualsUtils.hashCodeCheckNull(iconId);
                result = 29 * result + color;
                // A real result equal to the sentinel is nudged by one, so it is stored rather
                // than recomputed on every call.
                if(result == 654123456) result = 654123457;

                return _hash = result;
            } else {
                return _hash;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BitmapUtils.IconIdWithColor)) return false;
            BitmapUtils.IconIdWithColor other = (BitmapUtils.IconIdWithColor) obj;
            // Equal keys share iconId equality and color, matching the fields used by hashCode.
            return EqualsUtils.equalsCheckNull(iconId, other.iconId)
                && color == other.color;

        }
    }
}
