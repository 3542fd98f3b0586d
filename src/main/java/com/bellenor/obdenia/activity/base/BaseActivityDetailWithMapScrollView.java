/*
 * Fills the base map detail screen with a scroll view whose header matches the map header height.
 * Its scroll position is forwarded to onContentScrollChanged, and clicking the header calls
 * setPreviewMode. Opening the page scrolls back to the top and locks scrolling. The scroll
 * position is saved only in preview and restored through a posted call.
 */
package com.bellenor.obdenia.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bellenor.obdenia.lib.view.CustomScrollView;

import md.svs.app.R;

public abstract class BaseActivityDetailWithMapScrollView extends BaseActivityDetailWithMap {
	private static final String TAG = "BaseActivityDetailWithMapScrollView";
	private static final String BUNDLE_SCROLL_POSITION = TAG + ".BUNDLE_SCROLL_POSITION";

	private CustomScrollView scrollView;
	private View scrollViewHeader;
	private LinearLayout contentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View mcv = getLayoutInflater().inflate(R.layout.base_activity_detail_with_map_scroll_view, getScrollContentFrame());

		scrollView = mcv.findViewById(R.id.scroll_view);
		scrollViewHeader = mcv.findViewById(R.id.scroll_view_header);
		contentFrame = mcv.findViewById(R.id.content_frame);

		scrollView.setRefuseOverscroll(true);
		scrollView.setOnScrollChangedListener(scrollY -> {
			onContentScrollChanged(scrollY);
		});
		scrollViewHeader.setOnClickListener(v -> {
			setPreviewMode();
		});

		if (savedInstanceState != null) {
			int scrollPosition = savedInstanceState.getInt(BUNDLE_SCROLL_POSITION);
			// A saved -1 marks a save made while the page was open, so nothing is restored. The
			// restore is posted so it runs after onCreate has returned.
			if (scrollPosition >= 0)
				scrollView.post(() -> {
					scrollView.scrollTo(0, 0);
					scrollView.scrollTo(0, scrollPosition);
				});
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the preview state keeps a position; the open state saves -1.
		outState.putInt(BUNDLE_SCROLL_POSITION, isPreviewMode() ? scrollView.getScrollY() : -1);
	}

	@Override
	public void onScrollContentToStart() {
		super.onScrollContentToStart();

		if (scrollView.getScrollY() != 0)
			scrollView.scrollTo(0, 0);
	}

	@Override
	public void onPreviewModeChanged(boolean preview) {
		super.onPreviewModeChanged(preview);
		// Content scrolls and the header is clickable only in preview; INVISIBLE keeps the
		// header's layout space.
		scrollView.setScrollingEnabled(preview);
		scrollViewHeader.setVisibility(preview ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onHeaderHeightChanged(int h) {
		super.onHeaderHeightChanged(h);
		// The scroll header keeps the same height as the map header.
		scrollViewHeader.getLayoutParams().height = h;
		scrollViewHeader.requestLayout();
	}

	@Override
	public int getContentScrollPosition() {
		// Returns -1 before onCreate has found the scroll view, for example if the base class asks
		// early.
		return scrollView != null ? scrollView.getScrollY() : -1;
	}

	protected LinearLayout getContentFrame() {
		return contentFrame;
	}
}
