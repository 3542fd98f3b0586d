/*
 * Shows the user's bookings as a list and lets the user look up a single order by its number plus
 * a second code. Orders come from GC's local store and, when present, GC's server store. On start
 * it either opens a passed-in order's detail screen at once, or refreshes local orders one at a
 * time through the view model, writing each returned status back to the local store, and then
 * builds the list in afterDataLoad. createTotalOrdersInfos and createSettingsArrays fill
 * totalOrdersInfos and the base class's per-row maps, whose row ids are indexes into
 * totalOrdersInfos. One observer on the view model's order result serves both the refresh chain
 * and a search, told apart by isSerchPressed.
 */
package com.bellenor.obdenia.activity.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;

public class OrdersActivity extends SettingsActivityBaseClass implements TaskInterfaces.ITaskResultListener {
    /**
     * Intent extra keys; onActivityResult reads ORDER_ATTEMPT_TO_PAID and ORDER_PAID_ID from the
     * data a detail screen returns.
     */
    public static final String ORDER_WAS_PAID = "ORDER_WAS_PAID";
    public static final String ORDER_WAS_CANCELED = "ORDER_WAS_CANCELED";
    public static final String ONE_TICKET_WAS_CANCELED = "ONE_TICKET_WAS_CANCELED";
    public static final String ORDER_WAS_CHANGED = "ORDER_WAS_CHANGED";
    public static final String ORDER_ATTEMPT_TO_PAID = "ORDER_ATTEMPT_TO_PAID";

    public static final String ORDER_PAID_ID = "ORDER_PAID_ID";
    /**
     * Id of an order to open for payment once the list has been merged; createTotalOrdersInfos
     * opens the matching order and clears this.
     */
    private String delayedOrderId;

    public static final String ORDER_INFO_TAG = "ORDER_INFO_TAG";

    /**
     * Marker values that createSettingsArrays stores per row in additionalImagesDictionary to
     * choose the badge on a list row.
     */
    public static String ORDER_IMAGE_OPEN_DATE = "ORDER_IMAGE_OPEN_DATE";
    public static String ORDER_IMAGE_TO_PAY = "ORDER_IMAGE_TO_PAY";
    public static String EMPTY_IMAGE = "EMPTY_IMAGE";

    /**
     * True while a user search is pending, so the order-result observer shows the single found
     * order instead of continuing the local status refresh.
     */
    private boolean isSerchPressed = false;
    /**
     * Set from the start of a server order request until its success or error arrives; while it is
     * set, updateOrders leaves the loader visible.
     */
    private boolean isGetDataOrderRuning = false;
    /**
     * One entry per kept row, rebuilt by createSettingsArrays and handed to
     * setArrayAdapterForOrders.
     */
    private ArrayList<String> dateArray = new ArrayList<>();


    /**
     * Intent for plain list mode. ORDER_INFO_TAG holds null, so onCreate finds no chosen order and
     * starts loading the list. The Parcelable[] cast picks one putExtra overload for the null
     * value.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OrdersActivity.class)
                .putExtra(ORDER_INFO_TAG, (Parcelable[]) null)
                .putExtra("DIRECT_TRANSFER_TO_PAYMENT", false);
    }
    /**
     * Intent that makes onCreate open orderInfo's detail screen at once. orderResponse is passed
     * on through DIRECT_CREATED_ORDER, and toGoDirectlyToPayment serves as the payment flag.
     */
    public static Intent createIntent(Context context, OrderInfo orderInfo, boolean toGoDirectlyToPayment, OrderResponse orderResponse) {
        return new Intent(context, OrdersActivity.class)
                .putExtra(ORDER_INFO_TAG, orderInfo)
                .putExtra("DIRECT_TRANSFER_TO_PAYMENT", toGoDirectlyToPayment)
                .putExtra("DIRECT_CREATED_ORDER", orderResponse);
    }


