/*
 * Full screen with the action bar hidden. Both the back button and the layout around it finish the
 * activity. The web view loads the LINK_TO_PDF extra as given.
 */
package com.bellenor.obdenia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.obdenia.app.databinding.ActivityWebViewPdfBinding;

/**
 * Shows one regulations document, whose link comes in the LINK_TO_PDF extra, with a back button.
 */
public class WebViewPdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewPdfBinding binding = ActivityWebViewPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        binding.backFrmWebviewBtn.setOnClickListener(v -> finish());
        binding.backFrmWebviewBtnLayout.setOnClickListener(v -> finish());
        // The key is a string literal, so callers must put the link under exactly "LINK_TO_PDF".
        binding.customersAgreementView.loadUrl(getIntent().getStringExtra("LINK_TO_PDF"));
    }
}
