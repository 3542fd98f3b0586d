/*
 * Lets the user choose how many adults, teens and toddlers will fly and whether the cabin is
 * economy or business, then hands that choice back to the screen that started it. onCreate seeds
 * the counters and cabin class from the launching Intent's extras, wires the plus, minus and
 * class-tab clicks, and paints the controls. Each plus or minus handler guards its own bound,
 * updates its counter text and repaints the button colours. Accept writes the four values back
 * under the same extra keys and finishes with RESULT_OK.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;

import md.svs.app.R;

public class SearchMainScreenPlanePassengersActivity extends BaseActivityNew {
    
    /**
     * These keys serve for both input and result: the caller sets them on the launch Intent and
     * reads the same keys from the returned one.
     */
    public static final String IS_BUSINESS_CLASS = "IS_BUSINESS_CLASS";
    public static final String AMOUNT_OF_ADULTS = "AMOUNT_OF_ADULTS";
    public static final String AMOUNT_OF_TEENS = "AMOUNT_OF_TEENS";
    public static final String AMOUNT_OF_TODDLERS = "AMOUNT_OF_TODDLERS";

    TextView minusLine1;
    TextView minusLine2;
    TextView minusLine3;
    TextView plusLine1;
    TextView plusLine2;
    TextView plusLine3;
    TextView textLine1;
    TextView textLine2;
    TextView textLine3;
    TextView economyText;
    TextView businessText;
    View economyUnderline;
    View businessUnderline;
    CommonBlueButton acceptButton;
    /**
     * These defaults match the getXxxExtra fallbacks in onCreate: one adult, no teens or toddlers,
     * economy.
     */
    boolean isFirstClass = false;
    int amountOfAdults = 1;
    int amountOfTeens = 0;
    int amountOfToddlers = 0;
    /**
     * This is the upper bound on adults plus teens plus toddlers. A plus action is allowed only
     * while the total is strictly below it, so with 4 the total can reach 4 but not 5.
     */
    int LIMIT_OF_PASSENGERS = 4;

    /**
     * Builds an Intent with no extras, so the screen opens with the defaults (1 adult, economy)
     * unless the caller adds the keys above.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SearchMainScreenPlanePassengersActivity.class);
    }

    @Override
    public void initialActivityConfig() {

        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before setMidContentView and before every findViewById
        // below, since all view fields come from middlePartView.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.select_amount_of_passengers_plane, null, false);
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());

        setMidContentView(middlePartView);
        setActivityTitle(this.getString(R.string.select_amount_of_plane_passengers_title));

        // Incoming values are not checked against the bounds. For example, 3 adults and 2 teens
        // make a total of 5, which leaves all plus buttons grey and inactive until minus brings
        // the total back under 4.
        isFirstClass = getIntent().getBooleanExtra(IS_BUSINESS_CLASS,false);
        amountOfAdults = getIntent().getIntExtra(AMOUNT_OF_ADULTS,1);
        amountOfTeens = getIntent().getIntExtra(AMOUNT_OF_TEENS,0);
        amountOfToddlers = getIntent().getIntExtra(AMOUNT_OF_TODDLERS,0);

        minusLine1 = middlePartView.findViewById(R.id.amount_line_1_numbers_layout_minus);
        plusLine1 = middlePartView.findViewById(R.id.amount_line_1_numbers_layout_plus);
        textLine1 = middlePartView.findViewById(R.id.amount_line_1_numbers_layout_text);

        minusLine2 = middlePartView.findViewById(R.id.amount_line_2_numbers_layout_minus);
        plusLine2 = middlePartView.findViewById(R.id.amount_line_2_numbers_layout_plus);
        textLine2 = middlePartView.findViewById(R.id.amount_line_2_numbers_layout_text);

        minusLine3 = middlePartView.findViewById(R.id.amount_line_3_numbers_layout_minus);
        plusLine3 = middlePartView.findViewById(R.id.amount_line_3_numbers_layout_plus);
        textLine3 = middlePartView.findViewById(R.id.amount_line_3_numbers_layout_text);

        acceptButton = middlePartView.findViewById(R.id.accept_button);
        acceptButton.setButtonListener(view -> {acceptButtonAction();});
        economyText = middlePartView.findViewById(R.id.economy_type_text);
        businessText = middlePartView.findViewById(R.id.business_type_text);
        economyUnderline = middlePartView.findViewById(R.id.economy_type_underline);
        businessUnderline = middlePartView.findViewById(R.id.business_type_underline);

        textLine1.setText(""+amountOfAdults);
        textLine2.setText(""+amountOfTeens);
        textLine3.setText(""+amountOfToddlers);

        minusLine1.setOnClickListener(view -> {minus1Act();});
        minusLine2.setOnClickListener(view -> {minus2Act();});
        minusLine3.setOnClickListener(view -> {minus3Act();});

        plusLine1.setOnClickListener(view -> {plus1Act();});
        plusLine2.setOnClickListener(view -> {plus2Act();});
        plusLine3.setOnClickListener(view -> {plus3Act();});


        // Colours are applied only after all nine counter views are found, and the class tab only
        // after both texts and both underlines exist, since these methods touch those views.
        setColorsForAvailableButtons();

        if (isFirstClass){
            activateBusiness();
        } else {
            activateEconomy();
        }

        economyText.setOnClickListener(view -> activateEconomy());
        businessText.setOnClickListener(view -> activateBusiness());
    }


    /**
     * Adults never drop below one, while teens and toddlers in the next two handlers may reach
     * zero.
     */
    public void minus1Act()
    {
        if (amountOfAdults>1)
        {
            amountOfAdults--;
            textLine1.setText(""+amountOfAdults);
            setColorsForAvailableButtons();
        }
    }

    public void minus2Act()
    {
        if (amountOfTeens>=1)
        {
            amountOfTeens--;
            textLine2.setText(""+amountOfTeens);
            setColorsForAvailableButtons();
        }
    }
    public void minus3Act()
    {
        if (amountOfToddlers>=1)
        {
            amountOfToddlers--;
            textLine3.setText(""+amountOfToddlers);
            setColorsForAvailableButtons();
        }
    }

    /**
     * All three rows share one limit check, so any row can take the last free seat. For example, 2
     * adults and 1 teen make 3, which allows one more of any type, after which all plus buttons
     * turn grey.
     */
    public void plus1Act()
    {
        if (checkLessThanLimit())
        {
            amountOfAdults++;
            textLine1.setText(""+amountOfAdults);
            setColorsForAvailableButtons();
        }
    }
    public void plus2Act()
    {
        if (checkLessThanLimit())
        {
            amountOfTeens++;
            textLine2.setText(""+amountOfTeens);
            setColorsForAvailableButtons();
        }
    }
    public void plus3Act()
    {
        if (checkLessThanLimit())
        {
            amountOfToddlers++;
            textLine3.setText(""+amountOfToddlers);
            setColorsForAvailableButtons();
        }
    }
    /**
     * The selected class is shown only through colours, while isFirstClass is what Accept returns,
     * so the last tab tapped wins.
     */
    public void activateEconomy()
    {
        economyText.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        businessText.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        economyUnderline.setBackgroundColor(ContextCompat.getColor(this,R.color.intro_text_color));
        businessUnderline.setBackgroundColor(ContextCompat.getColor(this,R.color.gray_field_bg));
        isFirstClass = false;
    }

    public void activateBusiness ()
    {
        economyText.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        businessText.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        economyUnderline.setBackgroundColor(ContextCompat.getColor(this,R.color.gray_field_bg));
        businessUnderline.setBackgroundColor(ContextCompat.getColor(this,R.color.intro_text_color));
        isFirstClass = true;
    }

    /**
     * The colours only mirror the guards in the plus and minus handlers; a grey button stays
     * clickable, and its handler simply does nothing. Minus buttons are first all reset to grey
     * and then re-enabled one by one, so each call repaints from scratch whatever the previous
     * state was.
     */
    public void setColorsForAvailableButtons ()
    {
        //Enable PLUS buttons
        if (checkLessThanLimit())
        {
            plusLine1.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
            plusLine2.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
            plusLine3.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        }
        else
        {
            plusLine1.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
            plusLine2.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
            plusLine3.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        }
        //Gray out MINUS buttons
        minusLine1.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        minusLine2.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        minusLine3.setTextColor(ContextCompat.getColor(this,R.color.gray_text));

        //Enable MINUS buttons

        if (amountOfAdults>1)
        {
            // Adults use >1 to match the one-adult floor in minus1Act, while teens and toddlers
            // use >=1.
            minusLine1.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        }

        if (amountOfTeens>=1)
        {
            minusLine2.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        }

        if (amountOfToddlers>=1)
        {
            minusLine3.setTextColor(ContextCompat.getColor(this,R.color.intro_text_color));
        }
    }

    public boolean checkLessThanLimit()
    {
        // For example, 1+2+1 = 4 returns false, which blocks every further increase.
        int totalPassengers = amountOfAdults+amountOfTeens+amountOfToddlers;
        return totalPassengers<LIMIT_OF_PASSENGERS;

    }

    public void acceptButtonAction()
    {
        // Reuses the launching Intent rather than a new one, so any other extras the caller set
        // travel back alongside the four updated values.
        Intent intent = getIntent();
        intent.putExtra(IS_BUSINESS_CLASS,isFirstClass);
        intent.putExtra(AMOUNT_OF_ADULTS,amountOfAdults);
        intent.putExtra(AMOUNT_OF_TEENS,amountOfTeens);
        intent.putExtra(AMOUNT_OF_TODDLERS,amountOfToddlers);
        setResult(RESULT_OK, intent);
        finish();
    }
}
