/*
 * Bounds the measured width and height of a RelativeLayout by caps read from layout attributes at
 * construction. onMeasure clamps each measure spec's size down to its cap and leaves the mode
 * intact, so RelativeLayout arranges its children inside the smaller space.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import eu.obdenia.app.R;

public class BoundedRelativeLayout extends RelativeLayout {
    private final int mMaxWidth;
    private final int mMaxHeight;

    public BoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public BoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);
            // Index 0 holds the width cap and index 1 the height cap, both in pixels, with 0 when
            // unset.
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
        // A zero cap, or one at least as large as the offered size, leaves the spec untouched.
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
