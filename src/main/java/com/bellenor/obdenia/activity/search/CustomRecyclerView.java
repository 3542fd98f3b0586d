/*
 * A RecyclerView whose vertical flings are scaled to velocityRateY (30%) of their speed, while
 * horizontal velocity passes through unchanged.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    Context context;
    public static final double velocityRateY = 0.3;

    public CustomRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // For example, 2000 becomes 600; the int cast truncates toward zero.
        velocityY = (int) (velocityRateY * velocityY);
        return super.fling(velocityX, velocityY);
    }
}
