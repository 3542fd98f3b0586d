/*
 * Centers a FrameLayout's content in a fixed width by adding equal left and right padding once the
 * view's width is known. The caller's horizontal padding is kept as a base, and each resize or
 * setPadding call adds the centering on top of it. Padding is written, and a layout requested,
 * only when the values actually change.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.obdenia.app.R;

public class PaddedFrameLayout extends FrameLayout {
    /**
     * MIN_VALUE means no base has been recorded yet, so the first resize takes the current padding
     * as the base.
     */
    private int origPaddingLeft = Integer.MIN_VALUE;
    private int origPaddingRight = Integer.MIN_VALUE;
    private int paddedWidth;

    public PaddedFrameLayout(Context context) {
        this(context, null);
    }

    public PaddedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaddedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PaddedView);
            paddedWidth = ta.getDimensionPixelSize(0, 0);
            ta.recycle();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Storing the caller's values as the base keeps the centering added later from being
        // counted again on the next resize.
        origPaddingLeft = left;
        origPaddingRight = right;

        computeAndSetPaddings(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        computeAndSetPaddings();
    }

    private void computeAndSetPaddings() {
        if(origPaddingLeft == Integer.MIN_VALUE) origPaddingLeft = getPaddingLeft();
        if(origPaddingRight == Integer.MIN_VALUE) origPaddingRight = getPaddingRight();

        computeAndSetPaddings(origPaddingLeft, getPaddingTop(), origPaddingRight, getPaddingBottom());
    }

    private void computeAndSetPaddings(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        int width = getWidth();

        if(width > 0 && paddedWidth > 0) {
            // For a width of 1000 and a paddedWidth of 600, each side gains 200. For a width of
            // 500 the negative half is clamped to 0, and integer division drops an odd pixel.
            int total = Math.max(0, (width - paddedWidth) / 2);
            paddingLeft += total;
            paddingRight += total;
        }

        setPaddingIfDifferent(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void setPaddingIfDifferent(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Comparing first avoids posting a layout when nothing changed.
        if(paddingLeft != getPaddingLeft() || paddingTop != getPaddingTop() || paddingRight != getPaddingRight() || paddingBottom != getPaddingBottom()) {
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            // the layout request is deferred to a later message loop pass
            post(() -> {
                requestLayout();
            });
        }
    }
}
