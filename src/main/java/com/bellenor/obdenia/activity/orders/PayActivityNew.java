/*
 * Shows the payment screen for one order and lets the user choose a currency, a payment tab and a
 * pay system, then pay. onCreate reads the order, its order info and the pay-system list from the
 * launching intent. prepareData groups the pay variants by the currency taken from each variant
 * URL, and reDrawTheView splits that currency's systems into four tabs that setTabActive,
 * renewTabs and updateBtnToPay render. Icon downloads run as tasks whose completion in
 * onTaskCompleted refreshes the tabs, while a Handler ticks a countdown every 500 ms and a view
 * model polls the order status between onResume and onPause. Screens opened for sub-options,
 * currency, regulations, order details and web payment report back through onActivityResult, which
 * updates state or forwards a result to the caller and finishes.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.ChangeCurrencyAlertActivity;
import com.bellenor.obdenia.activity.account.PaymentSubOptionActivity;
import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.OnBoardActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.PayWebActivityNew;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.task.ws.WsBase;
import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

/**
 * Also receives the icon-download and regulations task results as the task listener, dispatched by
 * tag in onTaskCompleted.
 */
public class PayActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {

    public final static String BUNDLE_URL = PayActivityNew.class.getName() + ".BUNDLE_URL";

    /**
     * Extra key for the order parcelable; onCreate dereferences the order without a null check
     * after setupOrderInfo, so the launching intent must carry it.
     */
    public static final String ORDER_DATA_TAG = "ORDER_DATA_TAG";

    /**
     * Every icon download task uses this tag, so onTaskCompleted matches it with startsWith and
     * containsTask can tell whether any download is still pending.
     */
    private final static String TASK_DOWNLOAD_ICON_PREFIX = "TASK_DOWNLOAD_ICON_PREFIX";

    /**
     * Tab indices 0 to 3, in the same order as super_option_button_1 to 4; they index
     * superButtonsArray, paySystemsArray, availableTabArray and chosenSubOptions alike.
     */
    public final static Integer BANK_CARD_OPTION = 0;
    public final static Integer ELECTRON_OPTION = 1;
    public final static Integer TRANSFER_MONEY_OPTION = 2;
    public final static Integer ONBOARD_OPTION = 3;
    private final static String TAG = "PayActivityNew";

    ConstraintLayout timeLeftLayout;

    /**
     * Stores a copy of the list as a parcelable ArrayList under TAG, the same key prepareData
     * reads back; the order and ORDER_INFO extras that onCreate needs must be added by the caller.
     */
    public static Intent createIntent(Context context, List<? extends ApiGetOrder.ApiPaySystem> arrayOfPaySystem) {
        return new Intent(context, PayActivityNew.class)
                .putParcelableArrayListExtra(TAG, new ArrayList<>(arrayOfPaySystem));
    }

    /**
     * Request code for the order-detail screen; its cancel result finishes this screen.
     */
    public static final int OPEN_ORDER_INFO_FROM_PAY_ACTIVITY = 7123;

    /**
     * Request code for PaymentSubOptionActivity; its result sets the chosen tab and sub-option.
     */
    public static final int OPENED_SUB_PAYMENT_OPTIONS = 7163;

    /**
     * Result extra set to true when the user leaves with the back button and the order is not
     * cancelled.
     */
    public static final String CAME_DIRECTLY_FROM_PAY_ACTIVITY = "CAME_DIRECTLY_FROM_PAY_ACTIVITY";

    private TextView txtPriceTotalNew, txtOrderNumberNew, timeLeftText;

    private TextView orderInfoClick;

    TextView currencyChoiceButton;

    private RecyclerView orderDirections;

    File cacheDirectory;

    /**
     * Holds the four tab buttons in tab order once onCreate has added them; setTabActive and
     * renewTabs loop over exactly four entries.
     */
    final ArrayList<CommonBlueButtonWithIcon> superButtonsArray = new ArrayList<>();
    /**
     * Full pay-system list from the intent, assigned in prepareData; it keeps every currency's
     * variants and is scanned for download URLs and for the BYN icon overrides.
     */
    List<ApiGetOrder.ApiPaySystem> receivedApyPaySystems;

    /**
     * When true and the currency is UAH, tab 2 shows the privatbank icon and label instead of the
     * bank-transfer ones.
     */
    public static boolean UKR_ONLY_ONE_CARD = true;

    /**
     * Rebuilt on each reDrawTheView: entry i holds the systems of tab i for the current currency,
     * and an empty entry hides that tab.
     */
    private ArrayList<List<ApiGetOrder.ApiPaySystem>> paySystemsArray; // pay systems per tab index
    /**
     * Maps a tab index to the position of the chosen pay system inside that tab's list;
     * defaultTabs resets every entry to 0 and the sub-option screen result overwrites one entry.
     */
    final HashMap<Integer, Integer> chosenSubOptions = new HashMap<Integer, Integer>() {{
        put(BANK_CARD_OPTION, 0);
        put(ELECTRON_OPTION, 0);
        put(TRANSFER_MONEY_OPTION, 0);
        put(ONBOARD_OPTION, 0);
    }};
    private CommonBlueButtonWithIcon btn_to_pay;
    /**
     * One int array per tab, sized to that tab's pay-system count on a fresh start or read from
     * saved state; onSaveInstanceState writes them back in the same order.
     */
    private ArrayList<int[]> cardTypeIndsArray;
    private ArrayList<int[]> payVariantIndsArray;

    /**
     * True for tabs whose pay-system list is non-empty for the current currency; renewTabs shows
     * only these tabs.
     */
    private boolean[] availableTabArray;

    /**
     * Read once when the instance is constructed; sent to the sub-option screen and to the
     * regulations request.
     */
    final String languageParam = GC.getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();

    /**
     * Each currency maps to clones of the pay systems whose variants were filtered down to that
     * currency.
     */
    private final HashMap<String, List<ApiGetOrder.ApiPaySystem>> arrayOfPaySystems = new HashMap<>(); // HashMap<CurrencY, List<ApiPaySystem>>
    /**
     * Price text per currency, taken from the first numeric token of the first matching variant
     * text, e.g. "12.50 EUR" gives "12.50".
     */
    private final HashMap<String, String> dictionaryCurrencyToPrice = new HashMap<>();

