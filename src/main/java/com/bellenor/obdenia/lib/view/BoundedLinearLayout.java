/*
 * Gives a LinearLayout an upper bound on its measured width and height, both read once from layout
 * attributes and fixed afterwards. When a cap is positive and smaller than the parent's offered
 * size, onMeasure puts the cap in its place and keeps the measure mode. LinearLayout then measures
 * its children within that space.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.obdenia.app.R;

public class BoundedLinearLayout extends LinearLayout {
    private final int mMaxWidth;
    private final int mMaxHeight;

    public BoundedLinearLayout(Context context) {
        this(context, null);
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes both caps are 0, which onMeasure treats as no limit.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(mMaxWidth > 0 && mMaxWidth < widthSize) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height follows the same rule as the width: a 300 cap against an offered 500 gives
        // 300, and against 200 nothing changes.
        if(mMaxHeight > 0 && mMaxHeight < heightSize) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
