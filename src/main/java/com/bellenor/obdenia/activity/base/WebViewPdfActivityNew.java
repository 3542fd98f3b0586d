/*
 * Loads the link from the LINK_TO_PDF extra into a web view in the base frame's mid content. A
 * close button there finishes the screen. initialActivityConfig first hides the logo, social
 * button, extra margin, top background, mid title and bottom bar.
 */
package com.bellenor.obdenia.activity.base;

import android.os.Bundle;

import eu.obdenia.app.databinding.ActivityWebViewPdfNewBinding;

import md.svs.app.R;

/**
 * Shows one regulations document, whose link comes in the LINK_TO_PDF extra, in the app's frame;
 * its button closes it.
 */
public class WebViewPdfActivityNew extends BaseActivityNew {

    public static final int PDF_ACTIVITY_VIEW = 7402;

    @Override
    public void initialActivityConfig() {
        hideTopLogo(true);
        hideRightSocialButton(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewPdfNewBinding binding = ActivityWebViewPdfNewBinding.inflate(getLayoutInflater());
        setMidContentView(binding.getRoot());

        binding.buttonMidView.setButtonText(getString(R.string.button_close));
        binding.buttonMidView.setButtonListener(v -> finish());
        // Uses the same literal key as WebViewPdfActivity, and the link is loaded as given.
        binding.customersAgreementView.loadUrl(getIntent().getStringExtra("LINK_TO_PDF"));
    }
}
