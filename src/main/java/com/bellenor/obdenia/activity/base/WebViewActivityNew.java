/*
 * A web page screen built on the base frame. onCreate swaps the base's scrolling area for a
 * container holding the web view, and sets the title and back button. JavaScript is on only when
 * ADD_JS is set, and LINK_TO_WEB_PAGE is loaded when present. A file input calls
 * onShowFileChooser, which keeps the page's callback in mFilePathCallback and starts a content
 * picker. onActivityResult answers that callback with the picked URI or null, then clears it.
 */
package com.bellenor.obdenia.activity.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import md.svs.app.R;

/**
 * Shows a web page (online support chat and the like) under the app's top bar: the page at
 * LINK_TO_WEB_PAGE titled VIEW_TITLE, with JavaScript when ADD_JS is set. A file input of the page
 * opens the system picker.
 */
public class WebViewActivityNew extends BaseActivityNew {
    public static final String LINK_TO_WEB_PAGE = "LINK_TO_WEB_PAGE";
    public static final String VIEW_TITLE = "VIEW_TITLE";
    public static final String ADD_JS = "ADD_JS";

    public static int WEB_ACTIVITY_VIEW = 3000;
    /**
     * Request code for the file picker, matched in onActivityResult.
     */
    final static private int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Non-null only while a picker is open. Each callback the WebView hands over must get exactly
     * one onReceiveValue call.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    WebView webView;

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

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view goes into middlePartLayoutRoot instead of the base's scrolling mid view,
        // which is hidden.
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        // thisMidContentLayout only supplies layout params (attachToRoot is false); the view is
        // added to middlePartLayoutRoot on the next line.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.activity_web_view, thisMidContentLayout, false);
        middlePartLayoutRoot.addView(middlePartView);

        setActivityTitle(getIntent().getStringExtra(VIEW_TITLE));
        setListenerBackLeftButton(view -> finish());

        webView = middlePartView.findViewById(R.id.customersAgreementView);
        // JavaScript stays off when the extra is missing, because the default is false.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(ADD_JS, false));
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient makes link taps load inside this web view instead of going
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A pending callback is answered first, or the page's next file input stays blocked.
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = filePathCallback;
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any MIME type is offered.
                contentSelectionIntent.setType("*/*");
                try {
                    // The chooser has no title (null).
                    startActivityForResult(Intent.createChooser(contentSelectionIntent, null), INPUT_FILE_REQUEST_CODE);
                } catch (Exception e) {
                    // If no activity can take the intent, the callback is dropped. Returning false
                    // tells the WebView that this method will not answer it.
                    mFilePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        String link = getIntent().getStringExtra(LINK_TO_WEB_PAGE);
        // With no link extra nothing is loaded, and the page stays blank.
        if (link != null) webView.loadUrl(link);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, and picker results that arrive with no pending callback, go to the
        // base class.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        Uri[] results = null;
        // Only a successful result with a data URI gives a file. RESULT_CANCELED or a missing data
        // string gives null, which the page sees as no file.
        if (resultCode == RESULT_OK && intent != null && intent.getDataString() != null) {
            results = new Uri[]{Uri.parse(intent.getDataString())};
        }
        mFilePathCallback.onReceiveValue(results);
        // Cleared, so the next file input starts without a pending callback.
        mFilePathCallback = null;
    }
}
