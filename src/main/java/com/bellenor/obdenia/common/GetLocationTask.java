/*
 * Background task that only returns the suggestion held in GlobalContext.cityByIP, or null when it
 * is unset; its string parameters are unused.
 */
package com.bellenor.obdenia.common;

import android.os.AsyncTask;

import com.bellenor.obdenia.api.ApiAutocomplete;

class GetLocationTask extends AsyncTask<String, String, ApiAutocomplete.ApiSuggestion> {

	@Override
	protected ApiAutocomplete.ApiSuggestion doInBackground(String... params) {
		if (GlobalContext.cityByIP != null)
			return GlobalContext.cityByIP;
		return null;
	}

}
