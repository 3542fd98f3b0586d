/*
 * Implements a two-option radio control: two buttons, each paired with an image and a label, plus
 * a bottom divider that also serves as an error indicator. The selection is kept in chosenItem as
 * 0, 1, or -1 for none. switchRadioButton sets it together with the images, and a click calls that
 * method first and then reports the same index to the registered Listener. Active and inactive
 * images are looked up by drawable name on every switch. Only the two-argument constructor
 * inflates the layout and wires the clicks.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CustomDoubleRadioButton extends RelativeLayout {
    Button firstButton;
    Button secondButton;
    ImageView firstImage;
    ImageView secondImage;
    TextView firstText;
    TextView secondText;
    private View bottomDivider;
    String firstElementText = "";
    String secondElementText = "";
    String drawableActiveName;
    String drawableDisName;
    private Context mContext;

    private Listener listener;

    private int dividerColor;
    int highlightErrorColor = Color.RED;

    /**
     * -1 means nothing is chosen, and it stays so until a click or a switch call.
     */
    int chosenItem = -1;

    public CustomDoubleRadioButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomDoubleRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;

        TypedArray childAttrs = mContext.obtainStyledAttributes(
                attributeSet, R.styleable.CustomDoubleRadioButton);

        firstElementText = CommonUtils.getStylableString(childAttrs, 2, "");
        secondElementText = CommonUtils.getStylableString(childAttrs, 3, "");

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(md.svs.app.R.layout.custom_double_radio_button, this, true);

        drawableActiveName = childAttrs.getString(0);
        drawableDisName = childAttrs.getString(1);

        // Missing attributes fall back to fixed drawable names, which getDrawableByNameOrDefault
        // then resolves.
        if (drawableActiveName == null) drawableActiveName = "custom_radio_button_active";
        if (drawableDisName == null) drawableDisName = "custom_radio_button_dis";

        firstButton = relativeLayout.findViewById(md.svs.app.R.id.first_element_button);
        firstImage = relativeLayout.findViewById(md.svs.app.R.id.first_element_image);
        // Both images start inactive, matching the chosenItem of -1.
        firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        firstText = relativeLayout.findViewById(md.svs.app.R.id.first_element_text);
        firstText.setText(firstElementText);

        secondButton = relativeLayout.findViewById(md.svs.app.R.id.second_element_button);
        secondImage = relativeLayout.findViewById(md.svs.app.R.id.second_element_image);
        secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        secondText = relativeLayout.findViewById(md.svs.app.R.id.second_element_text);
        secondText.setText(secondElementText);

        bottomDivider = relativeLayout.findViewById(md.svs.app.R.id.bottom_divider_horizontal);

        // The divider color from the layout is captured here if it is a plain ColorDrawable,
        // otherwise black; every switch restores this color, which clears a red set by
        // highlightError.
        dividerColor = Color.BLACK;
        Drawable drawable = bottomDivider.getBackground();
        if (drawable instanceof ColorDrawable) {
            ColorDrawable cd = (ColorDrawable) drawable;
            dividerColor = cd.getColor();
        }
        bottomDivider.setBackgroundColor(dividerColor);

        // The visual switch runs before the listener, so the listener already sees getChosenItem
        // equal to the clicked index.
        firstButton.setOnClickListener((view) -> {
            switchRadioButton(0);
            if (listener != null) {
                listener.onClicked(0);
            }
        });

        secondButton.setOnClickListener((view) -> {
            switchRadioButton(1);
            if (listener != null) {
                listener.onClicked(1);
            }
        });

        childAttrs.recycle();
    }
    public CustomDoubleRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public int getChosenItem() {
        return chosenItem;
    }

    /**
     * Stores the index without touching the images or the divider, so the shown state can differ
     * from getChosenItem until a switch call.
     */
    public void setChosenItem(int chosenItem) {
        this.chosenItem = chosenItem;
    }

    public interface Listener {
        void onClicked(int itemNumber);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setNoneSelected() {
        switchRadioButton(-1);
    }

    /**
     * Any value other than 0 or 1 shows both images inactive but is still stored as given; for
     * example, 5 leaves both images inactive and getChosenItem returns 5.
     */
    public void switchRadioButton(int itemButtonNumber) {
        bottomDivider.setBackgroundColor(dividerColor);
        chosenItem = itemButtonNumber;
        if (itemButtonNumber == 0) {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        } else if (itemButtonNumber == 1) {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
        } else {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        }
    }

    /**
     * Same as switchRadioButton but also disables the opposite button so it can no longer be
     * clicked; no method here enables it again, and a value other than 0 or 1 disables neither
     * button.
     */
    public void switchAndDisableRadioButton(int itemButtonNumber) {
        bottomDivider.setBackgroundColor(dividerColor);
        chosenItem = itemButtonNumber;
        if (itemButtonNumber == 0) {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondButton.setEnabled(false);
        } else if (itemButtonNumber == 1) {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            firstButton.setEnabled(false);
        } else {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        }
    }

    /**
     * Returns the same field as getChosenItem.
     */
    public int getSelectedButtonNumber() {
        return chosenItem;
    }

    /**
     * The red color lasts only until the next switch call, which resets the divider.
     */
    public void highlightError() {
        bottomDivider.setBackgroundColor(highlightErrorColor);
    }
}
