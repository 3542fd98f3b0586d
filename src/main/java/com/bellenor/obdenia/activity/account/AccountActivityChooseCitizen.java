/*
 * A searchable country list that serves as both the citizenship picker and the country picker.
 * openCitizensActivity and openCountryActivity start it for a result with different request codes,
 * and the country variant also sets FIELD_ID_COUNTRY, which changes only the titles.
 * createSettingsArrays fills the base class's id, text and flag collections from the locale's
 * country list before setArrayAdapter is called. Tapping a row returns its country code under
 * CHOOSE_CITIZENSHIP_RESULT_ID together with the caller's field id.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

import md.svs.app.R;

public class AccountActivityChooseCitizen extends SettingsActivityBaseClass {
    public static final int CHOOSE_CITIZENSHIP_ACTIVITY = 10001;
    public static final int CHOOSE_COUNTRY_ACTIVITY = 10002;
    public static final String CHOOSE_CITIZENSHIP_RESULT_ID = "CHOOSE_CITIZENSHIP_RESULT_ID";
    public static String FIELD_ID_COUNTRY = "FIELD_ID_COUNTRY";

    List<CountryUtils.Country> citizenships;

    public static Intent createIntent(Context context){
        return new Intent(context, AccountActivityChooseCitizen.class);
    }

    /**
     * activeId is the currently selected country code, or null. fieldId is stored in the intent
     * and sent back with the result, so the caller can tell its fields apart.
     */
    public static void openCitizensActivity(Activity activity, String activeId, String fieldId){
        Intent intent = createIntent(activity);
        intent.putExtra(ACTIVE_ID_EXTRA_TAG, activeId);
        intent.putExtra(FIELD_ID_TAG, fieldId);

        activity.startActivityForResult(intent, CHOOSE_CITIZENSHIP_ACTIVITY);
    }

    /**
     * Same as openCitizensActivity, plus the FIELD_ID_COUNTRY flag and request code 10002. The
     * chosen code still comes back under CHOOSE_CITIZENSHIP_RESULT_ID.
     */
    public static void openCountryActivity(Activity activity, String activeId, String fieldId){
        Intent intent = createIntent(activity);
        intent.putExtra(ACTIVE_ID_EXTRA_TAG, activeId);
        intent.putExtra(FIELD_ID_TAG, fieldId);
        intent.putExtra(FIELD_ID_COUNTRY, true);

        activity.startActivityForResult(intent, CHOOSE_COUNTRY_ACTIVITY);
    }

    /**
     * The country code is the row id, and the name and emoji flag are keyed by it. idArray.get(i)
     * is the code just added only while idArray starts empty. filteredIdArray starts as a full
     * copy, which leaves the list unfiltered.
     */
    public void createSettingsArrays(){
        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        for (int i = 0; i < citizenships.size(); i++) {
            // ID
            idArray.add(citizenships.get(i).countryCode);
            // Name
            textDictionary.put(citizenships.get(i).countryCode, SpannableString.valueOf(citizenships.get(i).name));
            // Emoji flag
            imagesDictionary.put(idArray.get(i), CommonUtils.countryCodeToEmojiFlag(idArray.get(i)));
        }
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // Assigned before super.onCreate, so the base class already sees it during its own
        // creation.
        listForWholeScreen = true;

        super.onCreate(savedInstanceState);

        boolean countrySettings = getIntent().getBooleanExtra(FIELD_ID_COUNTRY, false);

        if (countrySettings) {
            setActivityTitle(getString(R.string.facture_state));
        }
        else {
            setActivityTitle(getString(R.string.order_citizenship));
        }
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);

        hideMidContentTitle(true);
        showSmallTopBlank(true);

        // The arrays are filled, and toUseTextInsteadImage is set, before setArrayAdapter builds
        // the list from them.
        createSettingsArrays();
        toUseTextInsteadImage = true;
        setArrayAdapter();
        if (countrySettings) {
            setListViewOrSearchTitle("");
        }
        else {
            setListViewOrSearchTitle(getStringFromRes(R.string.choose_citizenship));
        }

        button4Active();
    }


    @Override
    public void resizeViewsAfterWindowChangedFocus(){

        super.resizeViewsAfterWindowChangedFocus();

        // After the base class resizes its views, the middle scroll is reset to the top.
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    @Override
    public void listViewButtonClick(String buttonId, int position) {
        // Returns the launching intent with the chosen country code and the field id it was opened
        // with, then closes the list.
        final Intent i = getIntent();
        i.putExtra(CHOOSE_CITIZENSHIP_RESULT_ID, buttonId);
        i.putExtra(FIELD_ID_TAG, fieldIdTag);

        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
