/*
 * Limits how large a FrameLayout measures: a maximum width and height come from layout attributes,
 * and onMeasure lowers the parent's offered size to them before the normal frame measuring.
 * setMaximumWidth changes the width cap later and requests a layout. A cap of 0 means no limit.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.obdenia.app.R;

public class BoundedFrameLayout extends FrameLayout {
    private int mMaxWidth;
    private final int mMaxHeight;

    public BoundedFrameLayout(Context context) {
        this(context, null);
    }

    public BoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);
            mMaxWidth = ta.getDimensionPixelSize(0, 0);
            mMaxHeight = ta.getDimensionPixelSize(1, 0);
            ta.recycle();
        }
        else {
            mMaxWidth = 0;
            mMaxHeight = 0;
        }
    }

    public void setMaximumWidth(int maxWidth) {
        // Equal values skip the relayout, and setting 0 removes the width cap.
        if(mMaxWidth != maxWidth) {
            mMaxWidth = maxWidth;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The cap only ever narrows the spec: a 600 cap turns an offered 1080 into 600 in the same
        // mode, while an offered 400 is kept.
        if(mMaxWidth > 0 && mMaxWidth < widthSize) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(mMaxHeight > 0 && mMaxHeight < heightSize) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
