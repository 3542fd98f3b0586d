package com.bellenor.obdenia.lib.base;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public class CommonClasses {

	/**
	 * The app-wide context the library code works with.
	 */
	public interface IGlobalContext {
		Context getAndroidContext();

		Locale getCurrentLocale();

		String getCurrentLangAbbrev();
	}

	/**
	 * Implemented by the Application, which hands out the app-wide context.
	 */
	public interface IGlobalContextGetter {
		IGlobalContext getGct();
	}

	/**
	 * A digest too long for an int, compared by its bytes (e.g. a hash of a bitmap's pixels).
	 */
	public static class LargeHash {
		private final byte[] bytes;
		private final int hash;

		public LargeHash(byte[] bytes) {
			this.bytes = bytes.clone();
			this.hash = Arrays.hashCode(bytes);
		}

		@Override
		public int hashCode() {
			return hash;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof LargeHash)) return false;
			return Arrays.equals(bytes, ((LargeHash) o).bytes);
		}
	}
}
