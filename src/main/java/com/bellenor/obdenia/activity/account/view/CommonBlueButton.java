/*
 * Wraps a single inflated button as a reusable view whose text, text color and background come
 * from the CommonBlueButton attributes. The two-argument constructor reads these attributes,
 * applies them and recycles them. The listener and text setters then act on that button, which the
 * other two constructors never inflate, leaving it null.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CommonBlueButton extends RelativeLayout {
    private final Context mContext;

    Button button;
    int textColor;

    public CommonBlueButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommonBlueButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;

        TypedArray childAttrs = mContext.obtainStyledAttributes(
                attributeSet, R.styleable.CommonBlueButton);

        // A missing text attribute becomes an empty string, so setText never receives null.
        String stringText = childAttrs.getString(5);

        if (stringText == null) {
            stringText = "";
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(md.svs.app.R.layout.common_blue_button, this, true);
        button = relativeLayout.findViewById(md.svs.app.R.id.main_button);
        // The layout's own text color serves as the default, so it is kept when attribute 6 is
        // absent.
        textColor = button.getCurrentTextColor();
        textColor = childAttrs.getColor(6, textColor);
        button.setTextColor(textColor);

        String drawableName = childAttrs.getString(1);
        // Without a drawable name the button keeps the background from the inflated layout.
        if (drawableName != null) {
            Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, drawableName);
            button.setBackground(drawable);
        }

        button.setText(stringText);
        childAttrs.recycle();
    }

    public Button getButton() {
        return button;
    }

    public void setButtonListener(OnClickListener clickListener) {
        button.setOnClickListener(clickListener);
    }

    public void setButtonText(String buttonText) {
        button.setText(buttonText);
    }

    public CommonBlueButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
}
