/*
 * Shows a payment page in a WebView placed inside the base activity's middle layout and reports
 * the outcome through the activity result. Callers build the start Intent with createIntent,
 * passing a URL, an order id and a date. onCreate loads that URL unless saved WebView state
 * restores a page. The WebViewClient checks each page start and finish: booking or payment URLs
 * end the flow as paid, which logs a "buy_ticket" event and finishes with RESULT_OK. Back, the
 * left button or an order portal URL finish with RESULT_CANCELED, and handleUrl passes non-network
 * links to other apps.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import md.svs.app.R;

public class PayWebActivityNew extends BaseActivityNew
{
    /**
     * Intent extra keys written by createIntent and read back in onCreate and
     * orderWasPaidAfterAlertAction.
     */
    private static final String BUNDLE_URL = "BUNDLE_URL";
    private static final String BUNDLE_ORDER = "BUNDLE_ORDER";
    private static final String BUNDLE_DATE = "BUNDLE_DATE";
    private static final String DIALOG_PROMPT_EXIT = "DIALOG_PROMPT_EXIT";
    /**
     * Request code for the exit prompt; a RESULT_OK reply with the OK button pressed closes the
     * screen as cancelled.
     */
    private static final int DIALOG_PROMPT_EXIT_INT = 7891;

    private WebView payWebView;

    /**
     * Request code whose result, of any result code, completes the paid flow in onActivityResult.
     */
    int ORDER_WAS_PAID_AFTER_ALERT = 3344;

    /**
     * The URL is loaded on first creation; the order id and date are only used for the purchase
     * log event.
     */
    public static Intent createIntent(Context context, String url, String order, String date)
    {
        Intent intent = new Intent(context, PayWebActivityNew.class);
        intent.putExtra(BUNDLE_URL, url);
        intent.putExtra(BUNDLE_ORDER, order);
        intent.putExtra(BUNDLE_DATE, date);
        return intent;
    }

    /**
     * Hides the logo, middle margin, top background, content title and bottom bar of the base
     * layout, leaving the middle area to the WebView.
     */
    @Override
    public void initialActivityConfig()
    {
        hideTopLogo(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // base is the server URL with its path replaced by "booking"; any page whose URL starts
        // with it counts as a return from payment.
        String url = GlobalContext.get().SERVER_URL;
        Uri uri = Uri.parse(url);
        final String base = uri.buildUpon().path("booking").build().toString();
        hideRightSocialButton(true);
        setActivityTitle(getString(R.string.order_pay));

        // The WebView is built in code and also kept in payWebView, so onSaveInstanceState can
        // save its state into the bundle that onCreate restores from.
        final WebView newWebView = new WebView(this);
        payWebView = newWebView;
        {
            {


                // The base scroll content is hidden and the WebView is added to the middle root
                // layout, where it fills the parent.
                thisBaseViewMidScroll.setVisibility(View.GONE);
                middlePartLayoutRoot.setVisibility(View.VISIBLE);
                middlePartLayoutRoot.addView(newWebView);

                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

                newWebView.setLayoutParams(lp1);

                WebSettings webSettings = newWebView.getSettings();

                newWebView.getSettings().setDomStorageEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

                // File URLs get no access to other file URLs or to other origins.
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);

                newWebView.setWebViewClient(new WebViewClient()
                {
                    final String BOOKING_STRING = "booking";
                    final String ZAKAZ_INFO_STRING = "deal_zakaz_info";
                    final String PAYMENT = "obdenia.eu/payment?";

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Both overloads go through handleUrl, so the platform's older string
                        // callback and its newer request callback decide links the same way.
                        return handleUrl(url, view);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return handleUrl(request.getUrl().toString(), view);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        isFinishing();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon)
                    {
                        // Landing back on the booking or payment pages means the order was paid
                        if (url.startsWith(base) || url.contains(GC.SERVER_URL_FOR_BOOKING) || url.contains(BOOKING_STRING) ||
                                url.contains(ZAKAZ_INFO_STRING)
                                || url.contains(PAYMENT)
                        )
                        {
                            // The same URL checks run again in onPageFinished, so either callback
                            // can end the flow. After the first call finish() has run, and
                            // orderWasPaidAction's isFinishing guard stops a second log event.
                            view.stopLoading();
                            orderWasPaidAction(view);
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
                    {
                        // Every button and dismissing the dialog call handler.cancel(), so a page
                        // with a certificate error is never loaded.
                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWebActivityNew.this);
                        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> handler.cancel());
                        builder.setNegativeButton("cancel", (dialog, which) -> handler.cancel());
                        builder.setOnCancelListener(dialog -> handler.cancel());
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        try {
                            Log.i("OnPageFinished", "" + url);
                            // These paid checks run before the portal check, so a URL that matches
                            // both counts as paid.
                            if (url.startsWith(base) || url.contains(GC.SERVER_URL_FOR_BOOKING) || url.contains(BOOKING_STRING) ||
                                    url.contains(ZAKAZ_INFO_STRING)
                                    || url.contains(PAYMENT)
                            )
                            {
                                view.stopLoading();
                                orderWasPaidAction(view);
                            }
                            else if (url.contains("/portal/order"))
                            {
                                exitActivity();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

                newWebView.setWebChromeClient(new WebChromeClient()
                {

                    @Override
                    public void onProgressChanged(WebView view, int progress)
                    {
                        // The WebView reports 0 to 100 while the window progress scale runs to
                        // 10000, so each step is multiplied by 100; 42 becomes 4200.
                        setSupportProgress(progress * 100);
                        // The loader shows while a page is 0 to 99 percent loaded and hides at
                        // 100.
                        if (progress >= 0 && progress < 100)
                        {
                            showLoader();
                        }
                        else
                        {
                            hideLoader();
                        }
                    }
                });

                // restoreState returns null when nothing could be restored; then, as on a first
                // start, the URL from the Intent is loaded.
                if (savedInstanceState == null || newWebView.restoreState(savedInstanceState) == null) {
                    String newUrl = getIntent().getStringExtra(BUNDLE_URL);
                    newWebView.loadUrl(newUrl);
                }
            }


        }
        // Cancelled is the default result; only the paid path replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        setListenerBackLeftButton(v -> exitActivity());
    }



    /**
     * Returns early once the activity is finishing, so a page seen by both onPageStarted and
     * onPageFinished produces one log event and one result.
     */
    public void orderWasPaidAction(WebView view)
    {
        if (isFinishing()) {
            return;
        }
        orderWasPaidAfterAlertAction(false);
    }

    /**
     * Builds the event data with the order id, the date under "date_from" and the user card id
     * under "externalCustomerId", logs it as "buy_ticket", then finishes with RESULT_OK and an
     * empty Intent.
     */
    public void orderWasPaidAfterAlertAction(boolean state)
    {

        String order = getIntent().getStringExtra(BUNDLE_ORDER);
        String date = getIntent().getStringExtra(BUNDLE_DATE);

        Map<String, String> data = new HashMap<>();
        data.put("order_id", order);
        data.put("date_from", date);
        String userCardId = AuthSidRequests.getUserCardId();
        data.put("externalCustomerId", userCardId);

        getViewModel().log("buy_ticket", data);

        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The WebView writes its history into the same bundle, which onCreate passes to
        // restoreState.
        outState.putBoolean("tmp", true);
        if (payWebView != null) {
            payWebView.saveState(outState);
        }
    }

    /**
     * Back closes the screen as cancelled right away instead of moving back through the WebView
     * history.
     */
    @Override
    public void onBackPressed()
    {
        exitActivity();
    }

    public void exitActivity()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the resultCode branch, so this request completes the paid flow even when
        // the result is not RESULT_OK.
        if (requestCode == ORDER_WAS_PAID_AFTER_ALERT)
        {
            orderWasPaidAfterAlertAction(true);
        }
        if (resultCode == RESULT_OK)
        {
            // data is only read for RESULT_OK replies; requireNonNull throws if that reply carries
            // no extras.
            Bundle extras = data.getExtras();

            switch (requestCode) {
                case DIALOG_PROMPT_EXIT_INT:

                    if (Objects.requireNonNull(extras).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Returns false only for http and https URLs, which lets the WebView load them itself; every
     * other URL returns true, so the WebView never loads it. An "intent:" URL is tried in order: a
     * matching activity, then its browser_fallback_url in this WebView, then the named app's
     * launch intent, then a store details page. Other schemes open through ACTION_VIEW.
     */
    private boolean handleUrl(String stringUrl, WebView view)
    {
        if (URLUtil.isNetworkUrl(stringUrl))
        {
            return (false);
        }
        else if (stringUrl.startsWith("intent:"))
        {
            try
            {



                Intent intent = Intent.parseUri(stringUrl, Intent.URI_INTENT_SCHEME);
                // The parsed intent is limited to activities that accept browsable links, and no
                // component or selector named inside the URL is kept.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    return (true);
                }

                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (fallbackUrl != null) {
                    view.loadUrl(fallbackUrl);
                    return (true);
                }

                Intent marketIntent =
                        getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                if (marketIntent != null) {
                    startActivity(marketIntent);
                    return (true);
                }

                marketIntent =
                        new Intent(Intent.ACTION_VIEW).setData(Uri.parse(("market://details?id=" + intent.getPackage())));
                if (marketIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(marketIntent);
                    return (true);
                }
            }
            catch (Exception e)
            {
                // A parse or launch failure shows a toast and falls through to return true, as
                // does an intent that no step could handle.
                Toast.makeText(this, "Unknown intent", Toast.LENGTH_SHORT).show();
            }
        } else {
            {
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl)));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Fails when no installed app handles the scheme, which raises an exception
                    // that is caught here.
                    Toast.makeText(this, "Unknown application", Toast.LENGTH_SHORT).show();
                }
            }
        }

        return true;
    }
}
