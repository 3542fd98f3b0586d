/*
 * Shows an order's payment sub-options as rows of up to three icon buttons and lets the user pick
 * one and pay it through a web payment screen. createIntent packs the order data and options list;
 * onCreate reads them back, builds the buttons and selects the initial option. The pay button
 * either pays straight away or first runs the TASK_GET_REGULATIONS task. onTaskCompleted then
 * opens ChangeCurrencyAlertActivity, and its TO_PAY answer can lead to toPayActionNew.
 * currentSelectedOption is an index shared by arraySubPaymentOptions and arrayOfButtons. A
 * finished web payment returns ORDER_PAID_ID to the caller, and back returns the current
 * selection.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellenor.obdenia.activity.ChangeCurrencyAlertActivity;
import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.PayWebActivityNew;
import com.bellenor.obdenia.activity.orders.PayActivityNew;
import com.bellenor.obdenia.activity.orders.PayActivityNewMethods;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import md.svs.app.R;

public class PaymentSubOptionActivity extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {

    private static final String TAG = "PaymentSubOptionActivit";
    private CommonBlueButtonWithIcon btnToPay;
    public static String CURRENT_SELECTED_SUPER_OPTION = "CURRENT_SELECTED_SUPER_OPTION";
    public static String ARRAY_SUB_PAYMENT_OPTIONS = "ARRAY_SUB_PAYMENT_OPTIONS";
    public static String CURRENT_SELECTED_SUB_OPTION = "CURRENT_SELECTED_SUB_OPTION";
    public static String CURRENT_PRICE = "CURRENT_PRICE";
    public static String CURRENT_CURRENCY = "CURRENT_CURRENCY";
    public static String CURRENT_ORDER_ID = "CURRENT_ORDER_ID";
    public static String CURRENT_ORDER_DATE = "CURRENT_ORDER_DATE";
    public static String LANGUAGE_PARAM = "LANGUAGE_PARAM";
    public static String AGREED_WITH_REGULATION = "AGREED_WITH_REGULATION";

    /**
     * Overwritten in onCreate with the intent value, which falls back to 0 when the extra is
     * absent.
     */
    Integer currentSelectedSuperOption = PayActivityNew.BANK_CARD_OPTION;
    /**
     * Index into arraySubPaymentOptions and arrayOfButtons; clickedButtonWithId sets it, and
     * toPayActionNew, the link listener and onBackPressed read it.
     */
    int currentSelectedOption = 0;

    ArrayList<ApiGetOrder.ApiPaySystem> arraySubPaymentOptions;
    File cacheDirectory;
    String currentPrice;
    String currentCurrency;
    String orderId;
    String orderDate;
    String languageParam;
    /**
     * Holds "<price> <currency>", the pay-button text used when the selected variant has no text
     * of its own.
     */
    String line;
    String paymentString;
    LinearLayout middlePartViewLinear;

    /**
     * Opens the URL of whichever pay system is selected at click time, not at creation time.
     */
    private final View.OnClickListener onBtnGotoLinkClickListener = v -> CommonUtils.openWebPage(PaymentSubOptionActivity.this, arraySubPaymentOptions.get(currentSelectedOption).getUrl());

    /**
     * Every argument becomes an extra under the keys above, and onCreate reads each back; the
     * options list travels as a Parcelable array list.
     */
    public static Intent createIntent(Context c, Integer currentSelectedSuperOption,
                                      ArrayList<ApiGetOrder.ApiPaySystem> arraySubPaymentOptions,
                                      int currentSelectedOption,
                                      String currentPrice,
                                      String currentCurrency,
                                      String orderId,
                                      String orderDate,
                                      String languageParam,
                                      boolean agreedWithRegulation
    ) {
        Intent intent = new Intent(c, PaymentSubOptionActivity.class);
        intent.putExtra(CURRENT_SELECTED_SUPER_OPTION, currentSelectedSuperOption);
        intent.putParcelableArrayListExtra(ARRAY_SUB_PAYMENT_OPTIONS, arraySubPaymentOptions);
        intent.putExtra(CURRENT_SELECTED_SUB_OPTION, currentSelectedOption);
        intent.putExtra(CURRENT_PRICE, currentPrice);
        intent.putExtra(CURRENT_CURRENCY, currentCurrency);
        intent.putExtra(CURRENT_ORDER_ID, orderId);
        intent.putExtra(CURRENT_ORDER_DATE, orderDate);
        intent.putExtra(LANGUAGE_PARAM, languageParam);
        intent.putExtra(AGREED_WITH_REGULATION, agreedWithRegulation);

        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
        hideMidContentTitle(true);
        showSmallTopBlank(true);
    }

    boolean buttonUpdated = false;
    /**
     * Starts from the launch extra, defaulting to true when absent, and is replaced by the TO_PAY
     * answer from the regulations alert.
     */
    boolean agreedWithRegulation = false;
    /**
     * Filled in option order by generateAndAddButtonLines, so position i holds the button for
     * option i.
     */
    ArrayList<View> arrayOfButtons = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.account_my_passengers_text));
        hideRightSocialButton(true);
        // The inflated layout is added to middlePartLayoutRoot while the scrolling middle view is
        // hidden.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.payment_sub_options_layout, thisMidContentLayout, false);
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartLayoutRoot.addView(middlePartView);

        currentSelectedSuperOption = getIntent().getIntExtra(CURRENT_SELECTED_SUPER_OPTION, 0);
        currentSelectedOption = getIntent().getIntExtra(CURRENT_SELECTED_SUB_OPTION, 0);
        currentPrice = getIntent().getStringExtra(CURRENT_PRICE);
        currentCurrency = getIntent().getStringExtra(CURRENT_CURRENCY);
        orderId = getIntent().getStringExtra(CURRENT_ORDER_ID);
        orderDate = getIntent().getStringExtra(CURRENT_ORDER_DATE);
        languageParam = getIntent().getStringExtra(LANGUAGE_PARAM);
        agreedWithRegulation = getIntent().getBooleanExtra(AGREED_WITH_REGULATION, true);

        btnToPay = ((CommonBlueButtonWithIcon) middlePartView.findViewById(R.id.button_mid_view));
        btnToPay.setVisibility(View.VISIBLE);
        // Placeholder second line, later replaced when clickedButtonWithId sets the second-line
        // text.
        btnToPay.setTextSecondLineFull(".");

        // Replaces the title set at the start of onCreate with the order number.
        setActivityTitle(getString(R.string.orders_order_number) + " " + orderId);


        // The list must be loaded before generateAndAddButtonLines and clickedButtonWithId, both
        // of which index it.
        arraySubPaymentOptions = getIntent().getParcelableArrayListExtra(ARRAY_SUB_PAYMENT_OPTIONS);
        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        // getIconDrawable looks for cached icon files in this directory.
        cacheDirectory = getCacheDir();
        middlePartViewLinear = middlePartView.findViewById(R.id.main_linear_layer);

        generateAndAddButtonLines();


        // line and paymentString must be set before clickedButtonWithId, which uses them to build
        // the button text.
        line = currentPrice + " " + currentCurrency;
        paymentString = getString(R.string.order_pay);

        btnToPay.setButtonText(paymentString + " " + line);

        // Highlights the initial option and sets its button text and icon; the index must lie
        // inside the options list.
        clickedButtonWithId(currentSelectedOption);
        btnToPay.setButtonListener(v -> {

            // PayActivityNewMethods.isNecessaryRegulation decides from the order currency, the
            // stored currency code and the agreement flag; true fetches the regulations first,
            // false pays directly.
            boolean necessaryRegulationP = PayActivityNewMethods.isNecessaryRegulation(
                    currentCurrency,
                    GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(),
                    agreedWithRegulation);

            if (necessaryRegulationP) {

                ApiGetRegulations.ApiGetRegulationsParam apiGetRegulationsParam = new ApiGetRegulations.ApiGetRegulationsParam(languageParam, currentCurrency);
                getTaskFragment().executeTask("TASK_GET_REGULATIONS", apiGetRegulationsParam, null, null);
                showLoader();

            } else {
                toPayActionNew();
            }
        });


    }

    /**
     * Opens the web payment when the regulations are agreed; otherwise it fetches them, which
     * leads to the alert and back here through onActivityResult.
     */
    private void toPayActionNew() {

        if (agreedWithRegulation) {
            ApiGetOrder.ApiPaySystem apiPaySystem = arraySubPaymentOptions.get(currentSelectedOption);


            // Uses the first pay variant's URL and, when card types exist, appends the first one;
            // URL U with card types ["visa"] becomes "U&card_type=visa".
            String pay_url = apiPaySystem.getPayVariants().get(0).getUrl();
            if (!apiPaySystem.getCardTypes().isEmpty()) {
                pay_url += "&card_type=" + apiPaySystem.getCardTypes().get(0);
            }

            // The RQC_PAY_WEB_ACTIVITY request code lets onActivityResult recognise a finished
            // payment.
            startActivityForResult(PayWebActivityNew.createIntent(this,
                    pay_url,
                    orderId,
                    orderDate
            ), GlobalContext.RQC_PAY_WEB_ACTIVITY);

            Log.d(TAG, "toPayActionNew() called url > " + pay_url);

        } else {
            ApiGetRegulations.ApiGetRegulationsParam apiGetRegulationsParam = new ApiGetRegulations.ApiGetRegulationsParam(languageParam, currentCurrency);
            getTaskFragment().executeTask("TASK_GET_REGULATIONS", apiGetRegulationsParam, null, null);
            showLoader();

        }

    }


    /**
     * Marks option xx as selected, highlights only its button, and rebuilds the pay button's text,
     * second line and icon from the option's first pay variant.
     */
    public void clickedButtonWithId(int xx) {
        currentSelectedOption = xx;

        for (int i = 0; i < arrayOfButtons.size(); i++) {
            View button = arrayOfButtons.get(i);
            View layerToHide = button.findViewById(R.id.layout_button_blue_layer);
            layerToHide.setVisibility(View.INVISIBLE);
            if (i == xx) {
                layerToHide.setVisibility(View.VISIBLE);
            }
        }

        String apiCurrentValue = arraySubPaymentOptions.get(currentSelectedOption).getPayVariants().get(0).getText();
        String secondLineText = "";

        if (!apiCurrentValue.isEmpty()) {

            // The variant text is split on the currency code. With currency "EUR", "25.00 EUR (fee
            // 1)" gives "25.00  EUR" on the button and " (fee 1)" as the second line. "25.00 EUR"
            // splits into one part only, because split drops trailing empty strings, so the second
            // line stays "".
            if (apiCurrentValue.contains(currentCurrency)) {
                String[] splittedPriceBySpace = apiCurrentValue.split(currentCurrency);
                apiCurrentValue = splittedPriceBySpace[0] + " " + currentCurrency;

                if (splittedPriceBySpace.length > 1) {
                    secondLineText = splittedPriceBySpace[1];
                }
            }

            btnToPay.setButtonText(paymentString + " " + apiCurrentValue);

        } else {
            // A variant with empty text falls back to the order's own price and currency.
            btnToPay.setButtonText(paymentString + " " + line);
        }
        btnToPay.setTextSecondLine(secondLineText);
        btnToPay.setIcon(getIconDrawable(arraySubPaymentOptions, cacheDirectory, currentSelectedOption));

    }


    /**
     * Builds ceil(size/3) rows of three slots. For 7 options that is 3 rows holding 3, 3 and 1
     * buttons. Unused slots stay invisible, and countOnButton runs across rows so each button gets
     * its global option index.
     */
    public void generateAndAddButtonLines() {
        int countOnButton = 0;
        for (int i = 0; i < Math.ceil(arraySubPaymentOptions.size() / 3.0); i++) {
            View t = LayoutInflater.from(this).inflate(R.layout.subpayments_buttons_line_layout, middlePartViewLinear, false);
            middlePartViewLinear.addView(t);
            int elementsCount = arraySubPaymentOptions.size() - countOnButton;
            if (elementsCount > 3) {
                elementsCount = 3;
            }

            View button1 = t.findViewById(R.id.button_1);
            View button2 = t.findViewById(R.id.button_2);
            View button3 = t.findViewById(R.id.button_3);
            button1.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            button3.setVisibility(View.INVISIBLE);


            for (int x = 0; x < elementsCount; x++) {
                View buttonCurrent;
                if (x == 0) buttonCurrent = button1;
                else if (x == 1) buttonCurrent = button2;
                else buttonCurrent = button3;

                buttonCurrent.setVisibility(View.VISIBLE);
                // The index is stored as a String because the click listener parses it back with
                // Integer.parseInt.
                buttonCurrent.setTag(R.id.BUTTON_TAG, String.valueOf(countOnButton));

                buttonCurrent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentIndexOfButton = Integer.parseInt((String) v.getTag(R.id.BUTTON_TAG));
                        clickedButtonWithId(currentIndexOfButton);
                    }
                });

                View imageLayer = buttonCurrent.findViewById(R.id.layout_button_image_layer);

                Drawable iconDrawable = getIconDrawable(arraySubPaymentOptions, cacheDirectory, countOnButton);
                ((ImageView) imageLayer).setImageDrawable(iconDrawable);
                arrayOfButtons.add(buttonCurrent);

                countOnButton++;
            }
        }
    }

    /**
     * Returns null when the cache directory is null, the icon URL is empty, no cached file exists,
     * or any exception is thrown (which is logged); otherwise it returns a drawable loaded from
     * the cached file.
     */
    public static Drawable getIconDrawable(ArrayList<ApiGetOrder.ApiPaySystem> arrayOfPaySystems, File cacheDirectory, int paySystem) {
        Drawable iconDrawable = null;
        try {
            String iconFromOrderUrl = arrayOfPaySystems.get(paySystem).getIconUrl();
            if (cacheDirectory != null && !iconFromOrderUrl.isEmpty()) {
                File iconFile = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, iconFromOrderUrl);
                if (iconFile != null && iconFile.exists()) {
                    iconDrawable = Drawable.createFromPath(iconFile.getPath());
                }
            }

        } catch (Exception e) {
            Log.wtf(TAG, "loadIcons", e);
        }

        return iconDrawable;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // The alert's TO_PAY answer becomes the agreement flag; true goes straight on to
            // payment, false leaves the screen open with the flag false.
            if (requestCode == ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY) {
                final Bundle extra = Objects.requireNonNull(data.getExtras());
                agreedWithRegulation = extra.getBoolean("TO_PAY");

                if (agreedWithRegulation) {
                    toPayActionNew();
                    Log.e("to pay", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!to pay");

                }
            }

            // A completed web payment returns the order id as ORDER_PAID_ID and closes this
            // screen.
            if (requestCode == GlobalContext.RQC_PAY_WEB_ACTIVITY) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_PAID_ID", orderId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is reported as RESULT_OK on the launch intent carrying the current sub and super
        // selection, so the caller receives the user's choice.
        Intent intent = getIntent();

        intent.putExtra(CURRENT_SELECTED_SUB_OPTION, currentSelectedOption);
        intent.putExtra(CURRENT_SELECTED_SUPER_OPTION, currentSelectedSuperOption);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only TASK_GET_REGULATIONS is handled; any other tag throws NotImplementedException.
     */
    @Override
    public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult taskResult, Bundle bundle) {
        if (taskTag.equals("TASK_GET_REGULATIONS")) {
            hideLoader();
            ApiGetRegulations.ApiGetRegulationsResult result = (ApiGetRegulations.ApiGetRegulationsResult) taskResult;

            Log.e("Recived regulations", " result" + result.getPersonalData());
            // Passes the company, the three regulation links and the amount to the alert, whose
            // answer comes back under ALERT_CHANGED_CURRENCY.
            Intent intent = new Intent(this, ChangeCurrencyAlertActivity.class);
            String gen_terms_link = result.getGeneralTerms();
            String privacy_policy_link = result.getPrivacyPolicy();
            String personal_date_link = result.getPersonalData();
            String company = result.getCompanyName();

            intent.putExtra("COMPANY", company);
            intent.putExtra("GENERAL_TERMS_LINK", gen_terms_link);
            intent.putExtra("PRIVACY_POLICY_LINK", privacy_policy_link);
            intent.putExtra("PERSONAL_DATA_LINK", personal_date_link);
            intent.putExtra("AMOUNT_TO_PAY", currentPrice + " " + currentCurrency);
            startActivityForResult(intent, ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY);
        } else {
            throw new Exceptions.NotImplementedException();
        }
    }
}
