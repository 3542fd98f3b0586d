/*
 * Builds the settings list of three rows (language, currency, region), each with a label and the
 * current value, and rebuilds it in onCreate, on every resume and after a currency change, so the
 * values shown follow the stored settings. A tap opens that row's picker. Language and currency
 * answers come back through onActivityResult, which stores the choice. Region is opened without a
 * result and shows its new value when this screen resumes.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage;
import com.bellenor.obdenia.activity.orders.SettingsActivityCurrencyNewForPayment;
import com.bellenor.obdenia.api.ApiCurrency;

import java.util.ArrayList;

import md.svs.app.R;

/**
 * Settings root, the bottom bar's third button: the app's language, currency and region, each
 * showing its current value and opening its picker.
 */
public class SettingsActivityMainScreenNew extends SettingsActivityBaseClass {
    /**
     * Each id ties a row to its label, its value and its click handling; listViewButtonClick
     * compares the tapped row's id against them.
     */
    static final String LANGUAGE_ID = "language";
    static final String CURRENCY_ID = "currency";
    static final String REGION_ID = "region";

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityMainScreenNew.class);
    }

    /**
     * Fills the base class's idArray, textDictionary and additionalInfoDict in display order.
     * idArray is cleared first so repeated calls (onCreate, then onResume) don't add the rows
     * twice; the dictionaries are keyed by id, so their entries are simply replaced.
     * filteredIdArray is then set to a fresh copy of all three ids.
     */
    private void createSettingsArrays() {
        idArray.clear();
        idArray.add(LANGUAGE_ID);
        textDictionary.put(LANGUAGE_ID, SpannableString.valueOf(getString(R.string.order_lang)));
        additionalInfoDict.put(LANGUAGE_ID, SpannableString.valueOf(GC.getSharedPrefDb().getLanguageTextWithoutDefaultSign()));
        idArray.add(CURRENCY_ID);
        textDictionary.put(CURRENCY_ID, SpannableString.valueOf(getString(R.string.settings_currency)));
        additionalInfoDict.put(CURRENCY_ID, SpannableString.valueOf(getActiveCurrency()));
        idArray.add(REGION_ID);
        textDictionary.put(REGION_ID, SpannableString.valueOf(getString(R.string.settings_region)));
        additionalInfoDict.put(REGION_ID, SpannableString.valueOf(getRegionText()));
        filteredIdArray = new ArrayList<>(idArray);
    }

    /**
     * Maps the stored region id to its name; any id other than the three checked here gets the
     * "others" text.
     */
    private String getRegionText() {
        int region = GC.getChoosenRegion(this);
        if (region == SettingsActivityRegion.REGION_ID_BELARUS) return getString(R.string.region_belarus);
        if (region == SettingsActivityRegion.REGION_ID_RUSSIA) return getString(R.string.region_russia);
        if (region == SettingsActivityRegion.REGION_ID_UKRAINE) return getString(R.string.region_ukraine);
        return getString(R.string.region_others);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        hideBackButton(true);
        hideMidContentTitle(true);
        setActivityTitle(getString(R.string.nav_settings));
        hideSearchField();
        createSettingsArrays();
        setArrayAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so a value changed elsewhere, such as the region picked in
        // SettingsActivityRegion, shows on return.
        createSettingsArrays();
        setArrayAdapter();
    }

    @Override
    public void listViewButtonClick(String id, int which) {
        if (LANGUAGE_ID.equals(id)) {
            AccountActivityChooseLanguage.Companion.openLanguageActivity(this, getActiveLanguage());
        } else if (CURRENCY_ID.equals(id)) {
            // Offers every currency in ApiCurrency.ITEMS except UNDEFINED, in that order, passes
            // the active one as CHOSEN_TAG, and waits for the answer under
            // CURRENCY_ACTIVITY_FOR_PAYMENT.
            ArrayList<String> currencies = new ArrayList<>();
            for (ApiCurrency item : ApiCurrency.ITEMS) {
                if (item != ApiCurrency.UNDEFINED) currencies.add(item.getId());
            }
            Intent intent = SettingsActivityCurrencyNewForPayment.createIntent(this);
            intent.putExtra(SettingsActivityCurrencyNewForPayment.CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT, currencies);
            intent.putExtra(SettingsActivityCurrencyNewForPayment.CHOSEN_TAG, getActiveCurrency());
            startActivityForResult(intent, SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT);
        } else if (REGION_ID.equals(id)) {
            startActivity(SettingsActivityRegion.createIntent(this));
        }
    }

    /**
     * A new language is applied by recreating the screen (each screen sets up its locale when it
     * is created); a new currency rebuilds the network client, as the home screen does when it
     * changes the currency.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == AccountActivityChooseLanguage.CHOOSE_LANGUAGE_ACTIVITY) {
            String lang = data.getStringExtra(AccountActivityChooseLanguage.CHOOSE_LANGUAGE_RESULT_ID);
            if (lang != null) {
                GC.getSharedPrefDb().setLanguage(lang, "settings");
                recreate();
            }
        } else if (requestCode == SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT) {
            String currency = data.getStringExtra(SettingsActivityCurrencyNewForPayment.RESULT_TAG);
            if (currency != null) {
                GC.getSharedPrefDb().setCurrency(ApiCurrency.getItemByIdOrDefault(currency));
                GC.reInitRetrofit();
                getViewModel().initServer();
                // A currency change does not recreate the screen; only the rows are rebuilt, so
                // the currency row shows the value just stored.
                createSettingsArrays();
                setArrayAdapter();
            }
        }
    }
}
