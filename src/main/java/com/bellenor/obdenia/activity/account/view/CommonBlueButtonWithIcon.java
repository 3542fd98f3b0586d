/*
 * Builds a button view from an inflated layout that holds a clickable layer, an icon, a main text
 * and an optional second line. The two-argument constructor reads the CommonBlueButton attributes
 * and resolves a main and a second background name and a main and a second text color. It keeps
 * these in fields so that switchBackgroundToSecond and switchTextColorToSecond can flip between
 * each pair later. The other methods adjust the text, icon, alignment and listener on the views
 * found there. Only the two-argument constructor inflates the layout; the other constructors leave
 * every view field null.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CommonBlueButtonWithIcon extends RelativeLayout {
    private static final String TAG = "CommonBlueButtonWithIco";
    private final Context mContext;

    View button;
    TextView textView;
    TextView textView2;
    RelativeLayout layout;
    ImageView imageView;
    int textColorMain;
    int textColorSecond;
    String drawableButtonNameMain;
    String drawableButtonNameSecond;

    public CommonBlueButtonWithIcon(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommonBlueButtonWithIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;

        TypedArray childAttrs = mContext.obtainStyledAttributes(
                attributeSet, R.styleable.CommonBlueButton);

        String stringText = childAttrs.getString(5);

        if (stringText == null) {
            stringText = "";
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (RelativeLayout) inflater.inflate(md.svs.app.R.layout.common_blue_button_with_icon, this, true);
        button = layout.findViewById(md.svs.app.R.id.button_layer);
        imageView = layout.findViewById(md.svs.app.R.id.button_icon);
        textView = layout.findViewById(md.svs.app.R.id.button_text);
        textView2 = layout.findViewById(md.svs.app.R.id.button_text_2);

        textColorMain = textView.getCurrentTextColor();
        textColorMain = childAttrs.getColor(6, textColorMain);
        // The second color falls back to the already resolved main color, so when only attribute 6
        // is set both colors equal it and switching shows no change.
        textColorSecond = childAttrs.getColor(7, textColorMain);
        textView.setTextColor(textColorMain);

        drawableButtonNameMain = childAttrs.getString(1);
        drawableButtonNameSecond = childAttrs.getString(2);

        // setTextSize with a plain number uses scaled pixels, so this flag sets the main text to
        // 14sp.
        if (childAttrs.getBoolean(4, false)) {
            textView.setTextSize(14);
        }

        // A missing main name resets both names to the default even if a second name was given; a
        // missing second name copies the main one, so switching then shows the same background.
        if (drawableButtonNameMain == null) {
            drawableButtonNameMain = CommonUtils.DEFAULT_IMAGE_NAME;
            drawableButtonNameSecond = CommonUtils.DEFAULT_IMAGE_NAME;
        } else if (drawableButtonNameSecond == null) {
            drawableButtonNameSecond = drawableButtonNameMain;
        }

        // Only the main background is applied at start; the second name is resolved by name only
        // when switchBackgroundToSecond(true) runs.
        Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, drawableButtonNameMain);
        button.setBackground(drawable);

        textView.setText(stringText);
        childAttrs.recycle();
    }

    /**
     * With false, the text fills the width, aligns to the start and is re-anchored to the
     * guideline with medium padding. With true, only the width on the existing params changes to
     * wrap content and is not reapplied, so a constraint set by an earlier false call stays.
     */
    public void setHorizontalGravity(boolean enable) {
        if (enable == false) {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(params);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        
            // The button layer in the layout must be a ConstraintLayout; its constraints are
            // copied into the set, edited and applied back.
            ConstraintLayout constraintLayout = layout.findViewById(md.svs.app.R.id.button_layer);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            Guideline guideline = layout.findViewById(md.svs.app.R.id.guideline);

            constraintSet.clear(textView.getId(), ConstraintSet.START);
            constraintSet.connect(textView.getId(), ConstraintSet.START, guideline.getId(), ConstraintSet.START,
                    mContext.getResources().getDimensionPixelSize(md.svs.app.R.dimen.padding_size_medium));
            constraintSet.applyTo(constraintLayout);
        } else {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void switchBackgroundToSecond(boolean toSecond) {
        if (toSecond) {
            Drawable drawable = CommonUtils.getDrawableByNameOrDefault(mContext, drawableButtonNameSecond);
            button.setBackground(drawable);
        } else {
            Drawable drawable = CommonUtils.getDrawableByNameOrDefault(mContext, drawableButtonNameMain);
            button.setBackground(drawable);
        }
    }

    /**
     * Only the main text changes color; the second line keeps its own color.
     */
    public void switchTextColorToSecond(boolean toSecond) {
        if (toSecond) {
            textView.setTextColor(textColorSecond);
        } else {
            textView.setTextColor(textColorMain);
        }
    }

    public CommonBlueButtonWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Empty text hides the second line with GONE, so it takes no space; non-empty text is shown on
     * one line and cut with an end ellipsis. The text must be non-null because isEmpty is called
     * on it.
     */
    public void setTextSecondLine(String text) {
        Log.d(TAG, "setTextSecondLine: " + text);

        if (!text.isEmpty()) {
            textView2.setVisibility(View.VISIBLE);

            textView2.setText(text);
            textView2.setMaxLines(1);
            textView2.setEllipsize(TextUtils.TruncateAt.END);

        } else {
            textView2.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setTextSecondLine without setting one line and the end ellipsis; text must be non-null here too.
     */
    public void setTextSecondLineFull(String text) {
        // A one-line limit and ellipsis set by an earlier setTextSecondLine call stay in effect
        // here.
        if (!text.isEmpty()) {
            textView2.setText(text);
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
    }

    public View getButton() {
        return button;
    }

    public void setButtonListener(OnClickListener clickListener) {
        button.setOnClickListener(clickListener);
    }

    public void setButtonText(String buttonText) {
        textView.setText(buttonText);
    }

    /**
     * A null icon hides the image entirely with GONE instead of only clearing it.
     */
    public void setIcon(Drawable icon) {
        if (icon == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(icon);
        }

    }

    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }
}
