package com.bellenor.obdenia.activity;

import android.os.Bundle;

import com.bellenor.obdenia.activity.base.WebViewActivityNew;

import md.svs.app.R;

/**
 * The open-source licences of the libraries the app ships: a local page in the app's assets.
 */
public class WebViewOpenSourceActivity extends WebViewActivityNew {
    public static final String LICENCES_PAGE = "file:///android_asset/open_source_licenses.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(LINK_TO_WEB_PAGE, LICENCES_PAGE);
        getIntent().putExtra(VIEW_TITLE, getString(R.string.about_licences));
        super.onCreate(savedInstanceState);
    }
}