    /**
     * Turns totalOrdersInfos into the base class's per-row data. It sorts orders by first-trip
     * departure, latest first, then fills text, status, date, badge and station lists for each
     * order under a row id equal to its index in the sorted list. It appends to idArray and the
     * maps, so updateOrders replaces them before calling it. filteredIdArray is reset to all row
     * ids at the end.
     */
    public void createSettingsArrays() {
        if (totalOrdersInfos == null) {
            return;
        }

        dateArray.clear();
        // The sorted copy replaces totalOrdersInfos, so the row ids built below are indexes into
        // this new order. Example: departure millis 1000 and 2000 put the 2000 order first. A
        // failure inside the comparison, such as an order with no trips, counts as equal.
        totalOrdersInfos = ImmutableList.sortedCopyOf(new Comparator<OrderInfo>() {
                    @Override
                    public int compare(OrderInfo o1, OrderInfo o2) {
                        try {
                            if (o1.trips.get(0).getStopFrom().getDateTime().getMillis() < o2.trips.get(0).getStopFrom().getDateTime().getMillis()) return 1;
                            if (o1.trips.get(0).getStopFrom().getDateTime().getMillis() > o2.trips.get(0).getStopFrom().getDateTime().getMillis()) return -1;
                            return 0;
                        } catch (Exception error) {
                            error.printStackTrace();
                            return 0;
                        }
                    }
                }, totalOrdersInfos);

        for (int i = 0; i < totalOrdersInfos.size(); i++) {
            OrderInfo order = totalOrdersInfos.get(i);
            String id = order.getOrderId();
            String idAdditionalAnswer = order.getSecurity();

            String fromName = "";
            String toName = "";

            if (order.getTrips() != null && !order.getTrips().isEmpty()) {
                fromName = order.getTrips().get(0).getStopFrom().getNamePrimary();
                toName = order.getTrips().get(0).getStopTo().getNamePrimary();
            }

            // The Joda pattern gives the booking date as day.month.year for the third text column.
            String bookingDate = order.getBookingDate().toString("dd.MM.YYYY");

            // Orders missing an id, security value or booking date get no row, but i still
            // advances, so row ids keep matching totalOrdersInfos indexes. With index 1 skipped,
            // the ids are "0", "2", "3".
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(idAdditionalAnswer) || TextUtils.isEmpty(bookingDate)) {
                continue;
            }


            // Each entry is the position index, a space, and the first trip's departure date (the
            // current date when there are no trips) in dd.MM.yy format. The adapter receives these
            // strings through setArrayAdapterForOrders.
            dateArray.add(i + " " + (order.trips.isEmpty() ? DateTime.now() : order.trips.get(0).getStopFrom().getDateTime()).toString("dd.MM.yy"));
            // listViewButtonClick parses this id back into a totalOrdersInfos index.
            String rowId = String.valueOf(i);
            idArray.add(rowId);
            textDictionary.put(rowId, SpannableString.valueOf("№" + id));
            additionalArray1.put(rowId, SpannableString.valueOf(idAdditionalAnswer));
            additionalArray2.put(rowId, SpannableString.valueOf(bookingDate));

            // An order counts as open-date when any one of its trips reports
            // isOpenDateAccordingDateStr.
            boolean isOpenDate = false;
            for (ApiTrips.ApiTrip apiTrip : order.getTrips()) {
                if (apiTrip.isOpenDateAccordingDateStr()) {
                    isOpenDate = true;
                    break;
                }
            }


            // The second column shows the first trip's departure, or now when there are no trips;
            // open-date orders show "-" instead.
            DateTime timeEnd;
            if (order.getTrips() != null && !order.getTrips().isEmpty()) {
                timeEnd = order.getTrips().get(0).getStopFrom().getDateTime();
            }
            else {
                timeEnd = DateTime.now();
            }

            String timeEndWithoutWeekDay;
            if (!isOpenDate) {
                timeEndWithoutWeekDay = CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(this, timeEnd)));
            }
            else {
                timeEndWithoutWeekDay = "-";
            }

            String status = order.getStatus();
            long remainingDuration = PayActivityNew.getMillisecondsLeft(order.getReservedUntil());

            // A reserved order still inside its reservation window gets the pay badge; an expired
            // one gets none. Otherwise an open-date order still inside that window gets the
            // open-date badge, and all other orders get none.
            if ((status.trim()).equals("reserve") || (status.trim()).equals("reserve_ok")) {
                if (PayActivityNew.getMillisecondsLeft(order.getReservedUntil()) > 0) {
                    additionalImagesDictionary.put(rowId, ORDER_IMAGE_TO_PAY);
                }
                else {
                    additionalImagesDictionary.put(rowId, EMPTY_IMAGE);
                }
            }
            else if (isOpenDate && PayActivityNew.getMillisecondsLeft(order.getReservedUntil()) > 0) {
                additionalImagesDictionary.put(rowId, ORDER_IMAGE_OPEN_DATE);
            }
            else {
                additionalImagesDictionary.put(rowId, EMPTY_IMAGE);
            }

            // The raw status string goes into the row unchanged; only the search result view turns
            // it into a label.
            additionalArray1_2.put(rowId, SpannableString.valueOf(order.getStatus()));
            additionalArray2_2.put(rowId, SpannableString.valueOf(timeEndWithoutWeekDay));

            // One from station and one to station per trip, in trip order, for the row's route
            // lines.
            ArrayList<SpannableString> fromStationsNamesList = new ArrayList<>();
            ArrayList<SpannableString> toStationsNamesList = new ArrayList<>();

            for (int j = 0; j < order.getTrips().size(); j++) {
                String from = order.getTrips().get(j).getStopFrom().getNamePrimary();
                String to = order.getTrips().get(j).getStopTo().getNamePrimary();

                fromStationsNamesList.add(SpannableString.valueOf(from));
                toStationsNamesList.add(SpannableString.valueOf(to));
            }

            additionalArrayArray1.put(rowId, fromStationsNamesList);
            additionalArrayArray2.put(rowId, toStationsNamesList);
        }

        // The filter starts out showing every kept row.
        filteredIdArray = new ArrayList<>(idArray);
    }

    /**
     * Back goes through the base class's first-button action.
     */
    @Override
    public void onBackPressed() {
        button1Action();
    }

    /**
     * Opens the detail screen for the order passed in through createIntent, forwarding its
     * OrderResponse extra; the result returns under OPEN_ORDER_ACTION_DIRECT. The payment flag is
     * cleared afterwards, so orders opened later from the list do not jump to payment.
     */
    public void openOrderIfActivityReceiveOrder() {
        Intent intent = OrderDetailActivityNew.createIntent(OrdersActivity.this, chosenOrder, toGoDirectlyToPayment, false, (OrderResponse) getIntent().getSerializableExtra("DIRECT_CREATED_ORDER"));
        startActivityForResult(intent, OPEN_ORDER_ACTION_DIRECT);
        toGoDirectlyToPayment = false;
    }
    /**
     * Rebuilds the rows from the current totalOrdersInfos after a detail screen returns. The row
     * collections are replaced with empty ones first because createSettingsArrays only appends.
     * The loader is hidden only when no server order request is running.
     */
    public void updateOrders() {
        idArray = new ArrayList<String>();
        filteredIdArray = new ArrayList<String>();
        imagesDictionary = new HashMap<>();
        additionalImagesDictionary = new HashMap<>();
        textDictionary = new HashMap<>();
        additionalArray1 = new HashMap<>();
        additionalArray2 = new HashMap<>();
        additionalInfoDict = new HashMap<>();
        createSettingsArrays();
        setArrayAdapterForOrders(dateArray);
        if (!isGetDataOrderRuning) hideLoader();
    }
    /**
     * Merges orders into totalOrdersInfos. When the server list is non-empty, local orders with no
     * matching server id come first, followed by every server order; otherwise the local list or
     * an empty list is used. Example: local A, B and server B, C give A, B, C, with B taken from
     * the server. A pending delayedOrderId is then opened for payment if its order is in the
     * merged list, and cleared.
     */
    public void createTotalOrdersInfos() {
        ImmutableList.Builder<OrderInfo> builder = ImmutableList.builder();
        if (serverOrdersInfos != null && !serverOrdersInfos.isEmpty()) {
            for (OrderInfo localOrder : localOrdersInfos) {
                boolean needAdd = true;
                for (OrderInfo serverOrder : serverOrdersInfos) {
                    if (localOrder.getOrderId().equals(serverOrder.getOrderId())) {
                        needAdd = false;
                        break;
                    }
                }

                if (needAdd) builder.add(localOrder);
            }
            builder.addAll(serverOrdersInfos);
            totalOrdersInfos = ImmutableList.copyOf(builder.build());
        }
        else {
            if (localOrdersInfos != null && !localOrdersInfos.isEmpty()) {
                totalOrdersInfos = ImmutableList.copyOf(localOrdersInfos);
            }
            else {
                totalOrdersInfos = ImmutableList.of();
            }
        }
        Log.d("okh", "createTotalOrdersInfos " + totalOrdersInfos.size());

        // When no order matches, delayedOrderId stays set for a later merge.
        if (delayedOrderId != null) {
            for (OrderInfo order : totalOrdersInfos) {
                if (Objects.equals(order.getOrderId(), delayedOrderId)) {
                    delayedOrderId = null;

                    OrderInfo finalOrder = order;
                    Intent intent = OrderDetailActivityNew.createIntentFromJustPay(OrdersActivity.this, finalOrder, false, false);
                    startActivityForResult(intent, OPEN_ORDER_ACTION);
                    break;
                }
            }
        }
    }

    /**
     * Order passed in through ORDER_INFO_TAG; when present, onCreate skips list loading.
     */
    OrderInfo chosenOrder = null;
    /**
     * Cursor into localOrdersInfos for the one-at-a-time status refresh; the observer advances it
     * after each successful reply.
     */
    int itemOrder = 0;


    /**
     * Requests the server copy of the local order at itemOrder, using its id and security value.
     * The reply arrives in the observer registered by proceedLoading, which calls this again for
     * the next order. Once the cursor is past the end, including when there are no local orders,
     * the list is built instead.
     */
    void getDataOrder() {
        Log.d("okh", "getDataOrder itemOrder " + itemOrder);

        if (itemOrder >= localOrdersInfos.size()) {
            afterDataLoad();
            return;
        }
        showLoader();

        isGetDataOrderRuning = true;
        OrderInfo order = localOrdersInfos.get(itemOrder);
        getViewModel().getOrder(order.getOrderId(), order.getSecurity(), false);
        Log.d("okh", "getDataOrder getOrder " + order.getOrderId());
    }
    /**
     * Builds the list screen once the refresh chain ends. It reloads local orders, which now carry
     * the refreshed statuses, reads the server store if present, merges the orders and converts
     * them to rows. Then it sets the adapter and configures the title, buttons and two-field
     * search.
     */
    private void afterDataLoad() {
        Log.d("okh", "afterDataLoad");
        closeOtherOpenedActivities();
        setMidContentTitle(getString(R.string.user_orders));

        localOrdersInfos = GC.getLocalOrdersDb().generateOrderInfos(true);
        Log.d("okh", "afterDataLoad generateOrderInfos local");

        // serverOrdersInfos keeps its previous value when the server store is missing.
        if (GC.getServerOrdersDb() != null && (serverOrdersInfos = GC.getServerOrdersDb().generateOrderInfos(true)) != null) {
            Log.d("okh", "afterDataLoad generateOrderInfos server " + serverOrdersInfos.size());
        }
        Log.d("okh", "afterDataLoad generateOrderInfos server complete");
        createTotalOrdersInfos();

        createSettingsArrays();

        activeId = getActiveLanguage();
        separatedListViewItems = true;


        setArrayAdapterForOrders(dateArray);

        button2Active();
        hideBackButton(true);
        hideRightSocialButton(false);
        hideFonTitle(true);
        hideAdditionalMiddleMargin(true);

        searchEditTextEtf.setMainHintText(getStringFromRes(R.string.orders_search_field));
        searchEditTextEtf.setSpecialHintText(getStringFromRes(R.string.orders_search_field));
        searchEditTextEtf.setEditTextInputNumbersType(true);

        setSearchWithTwoFieldsAndButton();
        // The keyboard neither resizes nor pans the window, so opening it over the search fields
        // leaves the layout in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        hideLoader();
        Log.d("okh", "afterDataLoad complete");
    }

    /**
     * Passed to the detail screen opened next and then cleared, so only the first order opened
     * goes straight to payment.
     */
    private boolean toGoDirectlyToPayment;
    /**
     * localOrdersInfos is the store that gets refreshed one order at a time. totalOrdersInfos is
     * the merged, sorted list whose indexes serve as row ids.
     */
    ImmutableList<OrderInfo> localOrdersInfos;
    ImmutableList<OrderInfo> serverOrdersInfos;
    ImmutableList<OrderInfo> totalOrdersInfos;

    /**
     * listForWholeScreen and typeOfAdapter are set before super.onCreate so the base setup runs
     * with them in place. Afterwards it either opens the passed-in order directly or starts
     * loading the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("okh", "Start " + this.getClass().getSimpleName());
        listForWholeScreen = false;
        typeOfAdapter = 1;

        super.onCreate(savedInstanceState);

        chosenOrder = getIntent().getParcelableExtra(ORDER_INFO_TAG);
        toGoDirectlyToPayment = getIntent().getBooleanExtra("DIRECT_TRANSFER_TO_PAYMENT", false);
        if (chosenOrder != null) {
            openOrderIfActivityReceiveOrder();
        }
        else {
            proceedLoading(false);
        }
    }
    /**
     * With the "open" extra, the search fields are shown at once and again after 300 ms, when the
     * first field also takes focus and the keyboard opens. The immediate call may reach fields not
     * yet created, which showSearchFields absorbs. It then loads local orders, starts the refresh
     * chain at itemOrder and registers the observer that drives it.
     */
    private void proceedLoading(boolean isAfterBalance) {
        Log.d("okh", "proceedLoading");

        if (getIntent().getBooleanExtra("open", false)) {
            Log.d("okh", "proceedLoading open");
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                showSearchFields();
                searchEditTextEtf.getEditText().requestFocus();
                showKeyboardForEditText(searchEditTextEtf.getEditText());
            }, 300);
            showSearchFields();
        }


        localOrdersInfos = GC.getLocalOrdersDb().generateOrderInfos(true);
        if (localOrdersInfos != null) {
            Log.d("okh", "generateLocalOrderInfos " + localOrdersInfos.size());
        }
        getDataOrder();
        Log.d("okh", "getDataOrder complete");

        // Handles every order reply. Loading shows the loader. Success with no errors either shows
        // the searched order, or saves the refreshed status and moves on. Any error ends the
        // refresh chain by building the list, or shows a not-found alert for a search.
        getViewModel().getOrderResult().observe(this, resultEntity -> {
            if (resultEntity instanceof ResultEntity.Loading) {
                isGetDataOrderRuning = true;
                showLoader();
            }
            else if (resultEntity instanceof ResultEntity.Success) {
                isGetDataOrderRuning = false;
                hideLoader();
                OrderResponse response = ((ResultEntity.Success<OrderResponse>) resultEntity).getData();

                if (response.getError().isEmpty()) {
                    if (isSerchPressed) {
                        isSerchPressed = false;

                        initOrderLayer();
                        updateDataInAdditionalLayer(new ApiGetOrder.ApiOrder(response));
                        additionalDataLayer.setVisibility(View.VISIBLE);
                        clickOnFoundRoute(new ApiGetOrder.ApiOrder(response));
                    }
                    else {
                        ApiGetOrder.ApiOrder order = new ApiGetOrder.ApiOrder(response);
                        // Writes the server status into the local store, so afterDataLoad's reload
                        // shows it.
                        GC.getLocalOrdersDb().changeStatusOfOrderWithId(order.getOrderId(), order.getStatus());
                        itemOrder++;
                        if (itemOrder < localOrdersInfos.size()) {
                            getDataOrder();
                        }
                        else {
                            afterDataLoad();
                        }
                    }
                }
                else {
                        // A reply carrying errors stops the refresh chain even when later local
                        // orders remain; afterDataLoad builds the list from whatever is stored.
                        if (isSerchPressed) {
                            openInfoAlert(0, getString(R.string.error_order_not_found_wtf_version), null);
                        }
                        else {
                            afterDataLoad();
                        }
                    Log.d("okh", "err " + TextUtils.join(", ", response.getError()));
                }

            }
            else if (resultEntity instanceof ResultEntity.Error) {
                isGetDataOrderRuning = false;
                hideLoader();
                Log.d("okh", "err " + ((ResultEntity.Error) resultEntity).getError().getMessage());

                // Clears the filter and hides any shown search result before alerting or building
                // the list.
                setNewFilteredArray("");
                additionalDataLayer.setVisibility(View.GONE);
                if (isSerchPressed) {
                    openInfoAlert(0, getString(R.string.error_order_not_found_wtf_version), null);
                }
                else {
                    afterDataLoad();
                }
            }
        });
    }

    /**
     * The second search field and the button are taken from middlePartView by
     * setSearchWithTwoFieldsAndButton and are null until it runs.
     */
    EditTextSpecialHint searchEditTextEtf_2;
    CommonBlueButton searchButton;
    /**
     * Shows the second field, the button and the first field's divider. The catch absorbs a null
     * field when this is called before setSearchWithTwoFieldsAndButton.
     */
    public void showSearchFields() {
        try {
            searchEditTextEtf_2.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            searchEditTextEtf.showDivider();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reverse of showSearchFields, with the same catch.
     */
    public void hideSearchFields() {
        try {
            searchEditTextEtf_2.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            searchEditTextEtf.hideDivider();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the base class's text watcher on searchEditText with newChangeTextListener,
     * attaches that listener to the second field as well, and wires the button to searchForOrder.
     */
    public void setSearchWithTwoFieldsAndButton() {
        searchEditText.removeTextChangedListener(mTextEditorWatcher);

        searchEditTextEtf_2 = middlePartView.findViewById(R.id.line_2_search);
        searchEditTextEtf_2.setEditTextInputNumbersType(true);


        searchButton = middlePartView.findViewById(R.id.search_field_button);
        searchButton.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchForOrder();
            }
        });

        searchEditText.addTextChangedListener(newChangeTextListener);
        searchEditTextEtf_2.getEditText().addTextChangedListener(newChangeTextListener);
    }

    /**
     * Reports whether a down, move or up event falls inside the view's bounds; other actions and
     * null, non-visible or android.webkit views give false. The raw screen point is shifted into
     * the parent's coordinates and tested against left, right, top and bottom. Example: a view at
     * screen x 100 with left 20 and right 220; raw x 150 gives 150+20-100 = 70, inside, while raw
     * x 350 gives 270, outside.
     */
    public boolean hasClickedInsideView(MotionEvent ev, View listView) {
        if (listView == null) return false;
        if (listView.getVisibility() != View.VISIBLE) return false;
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!listView.getClass().getName().startsWith("android.webkit.")) {
                int[] coords = new int[2];
                listView.getLocationOnScreen(coords);

                float absoluteX = ev.getRawX() + listView.getLeft() - coords[0];
                float absoluteY = ev.getRawY() + listView.getTop() - coords[1];

                if (absoluteX < listView.getLeft() ||
                        absoluteX > listView.getRight() ||
                        absoluteY < listView.getTop() ||
                        absoluteY > listView.getBottom()) {
                    return false;
                }
                else {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Checks every touch before normal delivery. A touch on the first search field reveals the
     * second field and the button, and a touch on the button hides the keyboard. A touch on the
     * second field changes nothing. Any other touch, moves included, hides the search fields and
     * the keyboard. The event always goes on to the base handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean clickedOne = hasClickedInsideView(ev, searchEditTextEtf);
        boolean clickedTwo = hasClickedInsideView(ev, searchEditTextEtf_2);
        if (hasClickedInsideView(ev, searchButton) || clickedOne || clickedTwo) {
            if (clickedOne) {
                showSearchFields();
            }
            else if (hasClickedInsideView(ev, searchButton)) {
                hideKeyboard();
            }
        }
        else {
            hideSearchFields();
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With both fields filled, it asks the server for that order number, using the second field as
     * its security value, and the observer shows the result. Otherwise it filters the local list
     * by the number alone and alerts when nothing matches. Any "№" sign is stripped from the
     * number, matching the "№" prefix shown on rows.
     */
    public void searchForOrder() {
        isSerchPressed = true;

        String textSecond = String.valueOf(searchEditText.getText()).replace("№", "").trim();
        String textFirst = String.valueOf(searchEditTextEtf_2.getTextETF()).trim();

        if (!textSecond.isEmpty() && !textFirst.isEmpty()) {
            getViewModel().getOrder(textSecond, textFirst, false);
            showLoader();

            // This is the same filter value the text watcher applies when both fields hold text.
            setNewFilteredArray(textWatcherPlug);
        }
        else {
            setNewFilteredArray(textSecond);
            if (filteredIdArray.isEmpty()) {
                openInfoAlert(0, getString(R.string.error_order_not_found), null);
            }
        }
    }

    /**
     * Filter text passed to setNewFilteredArray while both search fields hold text.
     */
    String textWatcherPlug = "asdf";

    /**
     * On each edit of either field, both fields filled sets the filter to textWatcherPlug.
     * Otherwise the filter is cleared and any shown search result is hidden.
     */
    protected final android.text.TextWatcher newChangeTextListener =
            new android.text.TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!searchEditTextEtf_2.getTextETF().isEmpty() && !searchEditTextEtf.getTextETF().isEmpty()) {
                        setNewFilteredArray(textWatcherPlug);
                    }
                    else {
                        setNewFilteredArray("");
                        additionalDataLayer.setVisibility(View.GONE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {}
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            };

    /**
     * Views of the single search-result row, cached by initOrderLayer and filled by
     * updateDataInAdditionalLayer.
     */
    LinearLayout ordersToPayLayout;
    ConstraintLayout mainItemLayout;
    TextView orderNumber;
    TextView trip_date;
    TextView order_date;
    TextView orders_status;
    LinearLayout layoutForTripItems;
    ImageView orders_to_pay_image;
    TextView orders_to_pay_text;


    /**
     * Replaces additionalDataLayer's content with a freshly inflated order row and caches its
     * views. It must run before updateDataInAdditionalLayer, which writes into those views.
     */
    public void initOrderLayer() {
        Log.d("okh", "initOrderLayer");
        additionalDataLayer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.
                from(this);
        @SuppressLint("InflateParams") View item = layoutInflater.inflate(R.layout.list_item_for_orders, additionalDataLayer, false);
        mainItemLayout = item.findViewById(R.id.main_item_layout);
        orderNumber = item.findViewById(R.id.order_number);
        ordersToPayLayout = item.findViewById(R.id.orders_to_pay_layout);
        layoutForTripItems = item.findViewById(R.id.linear_layout_for_trip_items);
        orders_to_pay_image = item.findViewById(R.id.orders_to_pay_image);
        orders_to_pay_text = item.findViewById(R.id.orders_to_pay_text);
        trip_date = item.findViewById(R.id.trip_date);
        order_date = item.findViewById(R.id.order_date);
        orders_status = item.findViewById(R.id.orders_status);
        additionalDataLayer.addView(item);
    }
    /**
     * Fills the search-result row from a server order. It sets the status label and colour, the
     * pay or open-date badge, one line per route, the trip date, the order number and the booking
     * date. A click on the row then opens the order's detail.
     */
    public void updateDataInAdditionalLayer(ApiGetOrder.ApiOrder order) {
        String status = order.getStatus();
        String status_str = "";

        // Statuses other than reserve, reserve_ok, buy and cancel leave the label empty, and its
        // colour stays as it was.
        if (status.trim().equals("reserve") || status.trim().equals("reserve_ok")) {
            status_str = getString(R.string.booking_status_reserved_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        }
        else if ((status.trim()).equals("buy")) {
            status_str = getString(R.string.booking_status_paid_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.text_green));
        }
        else if ((status.trim()).equals("cancel")) {
            status_str = getString(R.string.booking_status_canceled_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.list_ipu_txt_color_red));
        }

        orders_status.setText(status_str);

        boolean isOpenDate = false;
        for (ApiGetOrder.ApiOrderRoute apiTrip : order.getRoutes()) {
            if (apiTrip.getTrip().isOpenDateAccordingDateStr()) {
                isOpenDate = true;
                break;
            }
        }
        // Badge rules match the list rows, except that the open-date badge requires a status other
        // than cancel instead of an unexpired reservation. INVISIBLE keeps the badge's space in
        // the layout.
        if (((status.trim()).equals("reserve") || (status.trim()).equals("reserve_ok")) && PayActivityNew.getMillisecondsLeft(order.getReservationUntil()) > 0) {
            ordersToPayLayout.setVisibility(View.VISIBLE);
            ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "green_background_ripple_rounded_left_bottom_right_top"));
            orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.orders_status_to_pay));
            orders_to_pay_text.setText(R.string.order_pay);
        }
        else {
            if (isOpenDate && !(status.trim()).equals("cancel")) {
                ordersToPayLayout.setVisibility(View.VISIBLE);
                orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.calendar_image));
                ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "blue_background_rounded_left_bottom_right_top"));
                orders_to_pay_text.setText(R.string.open_date_text);

            }
            else {
                ordersToPayLayout.setVisibility(View.INVISIBLE);
            }
        }

        ArrayList<SpannableString> fromStationsNamesList = new ArrayList<>();
        ArrayList<SpannableString> toStationsNamesList = new ArrayList<>();
        for (ApiGetOrder.ApiOrderRoute apiOrderRoute : order.getRoutes()) {
            ApiTrips.ApiTrip apiTrip = apiOrderRoute.getTrip();
            String from = apiTrip.getStopFrom().getNamePrimary();
            String to = apiTrip.getStopTo().getNamePrimary();

            fromStationsNamesList.add(SpannableString.valueOf(from));
            toStationsNamesList.add(SpannableString.valueOf(to));
        }

        // One inflated line per route; the divider shows on every line but the last, so two routes
        // show it only under the first.
        for (int i = 0; i < fromStationsNamesList.size(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.
                    from(this);
            @SuppressLint("InflateParams") View item = layoutInflater.inflate(R.layout.orders_trip_item_layout, layoutForTripItems, false);
            TextView from = item.findViewById(R.id.order_from);
            TextView to = item.findViewById(R.id.order_to);
            View wayBackDivider = item.findViewById(R.id.way_back_divider);

            from.setText(fromStationsNamesList.get(i));
            to.setText(toStationsNamesList.get(i));

            if (i < fromStationsNamesList.size() - 1) {
                wayBackDivider.setVisibility(View.VISIBLE);
            }

            layoutForTripItems.addView(item);
        }

        orderNumber.setText("№" + order.getOrderId());

        String timeEndWithoutWeekDay;

        // The trip date comes from the first route's departure. Open-date orders show an empty
        // string here where list rows show "-".
        DateTime timeEnd = order.getRoutes().get(0).getTrip().getStopFrom().getDateTime();
        if (!isOpenDate) {
            timeEndWithoutWeekDay = CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(this, timeEnd)));
        }
        else {
            timeEndWithoutWeekDay = "";
        }
        trip_date.setText(timeEndWithoutWeekDay);

        String bookingDate = order.getDate().toString("dd.MM.YYYY");
        order_date.setText(bookingDate);



        mainItemLayout.setOnClickListener(view -> {
            clickOnFoundRoute(order);
        });
    }


    // Opens the detail screen of an order found by the search
    public void clickOnFoundRoute(ApiGetOrder.ApiOrder apiOrder) {
        // Builds an OrderInfo from the server order's route trips, filling the remaining
        // constructor arguments with the current time and two fixed strings. It then opens the
        // detail screen under OPEN_ORDER_ACTION.
        ArrayList<ApiTrips.ApiTrip> apiTripArrayList = new ArrayList<>();
        for (ApiGetOrder.ApiOrderRoute apiOrderRoute : apiOrder.getRoutes()) {
            apiTripArrayList.add(apiOrderRoute.getTrip());
        }

        DateTime dateTime = new DateTime();
        OrderInfo orderInformation = new OrderInfo(apiOrder.getOrderId(), apiOrder.getSecurity(), apiOrder.getPrice(), ImmutableList.copyOf(apiTripArrayList), apiOrder.getStatus(), apiOrder.getReservationUntil(), dateTime, "bonus_eur", "bonus_eur_pay");

        Intent intent = OrderDetailActivityNew.createIntent(OrdersActivity.this, orderInformation, toGoDirectlyToPayment, false, null);
        startActivityForResult(intent, OPEN_ORDER_ACTION);
        toGoDirectlyToPayment = false;
    }

    /**
     * Filters locally on both field values through setNewFilteredArrayByTwo and alerts when no row
     * matches.
     */
    public void searchForOrderOld() {
        setNewFilteredArrayByTwo(String.valueOf(searchEditText.getText()), String.valueOf(searchEditTextEtf_2.getEditText().getText()));
        if (filteredIdArray.isEmpty()) {
            openInfoAlert(0, getString(R.string.error_order_not_found), null);
        }
    }

    /**
     * relatedId is a row id from createSettingsArrays, so it is an index into totalOrdersInfos;
     * "3" opens the fourth order of the sorted list.
     */
    @Override
    public void listViewButtonClick(String relatedId, int what) {
        Intent intent = OrderDetailActivityNew.createIntent(this, totalOrdersInfos.get(Integer.parseInt(relatedId)), toGoDirectlyToPayment, false, null);
        startActivityForResult(intent, OPEN_ORDER_ACTION);
        toGoDirectlyToPayment = false;
    }

    public static final int OPEN_ORDER_ACTION = 4444;
    public static final int OPEN_ORDER_ACTION_DIRECT = 5555;

    /**
     * Handles returns from detail screens. After a directly opened order, the list starts loading.
     * A returned paid id is opened for payment now if the list exists, or kept in delayedOrderId
     * for createTotalOrdersInfos. After an order opened from the list, an attempted payment
     * reopens that order; other returns rebuild the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == OPEN_ORDER_ACTION_DIRECT) {
            proceedLoading(true);
            if (intent != null) {
                String orderID = intent.getStringExtra(ORDER_PAID_ID);
                Log.e("okh", "order - " + orderID);
                if (orderID != null) {
                    delayedOrderId = orderID;

                    // The loop clears delayedOrderId on its first pass, so once the list exists
                    // the pending id does not outlive this call.
                    if (totalOrdersInfos != null) {
                        for (OrderInfo order : totalOrdersInfos) {
                            delayedOrderId = null;

                            if (Objects.equals(order.getOrderId(), orderID)) {
                                OrderInfo finalOrder = order;
                                Intent intent2 = OrderDetailActivityNew.createIntentFromJustPay(OrdersActivity.this, finalOrder, false, false);
                                startActivityForResult(intent2, OPEN_ORDER_ACTION);
                                break;
                            }
                        }
                    }
                }
            }
            else {
                // With no returned data, the rows are rebuilt from the current merged list.
                updateOrders();
            }
        }
        else if (requestCode == OPEN_ORDER_ACTION) {
            boolean attemptToPaid = false;
            String orderID = null;
            if (intent != null) {
                attemptToPaid = intent.getBooleanExtra(ORDER_ATTEMPT_TO_PAID, false);
                orderID = intent.getStringExtra(ORDER_PAID_ID);
            }
            if (attemptToPaid && orderID != null) {
                delayedOrderId = orderID;
                if (totalOrdersInfos != null) {
                    for (OrderInfo order : totalOrdersInfos) {
                        delayedOrderId = null;
                        if (Objects.equals(order.getOrderId(), orderID)) {
                            OrderInfo finalOrder = order;
                            Intent intent2 = OrderDetailActivityNew.createIntentFromJustPay(OrdersActivity.this, finalOrder, false, false);
                            startActivityForResult(intent2, OPEN_ORDER_ACTION);
                            break;
                        }
                    }
                }
            }
            else {
                updateOrders();
            }
        }
        else {
            updateOrders();
        }
    }

    /**
     * Required by ITaskResultListener; does nothing here.
     */
    @Override
    public void onTaskCompleted(String tag, TaskInterfaces.ITaskResult result, Bundle taskArgs) {
    }
}
