/*
 * Builds a composite text field inside this RelativeLayout: an edit box with a main hint, and a
 * small label that appears once the box holds text. It can also hold an optional left text or
 * blank block, an optional button, a password eye toggle and a bottom divider. The two-argument
 * constructor reads XML attributes, converts sizes, wires the child views, then applies
 * ellipsizing and finally the eye toggle, so a later step can override the input type set earlier.
 * One text watcher drives label visibility, clears error colors on every edit and notifies an
 * optional TextListener. Error highlighting paints label, text, hint and divider red and is undone
 * by comparing against the colors saved during inflation.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.Utils;

import eu.obdenia.app.R;

import java.lang.reflect.Field;

public class EditTextSpecialHint extends RelativeLayout {

    private static final String TAG = "EditTextSpecialHint";

    private static final int DEFAULT_MARGIN_SIZE = 0;
    private static final int DEFAULT_TEXT_SIZE = 15;

    /**
     * Holds the return value of inflating with attachToRoot true, which is this view itself, so
     * findViewById through it searches the inflated children.
     */
    private RelativeLayout layout;
    String mainHintText;
    String specialHintText;

    private TextListener textListener;

    String textOfEditText;
    private Context mContext;

    public AppCompatEditText editText;
    TextView leftBlankOrText;

    public TextView specialHintTextView;
    private Button buttonEditText;
    public CheckableImageView pwdEye;

    int editTMarginLeft;
    int editTMarginRight;
    int editTMarginTop;
    int editTMarginBottom;

    private boolean buttonEnabled;
    private boolean editTextEnabled;
    private boolean specialBehavior;


    private boolean showLeftBlank;

    private View bottomDivider;

    /**
     * Never reassigned in this class, so the whole-field click handler is installed whenever the
     * edit box starts enabled.
     */
    private boolean WHOLE_FIELD_ACTIVE = true;

    boolean toMakeElipsized = true;
    boolean pwdToggle = false;
    /**
     * True means the password is masked; it starts true so password fields open hidden, and each
     * eye click flips it.
     */
    boolean pwdChecked = true;

    /**
     * Guards the layout switch in setTextOfLeftBlankOrText so it runs only on the first call.
     */
    boolean leftBlankOrTextWasInit = false;


    int editTextColor;

    int specialHintTextColor;
    int dividerColor;


    private int mainHintTextColor;
    int highlightErrorColor;

    /**
     * Sets only the context; layout inflation and child lookup happen only in the two-argument
     * constructor, so methods touching child views need that constructor to have run.
     */
    public EditTextSpecialHint(Context context) {
        super(context);
        mContext = context;
    }


    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public EditTextSpecialHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.EditTextSpecialHint);

        textOfEditText = a.getString(R.styleable.EditTextSpecialHint_text_to_display_etf);

        mainHintText = a.getString(R.styleable.EditTextSpecialHint_android_hint);
        specialHintText = a.getString(R.styleable.EditTextSpecialHint_special_hint_id);

        pwdToggle = a.getBoolean(R.styleable.EditTextSpecialHint_pwd_toggle, false);


        // Null attributes become empty strings so later isEmpty and equals calls need no null
        // checks.
        textOfEditText = textOfEditText == null ? "" : textOfEditText;
        mainHintText = mainHintText == null ? "" : mainHintText;
        specialHintText = specialHintText == null ? "" : specialHintText;

        editTextEnabled = a.getBoolean(R.styleable.EditTextSpecialHint_editTextEnabled, true);
        buttonEnabled = a.getBoolean(R.styleable.EditTextSpecialHint_buttonEnabled, false);

        // special behavior: the divider is shown only while the field is focused
        specialBehavior = a.getBoolean(R.styleable.EditTextSpecialHint_specialBehavior, false);

        // Sizes arrive in pixels and are divided by density, then applied later as DIP, so they
        // render at the declared pixel size. For example, 30 px at density 2.0 gives 15, shown as
        // 15 dp, which is 30 px. Without the attribute, 15 dp is used.
        float textSizeETF = a.hasValue(R.styleable.EditTextSpecialHint_textSizeETF) ? convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_textSizeETF, DEFAULT_TEXT_SIZE), mContext) : DEFAULT_TEXT_SIZE;
        float hintSize = a.hasValue(R.styleable.EditTextSpecialHint_labelSizeETF) ? convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_labelSizeETF, DEFAULT_TEXT_SIZE), mContext) : DEFAULT_TEXT_SIZE;

        // -1 means no attribute was given; the text size of the left block is then left as the
        // layout sets it.
        float leftBlankSpaceSize = a.hasValue(R.styleable.EditTextSpecialHint_leftBlankSizeETF) ? convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_leftBlankSizeETF, -1), mContext) : -1;


        // Falls back to TYPE_CLASS_TEXT when no input type is declared.
        int inputType = a.getInt(R.styleable.EditTextSpecialHint_editTextInputType, EditorInfo.TYPE_CLASS_TEXT);

        editTextColor = a.getColor(R.styleable.EditTextSpecialHint_editTextColor, Color.BLACK);
        specialHintTextColor = a.getColor(R.styleable.EditTextSpecialHint_labelTextColor, Color.BLACK);
        mainHintTextColor = a.getColor(R.styleable.EditTextSpecialHint_android_textColorHint, Color.GRAY);

        highlightErrorColor = Color.RED;


        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (RelativeLayout) li.inflate(md.svs.app.R.layout.edittext_special_hint, this, true);

        leftBlankOrText = (TextView) layout.findViewById(md.svs.app.R.id.edit_text_left_blank_space);

        if (leftBlankSpaceSize != -1) leftBlankOrText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftBlankSpaceSize);


        showLeftBlank = a.getBoolean(R.styleable.EditTextSpecialHint_leftBlankVisible, false);
        toMakeElipsized = a.getBoolean(R.styleable.EditTextSpecialHint_isElipsized, true);

        if (showLeftBlank) {
            showLeftBlank(true);
        }

        // A missing width attribute yields 0, which skips setLeftBlankByInt and keeps the layout
        // width.
        float leftBlankWidth = convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_leftBlankWidthETF, 0), mContext);
        if (leftBlankWidth > 0) {
            setLeftBlankByInt((int) leftBlankWidth);
        }


        specialHintTextView = (TextView) layout.findViewById(md.svs.app.R.id.special_hint_text_view);
        // The label starts INVISIBLE rather than GONE, so it keeps its space and the box does not
        // shift when it appears.
        specialHintTextView.setVisibility(INVISIBLE);
        specialHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hintSize);

        specialHintTextView.setTextColor(specialHintTextColor);

        editText = (AppCompatEditText) layout.findViewById(md.svs.app.R.id.edit_text_field);
        pwdEye = (CheckableImageView) layout.findViewById(md.svs.app.R.id.pwdEye);


        bottomDivider = layout.findViewById(md.svs.app.R.id.bottom_divider_horizontal);
        // The divider color starts as black, then takes the layout's solid color if its background
        // is a ColorDrawable, then the attribute overrides both. The result is saved for
        // unHighlightError.
        dividerColor = Color.BLACK;
        Drawable background = bottomDivider.getBackground();
        if (background instanceof ColorDrawable) {
            dividerColor = ((ColorDrawable) background).getColor();
        }

        dividerColor = a.getColor(R.styleable.EditTextSpecialHint_android_divider, dividerColor);

        bottomDivider.setBackgroundColor(dividerColor);
        // With specialBehavior, only the focus listener from setElipsized shows the divider again,
        // and that listener exists only when ellipsizing is on and the field is enabled.
        if (specialBehavior) {
            hideDivider();
        }


        buttonEditText = (Button) layout.findViewById(md.svs.app.R.id.button_edit_text);
        if (buttonEnabled) {
            buttonEditText.setEnabled(true);
            buttonEditText.setVisibility(VISIBLE);
        }



        Log.d("edit_t", "main");
        // A declared type of 128 is handled as a password: ellipsizing is turned off, the input
        // class becomes plain text and masking comes from PasswordTransformationMethod, because
        // pwdChecked starts true.
        if (inputType == 128) {
            toMakeElipsized = false;
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
        } else {
            editText.setInputType(inputType);
        }
        specialHintTextView.setText(specialHintText);
        // The divider is removed when the label text equals that string resource.
        if (getContext().getString(md.svs.app.R.string.order_passenger_data_additional_info).equals(specialHintText)) bottomDivider.setVisibility(View.GONE);


        editText.setHint(mainHintText);
        editText.setHintTextColor(mainHintTextColor);


        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeETF);
        editText.setTextColor(editTextColor);

        // The watcher is attached before the initial text is set, so setText below already runs
        // it; textListener is still null here, so no callback fires.
        initEditText();


        editText.setEnabled(editTextEnabled);
        editText.setClickable(editTextEnabled);
        editText.setFocusable(editTextEnabled);


        if (textOfEditText != null && !textOfEditText.isEmpty()) {
            editText.setText(textOfEditText);

            showHint(true);
        }


        // Tapping anywhere on the container focuses the edit box and asks the input method to show
        // the keyboard with SHOW_IMPLICIT. It is installed only if the box was enabled at
        // inflation.
        if (WHOLE_FIELD_ACTIVE && editTextEnabled) {
            setOnClickListener(v -> {
                editText.setFocusableInTouchMode(editTextEnabled);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            });
        }

        // Margins stay in raw pixels and are applied identically to the edit box and the label so
        // their edges line up.
        editTMarginLeft = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTMarL, 0);
        editTMarginRight = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTMarR, 0);
        editTMarginTop = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTMarT, 0);
        editTMarginBottom = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTMarB, 0);

        CommonUtils.setMargins(editText, editTMarginLeft, editTMarginTop, editTMarginRight, editTMarginBottom);
        CommonUtils.setMargins(specialHintTextView, editTMarginLeft, editTMarginTop, editTMarginRight, editTMarginBottom);

        // Runs after the margins are set and is skipped for the password case, where
        // toMakeElipsized was cleared.
        if (toMakeElipsized) {
            setElipsized(true);
        }

        a.recycle();
        // Called last, so when pwdToggle is set its plain-text class and masking replace whatever
        // input type was applied above.
        setUpPwdEye();
    }

    /**
     * Like the one-argument constructor, this sets only the context and inflates nothing.
     */
    public EditTextSpecialHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    /**
     * With pwdToggle, shows the eye, syncs its checked state, applies masking from pwdChecked and
     * installs a click that flips pwdChecked and swaps the transformation. The input class is
     * always plain text. Otherwise the eye is hidden and its click handler removed.
     */
    private void setUpPwdEye() {
        if (pwdToggle) {
            pwdEye.setChecked(pwdChecked);
            pwdEye.setVisibility(VISIBLE);
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
            pwdEye.setOnClickListener(v -> {
                pwdEye.setChecked(pwdChecked = !pwdChecked);
                if (pwdChecked) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setTransformationMethod(null);
                }
            });
        } else {
            pwdEye.setVisibility(GONE);
            pwdEye.setOnClickListener(null);
        }
    }

    public void hideDivider() {
        bottomDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * True forces a single line with an end ellipsis and horizontal scrolling. It then installs
     * the focus listener only while the box is enabled, and clears it otherwise. False only
     * records the flag and leaves the earlier settings in place.
     */
    public void setElipsized(boolean elipsized) {
        toMakeElipsized = elipsized;
        if (elipsized) {
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setSingleLine(true);
            editText.setLines(1);
            editText.setHorizontallyScrolling(true);

            if (editTextEnabled) {
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (editText.isFocused()) {
                        // While focused the ellipsis is dropped so the full text is visible during
                        // editing.
                        editText.setEllipsize(null);
                        // The hint is shortened to fit the box and written back into mainHintText,
                        // so the shortened hint replaces the original for every later focus.
                        mainHintText = Utils.getEllipsizedString(mainHintText, editText, TextUtils.TruncateAt.END);
                        Log.d(TAG, "EditTextSpecialHint: "+ mainHintText);

                        setMainHintText(mainHintText);

                        if (specialBehavior) {
                            showDivider();
                        }
                    } else {
                        editText.setEllipsize(TextUtils.TruncateAt.END);
                        if (specialBehavior) {
                            hideDivider();
                        }
                    }
                    // Re-applies the stored enabled state after each focus change.
                    editText.setEnabled(editTextEnabled);
                    editText.setFocusable(editTextEnabled);
                    editText.setClickable(editTextEnabled);
                });
            } else {
                editText.setOnFocusChangeListener(null);
            }
        }
    }

    /**
     * True masks or shows the text according to the current eye state; false always shows plain
     * text. Both set the input class to plain text.
     */
    public void setEditTextInputPasswordType(boolean on) {
        Log.d("edit_t", "setEditTextInputPasswordType " + on);
        if (on) {
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTransformationMethod(null);
        }
    }

    /**
     * False returns to plain text, discarding any earlier class such as phone.
     */
    public void setEditTextInputNumbersType(boolean on) {
        if (on) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        Log.d("edit_t", "setEditTextInputNumbersType " + on);
        Log.d("edit_t", "real " + editText.getInputType());

    }

    public void setEditTextInputPhone() {
        Log.d("edit_t", "setEditTextInputPhone");
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    public void setSpecialHintText(String hint) {
        specialHintText = hint;
        specialHintTextView.setText(hint);
    }

    public void setMainHintText(String hint) {
        mainHintText = hint;
        editText.setHint(hint);
    }


    /**
     * Reads the cursor resource id from a private TextView field by reflection and tints that
     * drawable with SRC_IN. It then stores it into the editor's private cursor drawable array. Any
     * exception is swallowed, leaving the cursor unchanged if it happens before the final set.
     */
    public static void setCursorColor(EditText et, @ColorInt int color) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(et);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(et);

            // Get the drawable and set a color filter
            Drawable drawable = ContextCompat.getDrawable(et.getContext(), drawableResId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Both slots of the array get the same tinted drawable.
            Drawable[] drawables = {drawable, drawable};

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Exception ignored) {
        }
    }


    /**
     * Shows the left block with the given text. On the first call only, it also resizes the block
     * to wrap its content, moves the left margin from the edit box onto the block and re-anchors
     * the label.
     */
    public void setTextOfLeftBlankOrText(SpannableString text) {
        leftBlankOrText.setVisibility(View.VISIBLE);
        leftBlankOrText.setText(text);
        if (!leftBlankOrTextWasInit) {
            ViewGroup.LayoutParams params = leftBlankOrText.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            leftBlankOrText.setLayoutParams(params);

            CommonUtils.setMargins(editText, 0, editTMarginTop, editTMarginRight, editTMarginBottom);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) leftBlankOrText.getLayoutParams();

            // Keeps the block's current top and right margins, taking left and bottom from the
            // attribute margins.
            CommonUtils.setMargins(leftBlankOrText, editTMarginLeft, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, editTMarginBottom);

            RelativeLayout.LayoutParams relParams =
                    (RelativeLayout.LayoutParams) specialHintTextView.getLayoutParams();
            // The label drops its right-of and end-of anchors and is pinned to the parent's right
            // edge instead.
            relParams.removeRule(RelativeLayout.RIGHT_OF);
            relParams.removeRule(RelativeLayout.END_OF);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            specialHintTextView.setLayoutParams(relParams);
            leftBlankOrTextWasInit = true;
        }


    }

    public void setActionOnLeftBlankOrText(OnClickListener onClickListener) {
        leftBlankOrText.setOnClickListener(onClickListener);
    }


    /**
     * Re-runs setElipsized so the focus listener is added or removed to match the new state. This
     * happens only while toMakeElipsized is true.
     */
    public void setETFEnable(boolean isEnabled) {
        editTextEnabled = isEnabled;
        editText.setEnabled(editTextEnabled);
        editText.setFocusable(editTextEnabled);
        editText.setClickable(editTextEnabled);
        setElipsized(toMakeElipsized);
    }


    /**
     * Uses the passed context for the disabled gray; false restores the three colors read from
     * attributes.
     */
    public void setDisabledColor(Context mContext, boolean isDisabled) {
        if (isDisabled) {
            specialHintTextView.setTextColor(ContextCompat.getColor(mContext, md.svs.app.R.color.gray_text_disabled));
            editText.setHintTextColor(ContextCompat.getColor(mContext, md.svs.app.R.color.gray_text_disabled));
            editText.setTextColor(ContextCompat.getColor(mContext, md.svs.app.R.color.gray_text_disabled));
        } else {
            specialHintTextView.setTextColor(specialHintTextColor);
            editText.setHintTextColor(mainHintTextColor);
            editText.setTextColor(editTextColor);
        }


    }

    private static float convertPixelsToDpByDensityDpi(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    private static float convertPixelsToDpByDensity(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().density / (float) DisplayMetrics.DENSITY_DEFAULT);
    }


    /**
     * Divides by density: 45 px at density 3.0 gives 15.
     */
    private static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Zeroes the margins and shows the block before sizing it from a dimension resource.
     */
    public void setLeftBlankByDimenId(int dimenResourceId) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        leftBlankOrText.setVisibility(View.VISIBLE);
        CommonUtils.setViewWidthByDimenId(mContext, leftBlankOrText, dimenResourceId);
    }

    public final void setLeftBlankByInt(int width) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        leftBlankOrText.setVisibility(View.VISIBLE);
        CommonUtils.setViewWidthByInt(leftBlankOrText, width);
    }

    /**
     * Margins are zeroed whether the block is shown or removed.
     */
    public final void showLeftBlank(boolean leave) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        if (leave) leftBlankOrText.setVisibility(View.VISIBLE);
        else leftBlankOrText.setVisibility(View.GONE);
    }


    /**
     * Trims first, so whitespace-only text also counts as empty and triggers highlighting.
     */
    public void highlightIfEmpty() {
        String s = String.valueOf(editText.getText()).trim();
        if (s.isEmpty()) {
            highlightError();
        }
    }

    /**
     * Checks only this view's own visibility flag, not whether its parents are shown.
     */
    public boolean isVisibleAndEmpty() {
        String s = String.valueOf(editText.getText()).trim();
        return isVisible() && s.isEmpty();
    }

    /**
     * Overwrites all four colors; unHighlightError restores them from the saved fields.
     */
    public void highlightError() {
        specialHintTextView.setTextColor(highlightErrorColor);
        editText.setTextColor(highlightErrorColor);
        editText.setHintTextColor(highlightErrorColor);
        bottomDivider.setBackgroundColor(highlightErrorColor);
    }

    /**
     * Restores each part only if its color differs from the saved one. The hint color is restored
     * together with the text color, keyed on the text color alone. The divider's current color is
     * read from its ColorDrawable, or taken as black for any other background, and compared to
     * dividerColor.
     */
    public void unHighlightError() {
        if (specialHintTextView.getCurrentTextColor() != specialHintTextColor) {
            specialHintTextView.setTextColor(specialHintTextColor);
        }
        if (editText.getCurrentTextColor() != editTextColor) {
            editText.setTextColor(editTextColor);
            editText.setHintTextColor(mainHintTextColor);
        }

        Drawable background = bottomDivider.getBackground();
        int color = Color.BLACK;
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        }
        if (color != dividerColor) {
            bottomDivider.setBackgroundColor(dividerColor);
        }
    }


    public void setButtonListener(OnClickListener onClickListener) {
        buttonEditText.setOnClickListener(onClickListener);
    }


    public EditText getEditText() {
        return editText;
    }


    /**
     * Uses INVISIBLE rather than GONE so hiding the label does not move the edit box.
     */
    private void showHint(boolean show) {
        if (show) {
            specialHintTextView.setVisibility(VISIBLE);
        } else {
            specialHintTextView.setVisibility(INVISIBLE);
        }
    }


    //behavior for edit text field
    private void initEditText() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                unHighlightError();
                showHint(editText.getText().length() > 0);
                if (textListener != null) {
                    textListener.changed();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);

    }

    /**
     * Does not trim, so "  " is not empty here, while getTextETF returns "" for it.
     */
    public boolean isEmptyETF() {
        return editText.getText() == null || String.valueOf(editText.getText()).isEmpty();
    }

    public String getTextETF() {
        return editText.getText().toString().trim();
    }

    /**
     * Null becomes "". The watcher also runs on setText, and ellipsizing is re-applied, which
     * reinstalls the focus listener when enabled.
     */
    public void setTextETF(String text) {
        if (text == null) text = "";
        editText.setText(text);
        showHint(!text.isEmpty());
        setElipsized(toMakeElipsized);
    }

    /**
     * Same as setTextETF, then puts the drawable at the start edge with 8 px padding; an iconId of
     * 0 shows no drawable.
     */
    public void setTextETF(String text, int iconId) {
        if (text == null) text = "";
        editText.setText(text);
        showHint(!text.isEmpty());
        setElipsized(toMakeElipsized);
        editText.setCompoundDrawablePadding(8);
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
    }

    /**
     * Called on every text change, including programmatic ones, once a listener has been set.
     */
    public interface TextListener {
        void changed();
    }

}
