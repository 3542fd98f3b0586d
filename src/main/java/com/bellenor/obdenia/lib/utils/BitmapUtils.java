package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.lib.base.CommonClasses;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BitmapUtils {

	/**
	 * A SHA-1 of the size and pixels, so equal images give equal hashes.
	 */
	public static CommonClasses.LargeHash createBitmapHash(Bitmap bitmap) {
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		ByteBuffer bytes = ByteBuffer.allocate(8 + pixels.length * 4);
		bytes.putInt(width).putInt(height).asIntBuffer().put(pixels);
		try {
			return new CommonClasses.LargeHash(MessageDigest.getInstance("SHA-1").digest(bytes.array()));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The drawable with its bounds set to its intrinsic size, ready to draw on a canvas.
	 */
	public static Drawable getDrawableWithIntrisicBounds(Context context, int resId) {
		Drawable drawable = ContextCompat.getDrawable(context, resId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
