/*
 * Lists the countries from CountryUtils for the current locale, each row showing its phone prefix
 * and name with an emoji flag in place of an image, and returns the chosen one. A tap sends back
 * the country code, the prefix, the flag string and the base class's fieldIdTag on the launching
 * intent with RESULT_OK.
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

public class AccountActivityChoosePhoneCode extends SettingsActivityBaseClass
{
	public final static int CHOOSE_CITIZENSHIP_ACTIVITY = 10001;
	public static final String CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE = "CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE";
	public static final String CHOOSE_PHONE_CODE_PREFIX = "CHOOSE_PHONE_CODE_PREFIX";
	public static final String CHOOSE_PHONE_CODE_FLAG_UNICODE = "CHOOSE_PHONE_CODE_FLAG_UNICODE";
	
	List<CountryUtils.Country> citizenships;
	
	public static Intent createIntent(Context context)
	{
		return new Intent(context, AccountActivityChoosePhoneCode.class);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        listForWholeScreen = true;
		super.onCreate(savedInstanceState);
		setActivityTitle(getString(R.string.settings_choose_phone_code));
		
		hideAdditionalMiddleMargin(true);
		hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        showSmallTopBlank(true);

		createSettingsArrays();

		// Set before setArrayAdapter so the flag strings stored in imagesDictionary are shown as
		// text rather than taken as image names.
		toUseTextInsteadImage = true;
		setArrayAdapter();

		setListViewOrSearchTitle(getString(R.string.settings_choose_phone_code_search));
        
        button4Active();
	}
	
	public void createSettingsArrays()
    {
		citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        for (int i = 0; i < citizenships.size(); i++)
        {
			idArray.add(citizenships.get(i).countryCode);
			// The prefix is looked up with the lowercased code while idArray keeps the original
			// case; a country with prefix P and name N reads "P  N", with two spaces between them.
			textDictionary.put(citizenships.get(i).countryCode, SpannableString.valueOf(
					CountryUtils.getPhoneCountryCode(citizenships.get(i).countryCode.toLowerCase()) + "  " +
							SpannableString.valueOf(citizenships.get(i).name)));
			imagesDictionary.put(idArray.get(i), CommonUtils.countryCodeToEmojiFlag(idArray.get(i)));
        }
		
		filteredIdArray = new ArrayList<String>(idArray);
    }
	
	@Override
	public void resizeViewsAfterWindowChangedFocus()
	{
		super.resizeViewsAfterWindowChangedFocus();
		thisBaseViewMidScroll.scrollTo(0, 0);
	}

	@Override
	public void listViewButtonClick(String itemKey, int position)
	{
		Intent intent = getIntent();
		// Uses the same lowercased lookup as the row text, so the returned prefix matches what the
		// user saw.
		intent.putExtra(CHOOSE_PHONE_CODE_PREFIX, CountryUtils.getPhoneCountryCode(itemKey.toLowerCase()));
		intent.putExtra(CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE, itemKey);
		// Taken from imagesDictionary, so it is the same flag string that was shown in the row.
		intent.putExtra(CHOOSE_PHONE_CODE_FLAG_UNICODE, imagesDictionary.get(itemKey));
		// Passes back the tag value held by the base class, so the caller receives it unchanged
		// with the result.
		intent.putExtra(FIELD_ID_TAG, fieldIdTag);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
