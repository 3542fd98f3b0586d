/*
 * Builds a checkbox from an inflated layout: a button on top receives the clicks, while a
 * background image and a foreground image show the state. The two-argument constructor reads the
 * styled attributes and caches the four state drawables and the button background. It also
 * installs a wrapping click listener, so each click calls checkBoxPressed and then any action
 * passed to setCheckBoxAction. The state lives in isChecked and isCheckBoxEnabled, which change
 * only through setChecked and setEnabled. Only that constructor inflates the layout; with the
 * other two constructors the child view fields stay null, so the setters need the two-argument
 * path.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CheckBoxCustomed extends RelativeLayout {
    Button button;
    RelativeLayout main_layout;
    ImageView backgroundImage;
    ImageView foregroundImage;
    private boolean isChecked;
    private boolean isCheckBoxEnabled;

    Drawable drawableBackChecked;
    Drawable drawableForeChecked;
    Drawable drawableBackUnchecked;
    Drawable drawableForeUnchecked;
    Drawable drawableButton;

    private Context mContext;

    public CheckBoxCustomed(Context context) {
        super(context);
        this.mContext = context;
    }

    public CheckBoxCustomed(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;

        TypedArray childAttrs = mContext.obtainStyledAttributes(
                attributeSet, R.styleable.CheckBoxCustomed);

        // Both flags are read from the styleable by index; an absent attribute gives enabled true
        // and checked false.
        isCheckBoxEnabled = childAttrs.getBoolean(6, true);
        isChecked = childAttrs.getBoolean(5,false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(md.svs.app.R.layout.check_box_customed, this, true);
        main_layout = relativeLayout.findViewById(md.svs.app.R.id.main_layout);
        backgroundImage = main_layout.findViewById(md.svs.app.R.id.background_image);
        foregroundImage = main_layout.findViewById(md.svs.app.R.id.foreground_image);
        button = main_layout.findViewById(md.svs.app.R.id.button_checkbox);

        drawableBackChecked = CommonUtils.getDrawableOrDefault(mContext,
                childAttrs.getDrawable(0), CommonUtils.DEFAULT_IMAGE_NAME);

        drawableForeChecked = CommonUtils.getDrawableOrDefault(mContext,
            childAttrs.getDrawable(3), CommonUtils.DEFAULT_IMAGE_NAME);

        drawableBackUnchecked = CommonUtils.getDrawableOrDefault(mContext,
            childAttrs.getDrawable(1), CommonUtils.DEFAULT_IMAGE_NAME);

        drawableForeUnchecked = CommonUtils.getDrawableOrDefault(mContext,
            childAttrs.getDrawable(4), CommonUtils.DEFAULT_IMAGE_NAME);

        drawableButton = CommonUtils.getDrawableOrDefault(mContext,
            childAttrs.getDrawable(2), "transparent_background_ripple");

        // The checked background is set here, before setChecked, because setChecked skips the
        // background when both background drawables are equal; without this step that case would
        // keep the layout's own background.
        button.setBackground(drawableButton);
        backgroundImage.setBackground(drawableBackChecked);

        setEnabled(isCheckBoxEnabled);
        setChecked(isChecked);
        // Installs the toggle listener with no extra action, so clicks flip the state even if
        // setCheckBoxAction is never called.
        setCheckBoxAction(null);

        // Recycled only after every attribute read above, so the TypedArray is not used
        // afterwards.
        childAttrs.recycle();
    }
    public CheckBoxCustomed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Only dims the inflated layout to half alpha and stores the flag; it does not call the
     * superclass, so the view's own enabled state and the button's click handling stay as they
     * were.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            main_layout.setAlpha(1.0f);
        } else {
            main_layout.setAlpha(0.5f);
        }
        isCheckBoxEnabled = enabled;
    }

    public void checkBoxPressed() {
        setChecked(!isChecked);
    }

    /***
     * custom set of onClick listener that toggles the checkbox before running the given action
     */
    public void setCheckBoxAction(View.OnClickListener clickListener) {
        // Each call replaces the previous listener, and the toggle always runs first, so inside
        // the given action isChecked already holds the new value.
        CompositeOnClickListener compositeOnClickListener = new CompositeOnClickListener(clickListener);
        button.setOnClickListener(compositeOnClickListener);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCheckBoxEnabled() {
        return isCheckBoxEnabled;
    }

    /**
     * Updates the images before storing the flag; for example, setChecked(false) shows the
     * unchecked foreground and, when the two backgrounds differ, the unchecked background.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            if (!drawableBackChecked.equals(drawableBackUnchecked)) {
                backgroundImage.setBackground(drawableBackChecked);
            }
            foregroundImage.setImageDrawable(drawableForeChecked);
        } else {
            if (!drawableBackChecked.equals(drawableBackUnchecked)) {
                backgroundImage.setBackground(drawableBackUnchecked);
            }
            foregroundImage.setImageDrawable(drawableForeUnchecked);
        }
        this.isChecked = checked;
    }

    /**
     * Wrapper class for View.OnClickListener. This class overrides the original onClick method and
     * performs checkbox pressed action and then it runs the original onClick action
     */
    private class CompositeOnClickListener implements View.OnClickListener {

        View.OnClickListener listener;

        public CompositeOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            checkBoxPressed();

            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