    private ArrayList<String> allAvailableCurrenciesToPay;
    /**
     * Set only by reDrawTheView from the same value as currentCurrency; it drives regulation
     * checks and the currency picker's preselection.
     */
    private String currentChoosenCurrency;

    private OrderInfo orderInfo;

    /**
     * From the DIRECT_TRANSFER_TO_PAYMENT extra; when true setupOrderInfo shows the link to the
     * order details.
     */
    boolean toGoDirectlyToPayment = false;

    private ApiGetOrder.ApiOrder order;

    /**
     * Both flags go into the result intent; orderWasCanceled also stops the back button and
     * reDrawTheView from overwriting the result.
     */
    boolean orderWasCanceled, orderWasChanged;

    String currentCurrency;

    /**
     * Can be -1 when no tab has pay systems, since reDrawTheView passes its firstAvailaibleTab
     * straight to setTabActive.
     */
    int currentSelectedSuperOption = 0;

    /**
     * Kept so each reDrawTheView call can read the per-tab arrays saved before recreation.
     */
    private Bundle objectSavedInstanceState;

    private static final int PERIOD_OF_TIME_UPDATE = 500 ;

    /**
     * Created once in onCreate, and only while payment time remains; runnable reposts itself
     * through it.
     */
    private Handler handler;

    /**
     * Set when the reservation time has passed or in onDestroy; once true, runnable hides the pay
     * button and stops posting itself.
     */
    private boolean timeForPaymentIsGone;

    /**
     * Countdown tick: it first checks whether the reservation has expired, then either stops or
     * redraws the remaining time and runs again 500 ms later.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // On expiry the order is marked "cancel" locally, written through
            // updateOrderStatusInDb, and a result with both flags is set without finishing the
            // screen.
            if(getMillisecondsLeft(order.getReservationUntilPlusMin()) <= 0) {
                timeForPaymentIsGone = true;
                Intent intent = new Intent();
                orderWasCanceled = true;
                orderWasChanged = true;

                order.setStatus("cancel");
                updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                intent.putExtra("ORDER_WAS_CHANGED", true);
                intent.putExtra("ORDER_WAS_CANCELED", true);
                setResult(RESULT_OK, intent);
            }

            // No repost on this branch, so the tick loop ends here.
            if(timeForPaymentIsGone) btn_to_pay.setVisibility(View.GONE);
            else {
                // UI-потоком обновляем таймер
                timeLeftText.setText(PayActivityNewMethods.getTimeLeftForPayment(GC, PayActivityNew.this, order));
                handler.postDelayed(this, PERIOD_OF_TIME_UPDATE);
            }

        }
    };

    /**
     * Signed milliseconds from now to date in the default time zone: 90 seconds in the future
     * gives 90000, and any past moment gives a negative value.
     */
    public static long getMillisecondsLeft(DateTime date) {
        DateTime now = new DateTime(DateTimeZone.getDefault());
        return new Duration(now, date).getMillis();
    }

    boolean agreedWithRegulation = false;

    /**
     * Drawable resource names handed to getDrawableByNameOrDefault in getIconForTab.
     */
    public static String bank_transfer = "bank_transfer",
            paypal = "paypal", privatbank = "privatbank", visa = "visa", onboard = "onboard_bus";

    /**
     * Cleared by reDrawTheView so that its own setTabActive call does not open the sub-option
     * screen; setTabActive sets it again, so later taps on a tab do.
     */
    boolean wasInitalized = false;

    /**
     * Chooses the getIconForTab branch: true uses the bundled drawables named above, false asks
     * PaymentSubOptionActivity for an icon from the tab's pay systems.
     */
    boolean WTF_IDEA = true;

    /**
     * iconsCounter counts finished download tasks and iconsRequested counts started ones; both are
     * only logged.
     */
    int iconsCounter = 0;
    int iconsRequested = 0;

