/*
 * Offers a fixed choice of three document types in the shared settings list and returns the picked
 * one. onCreate fills the base class's id, text and image collections before building the adapter
 * from them. Tapping a row puts its key, the type id as a string, on the launching intent under
 * CHOOSE_DOC_TYPE_RESULT_ID and finishes with RESULT_OK.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;

import java.util.ArrayList;

import md.svs.app.R;

public class AccountActivityChooseDocType extends SettingsActivityBaseClass
{
	public final static int CHOOSE_DOC_TYPE_ACTIVITY = 10003;
	public static final String CHOOSE_DOC_TYPE_RESULT_ID = "CHOOSE_DOC_TYPE_RESULT_ID";
	
	ApiEnums.ApiDocType[] documentsEnum;
	String imagePrefix = "doc_type_image_";
	
	public static Intent createIntent(Context context)
	{
		return new Intent(context, AccountActivityChooseDocType.class);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate, so the value is already in place for whatever the base
        // class does there.
        listForWholeScreen = false;
		super.onCreate(savedInstanceState);
		setActivityTitle(getString(R.string.order_doc_type));
		
		hideAdditionalMiddleMargin(true);
		hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        showSmallTopBlank(true);

		createSettingsArrays();

        hideSearchField();

		setArrayAdapter();

		setListViewOrSearchTitle(getStringFromRes(R.string.choose_doc_type));
        
        button4Active();
	}
	
	public void createSettingsArrays()
    {
		documentsEnum = new ApiEnums.ApiDocType[] { ApiEnums.ApiDocType.TRAVEL_PASSPORT,
				ApiEnums.ApiDocType.INTERNAL_PASSPORT, ApiEnums.ApiDocType.BIRTH_CERTIFICATE };
		for (int i = 0; i < documentsEnum.length; i++)
		{
			idArray.add(String.valueOf(documentsEnum[i].getId()));
			textDictionary.put(String.valueOf(documentsEnum[i].getId()), SpannableString.valueOf(documentsEnum[i].getText(this)));
			// Looks the id up by the loop index, so idArray must start empty; an id string s gives
			// the image name doc_type_image_s.
			imagesDictionary.put(idArray.get(i), imagePrefix + idArray.get(i));
		}
		
		// Starts as a full copy, so with the search field hidden every document type stays listed.
		filteredIdArray = new ArrayList<String>(idArray);
    }
	
	@Override
	public void resizeViewsAfterWindowChangedFocus()
	{
		super.resizeViewsAfterWindowChangedFocus();
		// Returns the list to the top after each layout change.
		thisBaseViewMidScroll.scrollTo(0, 0);
	}

	@Override
	public void listViewButtonClick(String itemKey, int position)
	{
		Intent intent = getIntent();
		intent.putExtra(CHOOSE_DOC_TYPE_RESULT_ID, itemKey);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
