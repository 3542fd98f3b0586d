/*
 * Shows a progress indicator with a text label: it inflates the loading_view layout into this
 * frame, then styles the two children from attributes. Attributes resolve against the
 * lib_loadingViewStyle theme attribute, so a theme can supply defaults. After construction only
 * the label can change, through setText.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import md.svs.app.R;

public class LoadingView extends FrameLayout {
    private final TextView text;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.lib_loadingViewStyle);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.loading_view, this);

        ProgressBar progress = findViewById(R.id.progress_bar);
        text = findViewById(R.id.text);

        // Styling is read only when attributes are given, so the one-argument constructor keeps
        // the inflated layout unchanged.
        if(attrs != null) {
            TypedArray style = context.obtainStyledAttributes(attrs, eu.obdenia.app.R.styleable.LoadingView, defStyle, 0);

            CharSequence txt = style.getText(2);
            if(txt != null) {
                text.setText(txt);
            }

            int textSize = style.getDimensionPixelSize(0, 0);
            if(textSize > 0) {
                // The size is already in pixels, so it is set as px to avoid scaling it twice.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if(style.hasValue(1)) {
                text.setTextColor(style.getColor(1, 0));
            }

            // The hasValue guards keep the inflated layout's margins when an attribute is absent.
            if(style.hasValue(4)) {
                ((MarginLayoutParams)progress.getLayoutParams()).topMargin = style.getDimensionPixelOffset(4, 0);
            }

            if(style.hasValue(3)) {
                ((MarginLayoutParams)progress.getLayoutParams()).bottomMargin = style.getDimensionPixelOffset(3, 0);
            }

            if(style.hasValue(6)) {
                ((MarginLayoutParams)text.getLayoutParams()).leftMargin = style.getDimensionPixelOffset(6, 0);
            }

            // The progress bar stays visible unless this attribute is set false.
            progress.setVisibility(style.getBoolean(5, true) ? VISIBLE : GONE);

            style.recycle();
        }
    }

    public void setText(CharSequence txt) {
        text.setText(txt);
    }
}
