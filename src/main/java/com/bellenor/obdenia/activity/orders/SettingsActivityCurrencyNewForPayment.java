/*
 * Shows a currency picker for payment, limited to the currency ids the caller passes in, and
 * returns the chosen id. createSettingsArrays walks ApiCurrency.ITEMS, skipping UNDEFINED and
 * offering only BYN in the Belarus region. It then keeps just the ids found in the caller's list,
 * filling the base class's idArray and textDictionary. onCreate must load that list before
 * building the arrays, and set activeId before setArrayAdapter.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.SharedPrefDb;

import java.util.ArrayList;

import md.svs.app.R;

public class SettingsActivityCurrencyNewForPayment extends SettingsActivityBaseClass {
    /**
     * CHOSEN_TAG carries the preselected currency id in; RESULT_TAG carries the picked id back
     * out.
     */
    public static String CHOSEN_TAG = "CHOSEN_TAG";
    public static String RESULT_TAG = "RESULT_TAG";
    public static int CURRENCY_ACTIVITY_FOR_PAYMENT = 20020;
    public static String CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT = "CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT";
    ArrayList<String> arrayOfCurrencies;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityCurrencyNewForPayment.class);
    }

    public void createSettingsArrays() {
        CharSequence[] currencyIds;
        CharSequence[] textArray;
        // Outside Belarus the arrays are one shorter than ITEMS to leave out UNDEFINED, so this
        // sizing relies on UNDEFINED appearing exactly once in ITEMS.
        if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
            currencyIds = new CharSequence[1];
            textArray = new CharSequence[1];
        } else {
            currencyIds = new CharSequence[ApiCurrency.ITEMS.size() - 1];
            textArray = new CharSequence[ApiCurrency.ITEMS.size() - 1];
        }

        int textArrayIndex = 0;

        for (int i = 0; i < ApiCurrency.ITEMS.size(); i++) {
            ApiCurrency item = ApiCurrency.ITEMS.get(i);
            if (item == ApiCurrency.UNDEFINED) {
                continue;
            }
            if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
                if (item == ApiCurrency.BYN) {
                    currencyIds[textArrayIndex] = ApiCurrency.BYN.getId();
                    textArray[textArrayIndex] = ApiCurrency.BYN.getId() + " - " + getString(R.string.BYN_currency_text);
                    textArrayIndex++;
                }
            } else {
                currencyIds[textArrayIndex] = item.getId();
                if (item == ApiCurrency.BYN) {
                    textArray[textArrayIndex] =  ApiCurrency.BYN.getId() + " - " + getString(R.string.BYN_currency_text);
                } else {
                    // BYN takes its label from a string resource, and every other currency takes
                    // its label from SharedPrefDb.
                    textArray[textArrayIndex] = SharedPrefDb.getCurrencyText(GC, item);
                }
                textArrayIndex++;
            }

        }

        // Only ids the caller passed survive, in ITEMS order. Example: ITEMS order X, Y, Z with
        // the caller passing [Z, X] gives the list X, Z.
        for (int i = 0; i < currencyIds.length; i++) {
            if (arrayOfCurrencies.contains(String.valueOf(currencyIds[i]))) {
                idArray.add(String.valueOf(currencyIds[i]));
                textDictionary.put(String.valueOf(currencyIds[i]), SpannableString.valueOf(String.valueOf(textArray[i])));
            }
        }
        // A separate copy, so that changes to the filtered list leave idArray intact.
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();
        // Returns the scroll view to the top after the base class resizes the views.
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        hideBottomBarLayout(true);
        hideTopLogo(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideRightSocialButton(true);
        showSmallTopBlank(true);
        setActivityTitle(getString(R.string.pay_activity_choose_currency));
        hideSearchField();
        // Must be loaded before createSettingsArrays, which calls contains on it.
        arrayOfCurrencies = (ArrayList<String>) getIntent().getSerializableExtra(CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT);
        createSettingsArrays();
        activeId = getIntent().getStringExtra(CHOSEN_TAG);
        setArrayAdapter();
    }

    @Override
    public void listViewButtonClick(String idArray, int position) {
        // The launching intent is reused as the result, so the extras the caller passed in come
        // back alongside RESULT_TAG.
        Intent result = getIntent();
        result.putExtra(RESULT_TAG, idArray);
        setResult(RESULT_OK, result);
        finish();
    }
}
