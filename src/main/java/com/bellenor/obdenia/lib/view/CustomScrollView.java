package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll offset, can be kept from scrolling by touch, and can refuse
 * overscroll.
 */
public class CustomScrollView extends ScrollView {
	private Common.OnScrollChangedListener onScrollChangedListener;
	private boolean scrollingEnabled = true;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(Common.OnScrollChangedListener listener) {
		this.onScrollChangedListener = listener;
	}

	public void setRefuseOverscroll(boolean refuse) {
		setOverScrollMode(refuse ? OVER_SCROLL_NEVER : OVER_SCROLL_IF_CONTENT_SCROLLS);
	}

	/**
	 * Disabled, touches pass through to the views beneath; scrollTo still works.
	 */
	public void setScrollingEnabled(boolean enabled) {
		this.scrollingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollingEnabled && super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) onScrollChangedListener.onScrollChanged(t);
	}
}
