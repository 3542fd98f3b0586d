package com.bellenor.obdenia.lib.utils;

import java.util.List;

/**
 * equals and hashCode helpers where either value may be null (two nulls are equal).
 */
public class EqualsUtils {

	public static boolean equalsCheckNull(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static int hashCodeCheckNull(Object o) {
		return o == null ? 0 : o.hashCode();
	}

	/**
	 * Same size and equal items in the same order.
	 */
	public static boolean itemsEqual(List<?> a, List<?> b) {
		if (a == b) return true;
		if (a == null || b == null || a.size() != b.size()) return false;
		for (int i = 0; i < a.size(); i++)
			if (!equalsCheckNull(a.get(i), b.get(i))) return false;
		return true;
	}

	public static int itemsHashCode(List<?> items) {
		if (items == null) return 0;
		int hash = 17;
		for (Object item : items) hash = 29 * hash + hashCodeCheckNull(item);
		return hash;
	}
}
