/*
 * Keeps a boolean checked flag on an ImageButton: setChecked stores it, refreshes the drawable
 * state and tells the listener, and onCreateDrawableState adds state_checked so state-list
 * drawables can show it. A click goes through performClick, which toggles before the normal click
 * handling.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * ImageButton with a checked state (state_checked in its drawables) that a click toggles.
 */
public class CheckableImageButton extends ImageButton implements Checkable {
	private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean checked);
	}

	private boolean checked;
	private OnCheckedChangeListener onCheckedChangeListener;

	public CheckableImageButton(Context context) {
		this(context, null);
	}

	public CheckableImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.onCheckedChangeListener = listener;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	/**
	 * The listener hears of real changes only.
	 */
	@Override
	public void setChecked(boolean checked) {
		// Setting the same value returns here, so neither the drawable refresh nor the listener
		// runs.
		if (this.checked == checked) return;
		this.checked = checked;
		refreshDrawableState();
		if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(checked);
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public boolean performClick() {
		// Toggled first, so an OnClickListener called from super.performClick() already sees the
		// new state.
		toggle();
		return super.performClick();
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Asks for one extra slot, the room mergeDrawableStates needs for the single state_checked
		// entry.
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
		return state;
	}
}