    /**
     * Starts a download task for every super-icon of the current tabs' pay systems that is not yet
     * in the cache; variant icons and other currencies are left to downloadAllIcons.
     */
    public void downloadIcons(){

        // All icon paths are built under the cache directory, so without it nothing is checked or
        // requested.
        if(cacheDirectory == null) return;

        try {
            for (List<ApiGetOrder.ApiPaySystem> paySystems : paySystemsArray) {
                for (ApiGetOrder.ApiPaySystem paySystem : paySystems) {
                    //download super-icons
                    if (!paySystem.getIconUrl().isEmpty()) {
                        String urlToIcon = paySystem.getIconUrl();
                        File file = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                        // tryGetIconFileNew may return null or a file that does not exist; both
                        // cases mean the icon has to be fetched.
                        if(file == null || !file.exists()){ //need to load from the internet
                            showLoader();
                            // start file loading
                            File filePath = PayActivityNewMethods.getFileNamedInCache(cacheDirectory,urlToIcon);
                            Log.d(TAG, "downloadIcons: filePath > " + filePath.getPath());
                            final WsBase.WsFileParam params = new WsBase.WsFileParam(urlToIcon, filePath.getPath(), "");
                            // Each task writes to the cache path computed above; its completion is
                            // handled in onTaskCompleted through the shared tag.
                            getTaskFragment().executeTask(TASK_DOWNLOAD_ICON_PREFIX, params, null, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere ends the remaining loop; it is only logged and the screen
            // continues without those icons.
            Log.wtf(TAG, "loadIcons from cache into hashmap", e);
        }

    }

    /**
     * Requests every icon of every received pay system, whatever its currency: the super-icon plus
     * each variant icon, skipping empty URLs and files already cached. onTaskCompleted calls this
     * again once all pending downloads finish, so a repeat call only requests files still absent
     * from the cache.
     */
    public void downloadAllIcons(){
        if(cacheDirectory == null) return;

        try {
            // Iterates receivedApyPaySystems, so prepareData must have run first.
            for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {

                ArrayList<String> urlToIcons = new ArrayList<>();
                //findout all icons
                if (!paySystem.getIconUrl().isEmpty()) // if supericon is present
                    urlToIcons.add(paySystem.getIconUrl()); // download super-icon
                for (ApiGetOrder.ApiPayVariant apiPayVariant : paySystem.getPayVariants()){
                    if (!apiPayVariant.getIcon().isEmpty()) // if variant icon is present
                        urlToIcons.add(apiPayVariant.getIcon());

                }

                for (String iconUrl : urlToIcons) {
                    File existingFileInCache = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, iconUrl);
                    if (existingFileInCache == null || !existingFileInCache.exists()) {
                        // The loader stays up until onTaskCompleted sees no download task left and
                        // hides it.
                        showLoader();
                        ++iconsRequested;
                        Log.d(TAG, "downloadAllIcons: iconUrl > " + iconUrl);
                        Log.d(TAG, "downloadAllIcons: icons " + iconsRequested);
                        File placeToDownload = PayActivityNewMethods.getFileNamedInCache(cacheDirectory, iconUrl);
                        Log.d(TAG, "downloadAllIcons: filePath > " + placeToDownload.getPath());
                        final WsBase.WsFileParam params = new WsBase.WsFileParam(iconUrl, placeToDownload.getPath(), "");
                        getTaskFragment().executeTask(TASK_DOWNLOAD_ICON_PREFIX, params, null, null);
                    }
                }
            }
        } catch (Exception e) {
            Log.wtf(TAG, "loadIcons from cache into hashmap", e);
        }
    }

    /**
     * Hides the base activity's logo, middle margin, top background, mid title and bottom bar so
     * only this screen's own layout shows.
     */
    @Override
    public void initialActivityConfig() {
        hideTopLogo(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    public void updateImagesOnButtons(){
    }

    /**
     * Collects what the sub-option screen needs for the active tab: the price and code of
     * currentCurrency, the order id, the order date as year-month-day, the language and whether
     * the regulation step can be skipped. The screen returns under OPENED_SUB_PAYMENT_OPTIONS; the
     * price is null when prepareData found no numeric token for that currency.
     */
    public void chooseSubOptionPayment() {
        final String actualPrice = dictionaryCurrencyToPrice.get(currentCurrency);

        final String actualOrderNumber = order.getOrderId();

        final SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final String actualOrderDate = formatterDate.format(order.getDate().toDate());

        final String language = languageParam;

        // Negated because isNecessaryRegulation answers whether the confirmation is still
        // required, given the chosen currency, the stored currency code and earlier agreement.
        final boolean noRegulationNeeded
                = !PayActivityNewMethods.isNecessaryRegulation(currentChoosenCurrency,GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(),agreedWithRegulation);

        startActivityForResult(
                PaymentSubOptionActivity.createIntent(
                        PayActivityNew.this,
                        currentSelectedSuperOption,
                        new ArrayList<>(paySystemsArray.get(currentSelectedSuperOption)),
                        chosenSubOptions.get(currentSelectedSuperOption),
                        actualPrice,
                        currentCurrency,
                        actualOrderNumber,
                        actualOrderDate,
                        language,
                        noRegulationNeeded
                ),
                OPENED_SUB_PAYMENT_OPTIONS);
    }

    /**
     * Highlights the button at activeIndex and resets the other three, so -1 leaves every tab
     * unhighlighted; then it stores the index and refreshes the pay button.
     */
    private void setTabActive(final int activeIndex) {
        for (int i = 0; i < 4; i++) {
            CommonBlueButtonWithIcon currentTab = superButtonsArray.get(i);
            currentTab.switchBackgroundToSecond(activeIndex == i);
            currentTab.switchTextColorToSecond(activeIndex == i);
        }
        currentSelectedSuperOption = activeIndex;
        updateBtnToPay();

        // Opens the sub-option screen only for a real tab with more than one pay system and only
        // after initialisation: a later tap on a tab with 3 systems opens it, a tab with 1 does
        // not, and the call from reDrawTheView never does.
        if(activeIndex >= 0 && paySystemsArray.get(currentSelectedSuperOption).size() > 1 && wasInitalized) chooseSubOptionPayment();

        wasInitalized = true;
    }

    /**
     * Sets the pay button icon and text for the active tab. The icon comes from getIconForTab,
     * except on tabs 1 and 2 in BYN where a cached icon of a received pay system of type "emoney"
     * or "banking" replaces it; among several matches the last one with a cached file wins. These
     * branches call equals on currentCurrency, so it must be set before tab 1 or 2 is active.
     */
    private void updateBtnToPay() {

        Drawable iconForButton = getIconForTab(currentSelectedSuperOption);

        if(currentSelectedSuperOption == 1){
            if (currentCurrency.equals("BYN")) {
                if(receivedApyPaySystems != null){
                    for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {
                        if (!paySystem.getIconUrl().isEmpty() && Objects.equals(paySystem.getType_pay(), "emoney")) {
                            String urlToIcon = paySystem.getIconUrl();
                            File file = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                            if(file != null && file.exists()) {
                                iconForButton = Drawable.createFromPath(file.getPath());
                            }
                        }
                    }
                }
            }
        }else if(currentSelectedSuperOption == 2){
            if (currentCurrency.equals("BYN")){
                if(receivedApyPaySystems != null){
                    for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {
                        if (!paySystem.getIconUrl().isEmpty() && Objects.equals(paySystem.getType_pay(), "banking")) {
                            String urlToIcon = paySystem.getIconUrl();
                            File file = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                            if(file != null && file.exists()) {
                                iconForButton = Drawable.createFromPath(file.getPath());
                            }
                        }
                    }
                }
            }
        }

        btn_to_pay.setIcon(iconForButton);

        // The onboard tab shows an info caption instead of an amount; the click listener opens
        // OnBoardActivity for it.
        if(currentSelectedSuperOption == ONBOARD_OPTION) btn_to_pay.setButtonText(getString(R.string.payment_onboard_info));
        else {
            String btnTitle = getString(R.string.order_pay);
            String amountToConvert = "";
            String secondPart = "";
            // With no currency yet, the text and currency label keep their previous values.
            if(currentCurrency != null){
                String amountToDeliver;
                String priceValue = dictionaryCurrencyToPrice.get(currentCurrency);
                amountToDeliver = priceValue + " " + currentCurrency;

                try {
                    // Reads the first variant text of the chosen pay system; any lookup failure is
                    // logged and leaves amountToConvert empty, so the button falls back to the
                    // dictionary price plus currency.
                    final ApiGetOrder.ApiPaySystem paysystem = paySystemsArray.get(currentSelectedSuperOption).get(chosenSubOptions.get(currentSelectedSuperOption));
                    amountToConvert = paysystem.getPayVariants().get(0).getText();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(amountToConvert.isEmpty())
                    btn_to_pay.setButtonText(btnTitle +  " " + amountToDeliver);
                else {
                    // Splits only when the currency code starts after position 0 of the trimmed
                    // text and ends at least three characters before its end. "10.00 EUR (approx
                    // 12 USD)" (length 25, EUR at 6, 6 < 20) gives first line "10.00  EUR" and
                    // second line " (approx 12 USD)"; "12 EUR" (EUR at 3, not < 1) stays whole on
                    // one line.
                    if(amountToConvert.contains(currentCurrency) && amountToConvert.trim().indexOf(currentCurrency) > 0 && amountToConvert.trim().indexOf(currentCurrency) < (amountToConvert.trim().length() - currentCurrency.length() - 2)) {
                        // split takes a regex; split[0] is the text before the first occurrence of
                        // the code and split[1] the text up to any second occurrence.
                        String[] split = amountToConvert.split(currentCurrency);
                        amountToConvert = split[0];
                        amountToConvert = amountToConvert + " " + currentCurrency;
                        secondPart = split[1];
                    }
                    btn_to_pay.setButtonText(btnTitle +  " " + amountToConvert );
                }
                // An empty string clears a second line left from an earlier selection.
                btn_to_pay.setTextSecondLine(secondPart);
                currencyChoiceButton.setText(CommonUtils.getHighlightedString(currentCurrency));
            }
        }
    }

    /**
     * Builds arrayOfPaySystems and dictionaryCurrencyToPrice from the intent's list;
     * requireNonNull throws if the list extra is absent. For each currency every pay system is
     * cloned and its variants filtered to those whose URL carries that currency, so setPayVariants
     * is called on the clones and never on the received objects.
     */
    public void prepareData(){

        //sort all available currencies to pay
        allAvailableCurrenciesToPay = PayActivityNewMethods.toFindAllAvailableCurrencies(Objects.requireNonNull(receivedApyPaySystems = getIntent().getParcelableArrayListExtra(TAG)));

        // Natural String order, so "EUR" comes before "USD" in the currency picker.
        Collections.sort(allAvailableCurrenciesToPay);

        //for each currency find only available paysystems
        for(String currency : allAvailableCurrenciesToPay){
            ImmutableList.Builder<ApiGetOrder.ApiPaySystem> systemImmutableList= ImmutableList.builder();
            for(ApiGetOrder.ApiPaySystem system: receivedApyPaySystems){
                ApiGetOrder.ApiPaySystem temp_sys = system.getCloneOfApyPaySystem();
                ImmutableList.Builder<ApiGetOrder.ApiPayVariant> variantImmutableList= ImmutableList.builder();
                for(int j = 0;j < temp_sys.getPayVariants().size();j++ ) {
                    String c = PayActivityNewMethods.getCurrencyFromURL(temp_sys.getPayVariants().get(j).getUrl());
                    if (c.equals(currency)){

                        variantImmutableList.add(temp_sys.getPayVariants().get(j));

                        // The first matching variant fixes the price for its currency; later
                        // variants in the same currency do not replace it.
                        if (dictionaryCurrencyToPrice.get(c) == null){
                            String urlAmount= temp_sys.getPayVariants().get(j).getText();
                            urlAmount = urlAmount.trim();
                            String[] parts = urlAmount.split(" ");

                            for(String part: parts){
                                // The first token that is digits with an optional dot or comma, or
                                // made only of digits and dots, becomes the price: "Pay 25,50 UAH"
                                // gives "25,50".
                                if(part.matches("\\d*\\.?\\d+") || part.matches("\\d*\\,?\\d+") || part.matches("[0-9.]*")) {
                                    dictionaryCurrencyToPrice.put(c, part.trim());
                                    break;
                                }
                            }
                        }
                    }
                }

                // Pay systems with no variant in this currency are dropped from that currency's
                // list.
                if(!variantImmutableList.build().isEmpty()){
                    temp_sys.setPayVariants(variantImmutableList.build());
                    systemImmutableList.add(temp_sys);
                }
            }
            // Stored even when empty, so each currency from the sorted list has a key in the map.
            arrayOfPaySystems.put(currency,systemImmutableList.build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before downloadAllIcons and every cache lookup below.
        cacheDirectory = getCacheDir();

        // Filled only by putAllCachedIconsIntoIconsArray.
        iconsHashMap = new HashMap<>();

        hideRightSocialButton(true);
        moveActivityTitleToLeft();

        order = getIntent().getParcelableExtra(ORDER_DATA_TAG);
        toGoDirectlyToPayment = getIntent().getBooleanExtra("DIRECT_TRANSFER_TO_PAYMENT",false);

        // Needed by updateOrderStatusInDb, which compares against its status, and by the
        // order-detail link.
        orderInfo = getIntent().getParcelableExtra("ORDER_INFO");

        middlePartView = LayoutInflater.from(this).inflate(R.layout.pay_activity_new, thisMidContentLayout, false);

        txtPriceTotalNew = (TextView) middlePartView.findViewById(R.id.payment_order_info_price_total);
        txtOrderNumberNew = (TextView) middlePartView.findViewById(R.id.payment_order_info_order);
        orderDirections = middlePartView.findViewById(R.id.payment_order_info_routes);
        orderInfoClick = (TextView) middlePartView.findViewById(R.id.payment_order_info_about);

        final View promoViewInfo=  middlePartView.findViewById(R.id.promocode_info);
        final TextView promoCodeValueTextView=  middlePartView.findViewById(R.id.promocode_value);
        // The promo row shows only for a positive discount, as a minus sign, the amount formatted
        // by ApiUtils and the currency.
        if(order.getPromoDiscount().getPriceE3()>0){
            promoViewInfo.setVisibility(View.VISIBLE);
            String promoCodeValueText = String.format("-%s %s",
                    ApiUtils.printIntE3WithThousandsSpaceDivider(order.getPromoDiscount().getPriceE3()),
                    order.getPromoDiscount().getCurrency());
            promoCodeValueTextView.setText(promoCodeValueText);
        }else{
            promoViewInfo.setVisibility(View.GONE);
        }

        // Runs after the views above are found because it writes into them.
        setupOrderInfo();

        // The inflated layout replaces the base scroll content.
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartLayoutRoot.addView(middlePartView);

        // Back press: unless the order was cancelled, it returns the original launching intent
        // with CAME_DIRECTLY_FROM_PAY_ACTIVITY and ORDER_PAID_ID added as RESULT_OK; a cancelled
        // order keeps the result set earlier.
        setListenerBackLeftButton(view -> {
            if(!orderWasCanceled) {
                Intent intent = getIntent();
                intent.putExtra(CAME_DIRECTLY_FROM_PAY_ACTIVITY, true);
                intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                setResult(RESULT_OK,intent);
            }
            finish();
        });
        moveActivityTitleToCenter();
        setActivityTitle(getString(R.string.orders_order_number) + " " + order.getOrderId());

        // Added in tab order, so each button's position equals its tab constant.
        superButtonsArray.add((CommonBlueButtonWithIcon)middlePartView.findViewById(R.id.super_option_button_1));
        superButtonsArray.add((CommonBlueButtonWithIcon)middlePartView.findViewById(R.id.super_option_button_2));
        superButtonsArray.add((CommonBlueButtonWithIcon)middlePartView.findViewById(R.id.super_option_button_3));
        superButtonsArray.add((CommonBlueButtonWithIcon)middlePartView.findViewById(R.id.super_option_button_4));

        superButtonsArray.get(0).setOnClickListener(view -> setTabActive(0));
        superButtonsArray.get(1).setOnClickListener(view -> setTabActive(1));
        superButtonsArray.get(2).setOnClickListener(view -> setTabActive(2));
        superButtonsArray.get(3).setOnClickListener(view -> setTabActive(3));

        superButtonsArray.get(0).setHorizontalGravity(false);
        superButtonsArray.get(1).setHorizontalGravity(false);
        superButtonsArray.get(2).setHorizontalGravity(false);
        superButtonsArray.get(3).setHorizontalGravity(false);

        timeLeftText = middlePartView.findViewById(R.id.payment_time_left_text);
        // Filled once here so the countdown shows before the first tick 500 ms later.
        timeLeftText.setText(PayActivityNewMethods.getTimeLeftForPayment(GC, PayActivityNew.this, order));

        btn_to_pay = middlePartView.findViewById(R.id.button_mid_view);

        timeLeftLayout = middlePartView.findViewById(R.id.payment_time_left_layout);
        currencyChoiceButton = middlePartView.findViewById(R.id.currency_choice);

        // The currency label and its surrounding layer both open the currency picker with the
        // sorted list and the current choice.
        currencyChoiceButton.setOnClickListener(view -> PayActivityNewMethods.openCurrencyChoice(allAvailableCurrenciesToPay, currentChoosenCurrency, PayActivityNew.this));
        middlePartView.findViewById(R.id.pay_activity_choose_currency_layer).setOnClickListener(view -> PayActivityNewMethods.openCurrencyChoice(allAvailableCurrenciesToPay, currentChoosenCurrency, PayActivityNew.this));

        // prepareData fills receivedApyPaySystems and the per-currency maps that downloadAllIcons,
        // currency selection and reDrawTheView rely on.
        prepareData();
        downloadAllIcons();

        // Stored before reDrawTheView, which reads the saved per-tab arrays from it.
        objectSavedInstanceState = savedInstanceState;

        // Three paths: the onboard tab opens OnBoardActivity; a pending regulation confirmation
        // first fetches the regulations; otherwise toPayActionNew opens web payment.
        btn_to_pay.setButtonListener(v -> {
            if(currentSelectedSuperOption == ONBOARD_OPTION){
                startActivity(OnBoardActivity.Companion.getOnboard(PayActivityNew.this, true));
            }else if(PayActivityNewMethods.isNecessaryRegulation(currentChoosenCurrency,GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(),agreedWithRegulation)) {
                //here we start a new task that effectively upon receving a result will start activity
                //with list of regulations
                final ApiGetRegulations.ApiGetRegulationsParam params = new ApiGetRegulations.ApiGetRegulationsParam(languageParam,currentChoosenCurrency);
                // The regulations result arrives in onTaskCompleted under this tag, which hides
                // the loader and opens the confirmation screen.
                getTaskFragment().executeTask("TASK_GET_REGULATIONS", params, null, null);
                showLoader();
            }else toPayActionNew();
        });


        // The starting currency is picked by getSortedOutCurrency from the grouped map and the
        // stored currency code.
        currentCurrency = PayActivityNewMethods.getSortedOutCurrency(arrayOfPaySystems, GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault());

        // An order already past its reservation opens with no pay button and no countdown, and no
        // tick handler is created.
        if(getMillisecondsLeft(order.getReservationUntilPlusMin()) <= 0) {
            timeForPaymentIsGone = true;
            btn_to_pay.setVisibility(View.GONE);
            timeLeftLayout.setVisibility(View.GONE);
        }

        if(handler == null && !timeForPaymentIsGone) {
            handler = new Handler();
            handler.postDelayed(runnable,PERIOD_OF_TIME_UPDATE);
        }

        // Builds the tab lists for the starting currency; updateBtnToPay needs them.
        reDrawTheView(currentCurrency);

        updateBtnToPay();

        // Status poll result: a "buy" or "cancel" status stops polling, records the status locally
        // and in the result, and finishes; other or null statuses leave the screen open while
        // polling continues.
        getViewModel().getOrderCheckResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Success) {
                final OrderResponse result = (OrderResponse) ((ResultEntity.Success) entity).getData();

                Log.d(TAG, "onTaskCompleted: TASK_GET_ORDER");

                ApiGetOrder.ApiOrder newOrder = new ApiGetOrder.ApiOrder(result);
                final String newOrderStatus = newOrder.getStatus();
                if(newOrderStatus != null && (newOrderStatus.equals("buy") || newOrderStatus.equals("cancel"))) {
                    getViewModel().stopCheckOrder();

                    Intent intent = new Intent();
                    orderWasCanceled = newOrderStatus.equals("cancel");
                    orderWasChanged = true;
                    this.order.setStatus(newOrderStatus);
                    updateOrderStatusInDb(newOrder.getOrderId(), newOrderStatus);
                    intent.putExtra("ORDER_WAS_CHANGED", true);
                    intent.putExtra("ORDER_WAS_CANCELED", newOrderStatus.equals("cancel"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Compares with the status in orderInfo from the intent, not with order, and writes to the
     * local orders store only on a difference; orderInfo must therefore be non-null.
     */
    public void updateOrderStatusInDb(String orderNumber, String newStatus) {
        if(!orderInfo.getStatus().equals(newStatus)) {
            GC.getLocalOrdersDb().changeStatusOfOrderWithId(orderNumber, newStatus);
            orderWasChanged = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Polling runs only while the screen is in the foreground; onPause stops it.
        getViewModel().startCheckOrder(order);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getViewModel().stopCheckOrder();
    }

    /**
     * Only RESULT_OK results are handled; each request code is checked independently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode == ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY) {
                // TO_PAY true records the agreement, so isNecessaryRegulation can skip the step,
                // and goes straight to payment; a currency change resets the agreement.
                boolean doJumpDirectly = Objects.requireNonNull(data.getExtras()).getBoolean("TO_PAY");
                agreedWithRegulation = doJumpDirectly;
                if(doJumpDirectly){
                    toPayActionNew();
                    Log.e("to pay", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!to pay");
                }
            }
            if(requestCode == OPENED_SUB_PAYMENT_OPTIONS){

                // The sub-option screen may return a different tab; the returned index is stored
                // and that tab's chosen pay system updated.
                final int chosenSuperOptionIntermedValue = Objects.requireNonNull(data.getExtras()).getInt(PaymentSubOptionActivity.CURRENT_SELECTED_SUPER_OPTION);
                currentSelectedSuperOption = chosenSuperOptionIntermedValue;
                final int chosenSubOptionIntermedValue = Objects.requireNonNull(data.getExtras()).getInt(PaymentSubOptionActivity.CURRENT_SELECTED_SUB_OPTION);
                chosenSubOptions.put(chosenSuperOptionIntermedValue,chosenSubOptionIntermedValue);
                updateBtnToPay();
                renewTabs();
            }
            // A new currency clears the regulation agreement and rebuilds the tabs, which resets
            // every sub-option to 0 and selects the first available tab.
            if (requestCode == SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT) {
                String extraCurrency = Objects.requireNonNull(data.getExtras()).getString(SettingsActivityCurrencyNewForPayment.RESULT_TAG);

                currentCurrency = extraCurrency;
                agreedWithRegulation = false;
                reDrawTheView(extraCurrency);
                updateBtnToPay();
                renewTabs();
            }
            // Flags from the order-detail screen are stored; only a cancelled order records the
            // change, forwards both flags and closes this screen.
            if(requestCode == OPEN_ORDER_INFO_FROM_PAY_ACTIVITY) {
                final Bundle extra = data.getExtras();

                orderWasCanceled = Objects.requireNonNull(extra).getBoolean("ORDER_WAS_CANCELED");
                orderWasChanged = Objects.requireNonNull(extra).getBoolean("ORDER_WAS_CHANGED");

                if(orderWasCanceled) {
                    // state of Pay activity
                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    // state of activity whic started pay activity
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_WAS_CHANGED", orderWasChanged);
                    intent.putExtra("ORDER_WAS_CANCELED", orderWasCanceled);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
            // Any OK return from web payment closes this screen and reports the order id as
            // ORDER_PAID_ID.
            if(requestCode == GlobalContext.RQC_PAY_WEB_ACTIVITY) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Makes a tick still queued on the handler hide the button and end instead of posting
        // itself again.
        timeForPaymentIsGone = true;
        super.onDestroy();
    }

    /**
     * Fills the order header: caption plus total price, with the price span colored and scaled to
     * 1.2x, the order number, the routes list and the order-detail link.
     */
    private void setupOrderInfo() {

        if (order == null) return;

        String orderNumberInfo = getString(R.string.orders_order_number) + " " + order.getOrderId();

        final int priceTotal = order.getPrice().getPriceE3();
        final int textColor = getColorFromRes(R.color.intro_text_color);
        String price = ApiUtils.printIntE3WithThousandsSpaceDivider(priceTotal) + " " + order.getPrice().getCurrency();

        final String strTotalPriceCaption =  getString(R.string.order_total_price_caption);
        SpannableString totalPriceString = CommonUtils.getSpannableColoredSizedString(price, 1.2F, textColor);
        SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder();
        priceStringBuilder.append(strTotalPriceCaption);
        priceStringBuilder.append(" ");
        priceStringBuilder.append(totalPriceString);

        txtPriceTotalNew.setText(priceStringBuilder);

        txtOrderNumberNew.setText(orderNumberInfo);

        orderDirections.setAdapter(new PayOrderInfoAdapter(PayOrderInfoAdapterKt.getPayOrderInfoData(this, order)));

        if (toGoDirectlyToPayment) {
            orderInfoClick.setVisibility(View.VISIBLE);
            orderInfoClick.setOnClickListener(view -> startActivityForResult(OrderDetailActivityNew.createIntent(PayActivityNew.this, orderInfo, false, true, null), OPEN_ORDER_INFO_FROM_PAY_ACTIVITY));
        } else orderInfoClick.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens web payment with the first variant URL of the chosen pay system, appending a card_type
     * query parameter from its first card type when it has any. The active tab must be a real,
     * non-empty tab, since paySystemsArray and the chosen index are read without checks.
     */
    private void toPayActionNew() {
        //we create PAY WEB HERE
        ApiGetOrder.ApiPaySystem apiPaysystem = paySystemsArray.get(currentSelectedSuperOption).get(chosenSubOptions.get(currentSelectedSuperOption));
        String urlToGo = apiPaysystem.getPayVariants().get(0).getUrl();
        if(!apiPaysystem.getCardTypes().isEmpty()){
            urlToGo += "&card_type=" + apiPaysystem.getCardTypes().get(0);
        }
        SimpleDateFormat formatterDate;

        formatterDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final String actualOrderDate = formatterDate.format(order.getDate().toDate());

        startActivityForResult(PayWebActivityNew.createIntent(PayActivityNew.this,urlToGo, order.getOrderId(), actualOrderDate), GlobalContext.RQC_PAY_WEB_ACTIVITY);
        Log.d(TAG, "toPayActionNew() called url > " + urlToGo);
    }

    /**
     * Rebuilds every per-tab structure for newCurrency, restores or allocates the per-tab arrays,
     * then resets sub-options through defaultTabs and selects the first non-empty tab.
     */
    private void reDrawTheView(final String newCurrency) {

        wasInitalized = false;

        currentChoosenCurrency = newCurrency;

        //re-sort according to new currency
        paySystemsArray = new ArrayList<>();
        cardTypeIndsArray  = new ArrayList<>();
        payVariantIndsArray = new ArrayList<>();
        availableTabArray = new boolean[4];

        // Remains -1 when no tab has pay systems, which setTabActive handles by highlighting none.
        int firstAvailaibleTab = -1;
        // Each call opens a new reader on the same saved bundle, so a redraw after a currency
        // change reads the saved arrays from the start again.
        BundleUtils.BundleReader reader = objectSavedInstanceState != null ? BundleUtils.BundleReader.create(TAG, objectSavedInstanceState) : null;

        for (int i = 0; i < 4; i++) {
            // sortPaySystemsByPayType must append exactly one list per tab, since
            // paySystemsArray.get(i) follows immediately.
            PayActivityNewMethods.sortPaySystemsByPayType(arrayOfPaySystems, paySystemsArray,i,newCurrency);
            if (objectSavedInstanceState != null) {
                // Arrays are read in the order onSaveInstanceState wrote them: card types then
                // variants, for tabs 0 to 3.
                cardTypeIndsArray.add(reader.readIntArray());
                payVariantIndsArray.add(reader.readIntArray());
            } else {
                cardTypeIndsArray.add(new int[paySystemsArray.get(i).size()]);
                payVariantIndsArray.add(new int[paySystemsArray.get(i).size()]);
            }

            if(!paySystemsArray.get(i).isEmpty()){
                availableTabArray[i] = true;
                if(firstAvailaibleTab == -1) firstAvailaibleTab = i;
            }

        }
        defaultTabs();
        setTabActive(firstAvailaibleTab);
        // Every redraw, including a currency change, replaces any result set earlier with
        // RESULT_CANCELED, unless the order was already cancelled.
        if (!orderWasCanceled) setResult(RESULT_CANCELED);
    }

    /**
     * Pay-system icon URL mapped to its cached drawable, or to null when the file is not cached.
     */
    private HashMap<String, Drawable> iconsHashMap;

    /**
     * With WTF_IDEA true, returns a bundled drawable per tab: 0 visa, 1 paypal, 2 bank transfer or
     * privatbank, and onboard for any other index, including -1. Otherwise it asks
     * PaymentSubOptionActivity for the icon of the tab's chosen pay system.
     */
    public Drawable getIconForTab(final int index){

        Drawable drawable;

        String key = "";


        if(WTF_IDEA){
            if(index == 0){ //visa
                key = visa;
                drawable = CommonUtils.getDrawableByNameOrDefault(PayActivityNew.this,key);
            }else if(index == 1){ //paypal
                key = paypal;
                drawable = CommonUtils.getDrawableByNameOrDefault(PayActivityNew.this,key);
            }else if(index == 2){ //bank transfer
                key = bank_transfer;
                drawable = CommonUtils.getDrawableByNameOrDefault(PayActivityNew.this,key);
                // Objects.equals allows a null currentCurrency here.
                if(UKR_ONLY_ONE_CARD && Objects.equals(currentCurrency, "UAH")) { //if currency = UAH and switch on then show Privatbank instead
                    key = privatbank;
                    drawable = CommonUtils.getDrawableByNameOrDefault(PayActivityNew.this, key);
                }
            }else{
                key = onboard;
                drawable = CommonUtils.getDrawableByNameOrDefault(PayActivityNew.this, key);
            }
        }else{
            drawable = PaymentSubOptionActivity.getIconDrawable(
                    new ArrayList<>(paySystemsArray.get(index)),
                    cacheDirectory,
                    chosenSubOptions.get(index));
        }

        return drawable;
    }

    /**
     * Hides all four tabs, then shows and sets icons on those marked available; tabs 1 and 2 in
     * BYN take a cached "emoney" or "banking" icon from the received systems when one exists.
     */
    private void renewTabs() {
        for(int i = 0 ; i < 4; i++){

            CommonBlueButtonWithIcon currentTab = superButtonsArray.get(i);

            // Hiding first keeps tabs that became unavailable after a currency change out of view.
            currentTab.setVisibility(View.GONE);

            if (availableTabArray[i]) {
                currentTab.setVisibility(View.VISIBLE);

                final Drawable drawable = getIconForTab(i);

                if(i == 1){
                    if (currentCurrency.equals("BYN")) {
                        if(receivedApyPaySystems != null){
                            for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {
                                if (!paySystem.getIconUrl().isEmpty() && Objects.equals(paySystem.getType_pay(), "emoney")) {
                                    String urlToIcon = paySystem.getIconUrl();
                                    File file = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                                    if(file != null && file.exists()) {
                                        currentTab.setIcon(Drawable.createFromPath(file.getPath()));
                                    }
                                }
                            }
                        }else{
                            currentTab.setIcon(drawable);
                        }
                    }
                }else if(i == 2){ // else we show "Bank transfer"
                    // if need to show only one card type
                    if(UKR_ONLY_ONE_CARD && currentCurrency.equals("UAH")) currentTab.setButtonText(getString(R.string.pay_activity_privatebank));
                    else currentTab.setButtonText(getString(R.string.pay_activity_title_bank_transfer));
                    if (currentCurrency.equals("BYN")){
                        if(receivedApyPaySystems != null){
                            for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {
                                if (!paySystem.getIconUrl().isEmpty() && Objects.equals(paySystem.getType_pay(), "banking")) {
                                    String urlToIcon = paySystem.getIconUrl();
                                    File file = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                                    if(file != null && file.exists()) {
                                        currentTab.setIcon(Drawable.createFromPath(file.getPath()));
                                    }
                                }
                            }
                        }else{
                            currentTab.setIcon(drawable);
                        }
                    }else{
                        currentTab.setIcon(drawable);
                    }
                }else{
                    currentTab.setIcon(drawable);
                }
            }
        }
    }

    /**
     * Every tab's chosen sub-option goes back to its first pay system before the tabs are redrawn.
     */
    public void defaultTabs() {
        for (int i = 0; i < 4; i++) {
            chosenSubOptions.put(i,0);
        }
        renewTabs();
    }


    /**
     * Writes the eight per-tab arrays in the order reDrawTheView reads them; reDrawTheView must
     * have run so that both lists hold four entries.
     */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        BundleUtils.BundleWriter.create(TAG, out)
                .write(cardTypeIndsArray.get(0))
                .write(payVariantIndsArray.get(0))
                .write(cardTypeIndsArray.get(1))
                .write(payVariantIndsArray.get(1))
                .write(cardTypeIndsArray.get(2))
                .write(payVariantIndsArray.get(2))
                .write(cardTypeIndsArray.get(3))
                .write(payVariantIndsArray.get(3));
    }

    /**
     * Loads cached icons for the current tabs' pay systems into iconsHashMap; pay systems without
     * an icon URL all share one key, so the last of them wins.
     */
    private void putAllCachedIconsIntoIconsArray(){

        if(cacheDirectory == null) return;

        try {
            for (List<ApiGetOrder.ApiPaySystem> paySystems : paySystemsArray) {
                for (ApiGetOrder.ApiPaySystem paySystem : paySystems) {
                    Drawable drawable = null;
                    String urlToIcon = "";
                    if (!paySystem.getIconUrl().isEmpty()) {
                        urlToIcon = paySystem.getIconUrl();
                        File resolveMeFirst = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, urlToIcon);
                        if(resolveMeFirst != null && resolveMeFirst.exists()) drawable = Drawable.createFromPath(resolveMeFirst.getPath());
                    }
                    // An icon that is not cached is stored as null, so its key is present but has
                    // no drawable.
                    iconsHashMap.put(urlToIcon, drawable);
                }
            }
        } catch (Exception e) {
            Log.wtf(TAG, "loadIcons from cache into hashmap", e);
        }

    }

    /**
     * Icon tasks count completions and, once none with the prefix remain, hide the loader, refresh
     * tabs and button and request any icons still not cached. The regulations task opens the
     * confirmation screen with the company name, the three links and the amount as price plus
     * currency code.
     */
    @Override
    public void onTaskCompleted(String tag, TaskInterfaces.ITaskResult result, Bundle returnData) {
        if (tag.startsWith(TASK_DOWNLOAD_ICON_PREFIX)) {
            ++iconsCounter;
            Log.d(TAG, "onTaskCompleted: completed icons " + iconsCounter);
            // проверяем остались ли задания по загрузке иконок
            boolean containsDownloadIconsPrefix = getTaskFragment().containsTask(TASK_DOWNLOAD_ICON_PREFIX, null);
            if (!containsDownloadIconsPrefix) {
                hideLoader();
                renewTabs();
                updateBtnToPay();

                //and then download all new missing images if needed
                downloadAllIcons();
            }
        } else if (tag.equals("TASK_GET_REGULATIONS")) {
            hideLoader();
            final ApiGetRegulations.ApiGetRegulationsResult resultGot = (ApiGetRegulations.ApiGetRegulationsResult) result;
            Log.e("Received regulations"," result"+resultGot.getPersonalData());
            Intent alertChangedCurrencyIntent = new Intent(this, ChangeCurrencyAlertActivity.class);
            final String company = resultGot.getCompanyName(),
                    generalTermsLink = resultGot.getGeneralTerms(),
                    privacyPolicyLink = resultGot.getPrivacyPolicy(),
                    personalDataLink = resultGot.getPersonalData();
            alertChangedCurrencyIntent.putExtra("COMPANY",company);
            alertChangedCurrencyIntent.putExtra("GENERAL_TERMS_LINK",generalTermsLink);
            alertChangedCurrencyIntent.putExtra("PRIVACY_POLICY_LINK",privacyPolicyLink);
            alertChangedCurrencyIntent.putExtra("PERSONAL_DATA_LINK",personalDataLink);
            // Same price text as the pay button fallback, e.g. "12.50 EUR".
            final String fullAmountToPay = dictionaryCurrencyToPrice.get(currentCurrency) + " " + currentCurrency;
            alertChangedCurrencyIntent.putExtra("AMOUNT_TO_PAY",fullAmountToPay);
            startActivityForResult(alertChangedCurrencyIntent,ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY);
        } else {
            // Any other tag throws, so a new task type needs its own branch here.
            throw new Exceptions.NotImplementedException();
        }
    }
}
