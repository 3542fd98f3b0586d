/*
 * Stores and reads Bundle values under sequential keys built from a prefix and a counter. A reader
 * must therefore use the writer's prefix and the same order of types. For example, with prefix
 * "p", write(float) then write(String) store "p.0" and "p.1", so readFloat must come before
 * readString.
 */
package com.bellenor.obdenia.lib.utils;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleUtils {

	public static class BundleReader {

		public static BundleReader create(String prefix, Bundle src) {
			return new BundleReader(prefix, src);
		}
		
		private final String baseKey; 
		private final Bundle bundle; 
		/**
		 * Starts at 0 and advances on every read, so the position depends only on how many values
		 * were read before.
		 */
		private int counter;
		
		private BundleReader(String baseKey, Bundle bundle) {
			this.baseKey = baseKey;
			this.bundle = bundle;
		}

		public float readFloat() {
			// A missing or differently typed key yields Bundle's default here, 0 for readFloat and
			// null for the others, instead of an error.
			return bundle.getFloat(nextKey());
		}
		
		public String readString() {
			return bundle.getString(nextKey());
		}

		public <T extends Parcelable> T readParcelable() {
			return bundle.getParcelable(nextKey());
		}
		
		public int[] readIntArray() {
			return bundle.getIntArray(nextKey());
		}
		
		private String nextKey() {
			// Post-increment makes the first key end in ".0".
			return baseKey + "." + (counter++);
		}
		
	}

	public static class BundleWriter {

		/**
		 * Starts with an empty Bundle; use getBundle to take the filled result.
		 */
		public static BundleWriter create(String prefix) {
			return create(prefix, new Bundle());
		}
		
		public static BundleWriter create(String prefix, Bundle dest) {
			return new BundleWriter(prefix, dest);
		}
		
		private final String baseKey; 
		private final Bundle bundle; 
		private int counter;

		private BundleWriter(String baseKey, Bundle bundle) {
			this.baseKey = baseKey;
			this.bundle = bundle;
		}
		
		public Bundle getBundle() {
			return bundle;
		}

		/**
		 * Each write returns this so calls can be chained, and the order of calls fixes the keys.
		 */
		public BundleWriter write(float value) {
			bundle.putFloat(nextKey(), value);
			return this;
		}
		
		public BundleWriter write(String value) {
			bundle.putString(nextKey(), value);
			return this;		
		}
		
		public BundleWriter write(Parcelable parcelable) {
			bundle.putParcelable(nextKey(), parcelable);
			return this;
		}

		public BundleWriter write(int[] value) {
			bundle.putIntArray(nextKey(), value);
			return this;		
		}
		
		private String nextKey() {
			return baseKey + "." + (counter++);
		}

	}

	
}
