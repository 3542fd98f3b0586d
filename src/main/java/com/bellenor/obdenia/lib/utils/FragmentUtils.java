package com.bellenor.obdenia.lib.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {
	private static final String NESTED_TAG_SEPARATOR = "/";

	public static <T extends Fragment> T setArguments(T fragment, Bundle args) {
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The tags of the fragment and of its parents, outermost first (e.g. "DIALOG/CHILD"), which
	 * finds it again after recreation; throws when one of them has no tag.
	 */
	public static String getNestedTagNotNull(Fragment fragment) {
		String tag = fragment.getTag();
		if (tag == null)
			throw new IllegalStateException(fragment.getClass().getSimpleName() + " has no tag");
		Fragment parent = fragment.getParentFragment();
		return parent == null ? tag : getNestedTagNotNull(parent) + NESTED_TAG_SEPARATOR + tag;
	}

	/**
	 * The fragment that getNestedTagNotNull named, or null when it is no longer there.
	 */
	public static Fragment findFragmentByNestedTag(FragmentActivity activity, String nestedTag) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment fragment = null;
		for (String tag : nestedTag.split(NESTED_TAG_SEPARATOR)) {
			fragment = fragmentManager.findFragmentByTag(tag);
			if (fragment == null) return null;
			fragmentManager = fragment.getChildFragmentManager();
		}
		return fragment;
	}
}
