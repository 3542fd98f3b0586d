/*
 * Shows the details of one booking: it fetches the order and its tickets through the view model,
 * draws price, status-dependent buttons, trip cards and contact fields, and polls the order while
 * it is in a reserve state. From this screen the user can pay, cancel or refund, open the PDF
 * ticket through DownloadManager, and register open-date tickets. Registration is a chain of
 * asynchronous steps: a calendar date for each route group, a route search, a seat choice for each
 * segment, then registration group by group. LiveData observers set up in onCreate and activity
 * results feed that chain, and they share fields such as callbackTag, ticketsByRoutes,
 * chosenDatesForOpenTickets, receivedRoutesByOpenTickets and seatsByRoutes, so the steps must run
 * in that order.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.orders.DestinationRoutesActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.PayActivityNew;
import com.bellenor.obdenia.activity.orders.RefundBoughtTicketsActivity;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.BuyTicketResponse;
import com.bellenor.obdenia.api.CancelTicketsResponse;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.api.GetTicketResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.api.PlanResponse;
import com.bellenor.obdenia.api.RegTicketResponse;
import com.bellenor.obdenia.api.RouteItem;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.dialog.DialogsFragment;
import com.bellenor.obdenia.dialog.DownloadFileDialog;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.PromptDialog;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CalendarEvents;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.BuildConfig;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

/**
 * Implements three callback interfaces so task results, prompt dialogs and the download-file
 * dialog can report back here; prompt answers and download answers change state, while task
 * completion is only logged.
 */
public class OrderDetailActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener, PromptDialog.OnPromptDialogDone, DownloadFileDialog.OnDownloadFileDialogDoneListener {
    private static final String TAG = "OrderDetailActivityNew";

    /**
     * Tags that identify which prompt or download dialog is reporting in onPromptDialogDone and
     * onDownloadFileDialogDone.
     */
    private static final String DIALOG_MUST_INSTALL_PDF_READER = "DIALOG_MUST_INSTALL_PDF_READER";
    private static final String DIALOG_ASK_DOWNLOAD_TICKET = "DIALOG_ASK_DOWNLOAD_TICKET";
    private static final String DIALOG_CANCEL_ORDER = "DIALOG_CANCEL_ORDER";
    /**
     * Request code for the cancel-order confirmation alert; when that alert returns OK,
     * onActivityResult replays the DIALOG_CANCEL_ORDER tag into onPromptDialogDone.
     */
    private static final int DIALOG_CANCEL_ORDER_INT = 333;
    private static final String DIALOG_CANCEL_TICKET = "DIALOG_CANCEL_TICKET";
    private static final String DIALOG_DOWNLOADING_TICKET = "DIALOG_DOWNLOADING_TICKET";
    private static final String PDF_MIME_TYPE = "application/pdf";

    /**
     * Polling delays in milliseconds for the runnable: 60000 (one minute) after each refetch of a
     * "reserve" order, 5000 (five seconds) after a "reserve_ok" order and while no order has
     * arrived yet.
     */
    private static final int PERIOD_OF_TIME_UPDATE = 60000;
    private static final int PERIOD_OF_TIME_UPDATE_FAST = 5000;
    /**
     * Intent extra keys. createIntent stores the OrderInfo itself under TAG, and onCreate reads it
     * from TAG as well.
     */
    public static final String ORDER_INFO = "ORDER_INFO";
    public static final String DIRECT_TRANSFER_TO_PAYMENT = "DIRECT_TRANSFER_TO_PAYMENT";
    public static final String DIRECT_CREATED_ORDER = "DIRECT_CREATED_ORDER";
    public static final String CAME_BY_INFO_BUTTON = "CAME_BY_INFO_BUTTON";
    public static final String ORDER_TICKETS = "ORDER_TICKETS";
    /**
     * Months added to the calendar's start date to get the latest date the user may pick in
     * step_2_OfRegistration; 12 gives a one-year window.
     */
    public static int AVAILABLE_MONTHS_IN_ADVANCE = 12;
    public static int CALENDAR_FOR_OPEN_TICKET = 12345;
    /**
     * When true, the scan of tickets in the ticket observer stops at the first open-date ticket,
     * so one registration pass handles only that ticket.
     */
    private static boolean ONE_STEP_REGISTRATION = true;

    private TextView txtPriceTotalNew;
    private TextView txtPriceTotalPromo;
    private TextView txtOrderNumberNew;
    private LinearLayout orderWasPaidButton;
    private Button registerTicket;
    private Button btnPay;
    private Button btnCancelOrder;
    private ProgressBar cancelOrderProgress;
    private LinearLayout additionalTopInfoLayout;
    private LinearLayout tripsLinearLayout;
    private EditTextSpecialHint mainPhoneETF;
    private EditTextSpecialHint mainEmailETF;
    private EditTextSpecialHint additionalInfoETF;

    /**
     * orderInfo comes from the intent and holds the id and security code used by every request;
     * order is null while a fetch is pending, and refreshGui treats null as the loading state.
     */
    private OrderInfo orderInfo;
    private ApiGetOrder.ApiOrder order;
    /**
     * Destination file of the PDF download currently queued; the broadcast receiver opens it when
     * the matching download finishes.
     */
    private File ticket;

    /**
     * Created at most once, by whichever path first has an order to show, and used to repost the
     * polling runnable.
     */
    private Handler handler;

    /**
     * Last ticket list from the second ticket observer; for a bought order, a non-null value turns
     * the cancel button into a refund button that opens RefundBoughtTicketsActivity.
     */
    private GetTicketResponse tickets;
    /**
     * Returned to the caller by the back button so it can refresh its own list.
     */
    boolean orderWasChanged = false;
    boolean newVersion = true;

    boolean toGoDirectlyToPayment = false;
    boolean cameByInfoButton = false;

    String orderId;
    String orderSecurityCode;
    /**
     * Open-date tickets collected by the ticket observer before they are grouped into
     * ticketsByRoutes.
     */
    ArrayList<GetTicketResponse.TicketItem> foundTicketsWithOpenDate = new ArrayList<>();
    /**
     * Outer key is the route group index starting at 0; inner key is the ticket's position within
     * the group, 0 being the ticket whose route defined the group.
     */
    HashMap<Integer,HashMap<Integer, GetTicketResponse.TicketItem>> ticketsByRoutes = new HashMap<>();

    /**
     * Context of the pending seat-plan request, saved by sendRequestForPlan because the plan
     * observer receives only the PlanResponse.
     */
    private GetTicketResponse.TicketItem currentTicket;
    private RouteItem currentRoute;
    private int currentRouteNum;
    private int currentInnerRouteItterNum;
    /**
     * Seats per route group, keyed by passenger position; selectSeatsForRoute moves selectedSeats
     * here when a group's last segment is done, and regTicketsForTheRoute reads it.
     */
    HashMap<Integer,HashMap<Integer, String>> seatsByRoutes = new HashMap<>();

    /**
     * Payment web page for this order, built in initLayout and opened by tapping the site text.
     */
    Uri uriObdenia;
    boolean orderWasPaid = false;
    boolean oneTicketWasCanceled = false;

    /**
     * Calendar choice per route group, written in onActivityResult; step_2_OfRegistration uses the
     * previous group's date as the lower bound for the next group.
     */
    HashMap<Integer,DateTime> chosenDatesForOpenTickets = new HashMap<>();

    /**
     * Route segments found for each route group's chosen date, stored by handleRoute and walked by
     * the seat selection steps.
     */
    HashMap<Integer, List<RouteItem>> receivedRoutesByOpenTickets = new HashMap<>();
    /**
     * True while the second ticket request is pending; for a bought order setupTopInfo then shows
     * a spinner in place of the cancel button.
     */
    boolean ticketLoading;
    /**
     * Search type passed to the routes request when looking up trips for an open-date ticket.
     */
    String SEARCH_TYPE_FOR_OPEN_TICKET = "3";
    /**
     * Bus type value that marks a segment without a seat plan; such segments get seats assigned in
     * order instead of opening the seat map.
     */
    String NO_PLAN_TAG = "no_plan";
    /**
     * Route group index of the request in flight; the routes and registration observers read it
     * because their results do not carry the group.
     */
    private int callbackTag;
    /**
     * When true, regTicketsForTheRoute shows a fixed alert instead of sending the registration
     * request.
     */
    boolean BLOCK_REGISTER = false;
    /**
     * Request codes: the wrong-region alert, whose result finishes the screen, and the refund
     * screen.
     */
    public static int REGION_ERROR_TRY_ANOTHER = 12355;
    public static final int OPEN_REFUND_ACTIVITY = 2233;
    /**
     * Id returned by DownloadManager.enqueue; it stays -1 until a download is queued and is
     * compared with the id in the completion broadcast.
     */
    long downloadId = -1L;
    /**
     * Both are recomputed from the order each time a new order object is stored.
     */
    boolean isAnyWithOpenDate;
    ArrayList<ApiGetOrder.ApiOrderRoute> routesWithOpenDates = new ArrayList<>();
    /**
     * Registration responses per route group, filled by the registration observer as each group
     * succeeds.
     */
    HashMap<Integer, List<RegTicketResponse.RegTicketItem>> registeredTicketsByRoutes = new HashMap<>();
    /**
     * Polling loop for a pending order. A "reserve" or "reserve_ok" order is refetched and the
     * loop reposts itself; any other status redraws the top block once and stops; with no order
     * yet it just checks again later.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (order != null){
                String status = order.getStatus();
                if(status.equals("reserve") || status.equals("reserve_ok")) {
                    // executeGetOrder clears order before requesting, so the refreshGui call that
                    // follows shows the loader until the order observer stores the new order.
                    executeGetOrder(false);
                    refreshGui();
                    // The status read before the refetch picks the delay: "reserve_ok" waits 5000
                    // ms, "reserve" waits 60000 ms.
                    handler.postDelayed(this, status.equals("reserve_ok") ? PERIOD_OF_TIME_UPDATE_FAST : PERIOD_OF_TIME_UPDATE);
                }else {
                    // Nothing is reposted here, so polling ends once the order leaves the reserve
                    // states.
                    setupTopInfo();
                }
            } else {
                // A fetch is still pending; retry the check in 5000 ms without sending another
                // request.
                handler.postDelayed(this, PERIOD_OF_TIME_UPDATE_FAST);
            }

        }
    };
    /**
     * When true, every segment goes through chooseSeatsForNoPlan even if the bus has a seat plan.
     */
    boolean TO_CHOOSE_SEATS_AUTOMATICALLY = false;
    boolean orderWasCanceled = false;
    /**
     * Seats chosen so far for the current route group, passenger position to seat number; replaced
     * with a fresh map whenever a group is finished.
     */
    private HashMap<Integer, String> selectedSeats = new HashMap<>();
    /**
     * Times of the last handled results from the route picker and the seat map; a second result
     * within 1000 ms of the previous one is dropped so the same step is not run twice.
     */
    private long lastRouteHandleTime = 0;
    private long lastPlanHandleTime = 0;
    
    /**
     * Result of SearchResultActivity, where the user picks one of several routes for the chosen
     * date. The picked route is wrapped as a one-element list and handed to handleRoute, which
     * still relies on callbackTag set by the routes request.
     */
    private final ActivityResultLauncher<Intent> routesResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == RESULT_OK){
            if(result.getData() != null){
                if (System.currentTimeMillis() - lastRouteHandleTime < 1000) {
                    return;
                }
                lastRouteHandleTime = System.currentTimeMillis();
                RouteItem chosen = result.getData().getParcelableExtra("route");
                if (chosen != null){
                    handleRoute(Collections.singletonList(chosen));
                }
            }
        }
    });
    /**
     * Result of the seat-map screen. Its extras carry the route group and segment indices that
     * were passed into createIntentNoOrder, so the chain resumes exactly where it left off.
     */
    private final ActivityResultLauncher<Intent> planResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null || result.getData().getExtras() == null) {
            return;
        }
        if (System.currentTimeMillis() - lastPlanHandleTime < 1000) {
            return;
        }
        lastPlanHandleTime = System.currentTimeMillis();

        // These locals shadow the fields of the same names; the fields keep the values stored by
        // sendRequestForPlan.
        int currentRouteNum = result.getData().getExtras().getInt("CURRENT_ROUTE_NUM");
        int currentInnerRouteItterNum = result.getData().getExtras().getInt("CURRENT_INNER_ROUTE_NUM");

        if (result.getResultCode() == RESULT_OK) {
            // Seats from the first list in getSeats() are copied by position, e.g. seats "12" and
            // "13" become {0:"12", 1:"13"}, overwriting any earlier entries at those positions.
            DirectionRoute chosenSeats = result.getData().getExtras().getParcelable("CHOSEN_SEATS_TAG");

            if (chosenSeats.getSeats() != null && chosenSeats.getSeats().get(0) != null) {
                for (int i = 0; i < chosenSeats.getSeats().get(0).size(); i++) {
                    selectedSeats.put(i, chosenSeats.getSeats().get(0).get(i).getNumber());
                }
            }

            // Moves on to the next segment; selectSeatsForRoute rolls over to the next group once
            // the index reaches the group's segment count.
            currentInnerRouteItterNum++;

            selectSeatsForRoute(currentRouteNum, currentInnerRouteItterNum);
        } else {
            // Back from the seat map steps one segment back; from segment 0 of group g it goes to
            // the last segment of group g-1, e.g. group 1 segment 0 returns to group 0 segment
            // size-1.
            if (currentRouteNum > 0) {
                if (currentInnerRouteItterNum == 0) {
                    currentRouteNum--;
                    currentInnerRouteItterNum = receivedRoutesByOpenTickets.get(currentRouteNum).size()-1;
                } else {
                    currentInnerRouteItterNum--;
                }

                selectSeatsForRoute(currentRouteNum, currentInnerRouteItterNum);
            } else {
                // Back from the first segment of group 0 reopens the calendar for the last route
                // group.
                step_2_OfRegistration(ticketsByRoutes.size()-1, "");
            }
        }
    });

    /**
     * Builds the normal entry intent. When directTransferToPayment is true and an OrderResponse is
     * supplied, onCreate uses that response instead of fetching, and the screen finishes itself
     * after opening payment.
     */
    public static Intent createIntent(Context ctx, OrderInfo orderInfo, boolean directTransferToPayment,
                                      boolean camebyInfoButton, @Nullable OrderResponse orderResponse){
        return new Intent(ctx, OrderDetailActivityNew.class).putExtra(TAG, (Parcelable) orderInfo).putExtra(DIRECT_TRANSFER_TO_PAYMENT,
                directTransferToPayment).putExtra(DIRECT_CREATED_ORDER, orderResponse)
                .putExtra(CAME_BY_INFO_BUTTON, camebyInfoButton);
    }

    /**
     * Entry intent after a payment: the JUST_PAY flag makes refreshGui show a one-time thank-you
     * alert for a bought order.
     */
    public static Intent createIntentFromJustPay(Context ctx, OrderInfo orderInfo, boolean directTransferToPayment, boolean camebyInfoButton){
        return new Intent(ctx, OrderDetailActivityNew.class).putExtra(TAG, (Parcelable) orderInfo).putExtra(DIRECT_TRANSFER_TO_PAYMENT,
                directTransferToPayment).putExtra(CAME_BY_INFO_BUTTON, camebyInfoButton)
                .putExtra("JUST_PAY", true);
    }

    /**
     * Reorders the arguments into the order CalendarViewActivityCustomed.createIntent expects;
     * numOfRoute is the route group, and onActivityResult reads a group index from the
     * CALENDAR_TAG_INT extra of the calendar result.
     */
    public static Intent createCalendarIntent(Context ctx
            , boolean btnCancelDateNeeded
            , boolean btnNowDateNeeded
            , ArrayList<Integer> allowedWeekdays
            , int numOfRoute
            , String subTextBeforeDate
            , DateTime from
            , DateTime cur
            , DateTime to
            , String dialogHeaderText) {
        return CalendarViewActivityCustomed.createIntent(ctx,
                subTextBeforeDate,
                from,
                cur,
                to,
                btnCancelDateNeeded,
                btnNowDateNeeded,
                allowedWeekdays, numOfRoute,
                dialogHeaderText);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
    }

    /**
     * Set in onCreate when an OrderResponse came with the intent for direct payment; the
     * direct-order observer then finishes this screen right after launching payment.
     */
    private boolean needFinish = false;

    public boolean CUTTED_ITEM_LIST = true;
    /**
     * Automatic retries of the order fetch after errors: getOrderTries 0 to 4 each trigger one
     * more fetch, so the fifth retry's failure shows the wrong-region alert.
     */
    int MAX_ERRORS = 5;
    int getOrderTries = 0;
    /**
     * Request code of the thank-you alert shown after payment.
     */
    int ORDER_WAS_PAID_AFTER_ALERT = 3344;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());
        orderInfo = getIntent().getParcelableExtra(TAG);
        toGoDirectlyToPayment = getIntent().getBooleanExtra(DIRECT_TRANSFER_TO_PAYMENT, false);
        cameByInfoButton = getIntent().getBooleanExtra(CAME_BY_INFO_BUTTON, false);

        showLoader();
        moveActivityTitleToLeft();
        OrderResponse orderResponse = (OrderResponse) getIntent().getSerializableExtra(DIRECT_CREATED_ORDER);
        // Direct-payment path: no layout is inflated here; the direct-order observer calls
        // initLayout once the order is available.
        if (toGoDirectlyToPayment) {
            needFinish = orderResponse != null;

            // With a response in the intent no network fetch is needed; otherwise the order is
            // fetched by id and security code.
            if (orderResponse != null) {
                getViewModel().getOrder(orderResponse);
            }
            else {
                getViewModel().getOrder(orderInfo.getOrderId(), orderInfo.getSecurity(), true);
            }
        }
        else {
            initLayout();

            // After recreation the saved order is reused, so no fetch is sent and the open-date
            // data is recomputed from it.
            if(savedInstanceState != null) {
                BundleUtils.BundleReader bundle = BundleUtils.BundleReader.create(TAG, savedInstanceState);
                order = (ApiGetOrder.ApiOrder) bundle.readParcelable();
                isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order);
                routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
            }

            // A null order means nothing was restored; refreshGui then shows the loader until the
            // order observer fills it.
            if (order == null)
                executeGetOrder(false);
            refreshGui();
            // Each place that starts polling checks for an existing handler, so only one polling
            // chain is started per screen.
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
            }
        }

        // The back button returns the change and cancel flags as RESULT_OK so the caller can
        // refresh its order list.
        setListenerBackLeftButton(view -> {
            Intent data = getIntent();
            data.putExtra("ORDER_WAS_CHANGED", orderWasChanged);
            data.putExtra("ORDER_WAS_CANCELED", orderWasCanceled);
            setResult(RESULT_OK, data);
            finish();
        });

        // Account-recovery result: the "android_version_error" code goes to the outdated-version
        // LiveData, other error codes go through showError, and success shows the recovery
        // confirmation. Loading has no visible effect.
        getViewModel().getRecoveryResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading){

            } else if (entity instanceof ResultEntity.Success){
                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) entity;
                if (success.getData().getError() != null && !(success.getData().getError().isEmpty())){
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else {
                        showError(success.getData().getError());
                    }
                } else {
                    openInfoAlert(0, getString(R.string.dialog_recovery_client_success), null);
                }
            } else if (entity instanceof ResultEntity.Error){
                ResultEntity.Error entityError = (ResultEntity.Error) entity;
                showError(entityError.getError().getError());
            }
        });
        // Ticket lookup that starts open-ticket registration. Loading resets the dates, found
        // tickets and routes of any earlier run, so a new run starts clean.
        getViewModel().getTicketResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();

                chosenDatesForOpenTickets = new HashMap<>();
                foundTicketsWithOpenDate = new ArrayList<>();
                receivedRoutesByOpenTickets = new HashMap<>();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<GetTicketResponse> success = (ResultEntity.Success<GetTicketResponse>) entity;

                // Collects open-date tickets, groups them by route and opens the calendar for
                // group 0 with no header; with no open-date ticket, an auto-closing alert is shown
                // instead.
                if (!success.getData().getItemsList().isEmpty()) {
                    List<GetTicketResponse.TicketItem> allTicketsList = success.getData().getItemsList();
                    foundTicketsWithOpenDate = new ArrayList<>();
                    // Groups and seats from a previous run are discarded before regrouping.
                    ticketsByRoutes = new HashMap<>();
                    seatsByRoutes = new HashMap<>();

                    Log.d(TAG, "onResponse: ");
                    for (GetTicketResponse.TicketItem ticketItem : allTicketsList) {
                        if (ticketItem.isOpenDate()) {
                            foundTicketsWithOpenDate.add(ticketItem);
                            if (ONE_STEP_REGISTRATION) {
                                break;
                            }
                        }
                    }
                    if (!foundTicketsWithOpenDate.isEmpty()) {
                        ticketsByRoutes = getSortedTicketsByRoutes(foundTicketsWithOpenDate);
                        step_2_OfRegistration(0, "");
                    } else {
                        openInfoAlertWithAutoClose(0, getString(R.string.error_open_tickets_not_found), null, 3);
                    }
                } else {
                    openInfoAlertWithAutoClose(0, getString(R.string.error_open_tickets_not_found), null, 3);
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                openInfoAlertWithAutoClose(0, entityError.getError().getError(), null, 3);
                hideLoader();
            }
        });
        // Background ticket list requested by executeGetOrder; it only updates tickets and the
        // loading flag, which decide the cancel or refund button. On error the previous list is
        // kept and the screen is redrawn.
        getViewModel().getTicketResult2().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                ticketLoading = true;
            } else if (entity instanceof ResultEntity.Success) {
                ticketLoading = false;
                ResultEntity.Success<GetTicketResponse> success = (ResultEntity.Success<GetTicketResponse>) entity;

                tickets = success.getData();
                refreshGui();
            } else if (entity instanceof ResultEntity.Error) {
                ticketLoading = false;

                ResultEntity.Error entityError = (ResultEntity.Error) entity;
                refreshGui();
            }
        });
        // Routes found for the date chosen for group callbackTag. Errors or an empty list reopen
        // that group's calendar with a no-route message; one route continues straight to
        // handleRoute; several routes are offered in SearchResultActivity and come back through
        // routesResult.
        getViewModel().getRoutesResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<GetRoutesResponse> success = (ResultEntity.Success<GetRoutesResponse>) entity;

                if (success.getData().getErrors() != null && !success.getData().getErrors().isEmpty()) {
                    step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                } else {
                    GetRoutesResponse getRoutesResponse = success.getData();
                    if (getRoutesResponse.getItemList() != null) {
                        List<RouteItem> routes = getRoutesResponse.getItemList();
                        if (routes == null || routes.isEmpty()) {
                            step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                            hideLoader();
                        } else {
                            if (routes.size() == 1) {
                                Log.e("okh", "handle route from live data");
                                handleRoute(routes);
                            } else {
                                Log.e("okh", "start route select from live data");
                                routesResult.launch(SearchResultActivity.createIntent(this, routes));
                            }
                        }
                    }
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;
                step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                hideLoader();
            }
        });
        // Seat plan for the segment saved by sendRequestForPlan; on success the stored route,
        // ticket and indices are passed on, since the response carries none of them.
        getViewModel().getPlanResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<PlanResponse> success = (ResultEntity.Success<PlanResponse>) entity;
                if (success.getData().getErrorDesc() != null && !success.getData().getErrorDesc().isEmpty()) {
                    openInfoAlertWithAutoClose(0, getString(R.string.error_receive_bus_plan_for_open_ticket), null, 3);
                } else {
                    showPlanNew(success.getData(), currentRoute, currentTicket, currentRouteNum, currentInnerRouteItterNum);
                }

            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                openInfoAlertWithAutoClose(0, getString(R.string.error_receive_bus_plan_for_open_ticket), null, 3);
                hideLoader();
            }
        });
        // Registration result for group callbackTag. Only the first item's error is checked. On
        // success the group's tickets are stored and the next group is registered, e.g. with two
        // groups tag 0 chains to group 1, and tag 1 equals size-1, so the success alert shows and
        // the order is reloaded.
        getViewModel().getTicketsResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<RegTicketResponse> success = (ResultEntity.Success<RegTicketResponse>) entity;
                RegTicketResponse regTicketResponse = success.getData();
                if (regTicketResponse.getItemsList().get(0).getError() != null && !regTicketResponse.getItemsList().get(0).getError().isEmpty())
                {
                    openInfoAlertWithAutoClose(0, regTicketResponse.getItemsList().get(0).getError(), null, 3);
                } else {
                    List<RegTicketResponse.RegTicketItem> responseRegTickets = regTicketResponse.getItemsList();
                    registeredTicketsByRoutes.put(callbackTag, responseRegTickets);
                    Log.i(TAG, "onResponse: registeredTicketsByRoutes.put(callbackTag, responseRegTickets) " + registeredTicketsByRoutes.toString());
                    if (callbackTag < ticketsByRoutes.size() - 1) {
                        registerTicketsForRoute(callbackTag + 1);
                    } else {
                        openInfoAlertWithAutoClose(0, getString(R.string.rt_successful_message), null, 3);
                        executeGetOrder(false);
                    }
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                openInfoAlertWithAutoClose(0, getString(R.string.error_during_registration_of_open_tickets), null, 3);
                hideLoader();
            }
        });
        // Buying an order: a response without error adds the trip to the calendar and reloads the
        // order; errors only hide the loader.
        getViewModel().getBuyTicketResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<BuyTicketResponse> success = (ResultEntity.Success<BuyTicketResponse>) entity;
                if (success.getData().getError() == null || success.getData().getError().isEmpty()) {
                    CalendarEvents.setCalendarEventByOrderInfo(OrderDetailActivityNew.this, orderInfo);
                    executeGetOrder(false);
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                hideLoader();
            }
        });
        // Order for the direct-payment path. It becomes the current order, open-date data is
        // recomputed and the stored status is synced before choosing where to go.
        getViewModel().getDirectOrderResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<OrderResponse> success = (ResultEntity.Success<OrderResponse>) entity;
                OrderResponse response = success.getData();

                order = new ApiGetOrder.ApiOrder(response);
                isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order);
                routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
                updateOrderStatusInDb(order.getOrderId(), order.getStatus());

                // Set when any offered payment system has type "in_bus".
                boolean isMailBusService = false;
                if (response.getListPaymentSystems() != null) {
                    for (OrderResponse.PaymentSystem paymentSystem : response.getListPaymentSystems()) {
                        if (Objects.equals(paymentSystem.getType(), "in_bus")) {
                            isMailBusService = true;
                            break;
                        }
                    }
                }

                // Orders with automatic cancel "0", or that offer the "in_bus" payment type, stay
                // on this screen with the onboarding screen opened; the direct flag is cleared so
                // the pay button later opens payment normally.
                if (Objects.equals(response.getAutomaticCancel(), "0") || isMailBusService) {
                    toGoDirectlyToPayment = false;
                    initLayout();
                    refreshGui();
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
                    }

                    startActivity(OnBoardActivity.Companion.getOnboard(OrderDetailActivityNew.this, true));
                } else {
                    // Other orders get the detail layout drawn and PayActivityNew opened at once;
                    // when the order came in the intent, this screen finishes right after.
                    initLayout();
                    refreshGui();
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
                    }
                    Intent intent = PayActivityNew.createIntent(OrderDetailActivityNew.this, order.getSystems());
                    intent.putExtra("ORDER_DATA_TAG", (Parcelable) order);
                    intent.putExtra("DIRECT_TRANSFER_TO_PAYMENT", toGoDirectlyToPayment);
                    intent.putExtra("ORDER_INFO", (Parcelable) orderInfo);
                    startActivityForResult(intent, GlobalContext.RQC_PAY_ACTIVITY);
                    if (needFinish) {
                        finish();
                    }
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                // Errors are shown in the dialogs fragment when one is attached, without a retry.
                hideLoader();
                DialogsFragment dialogsFragment = getDialogsFragment();
                if (dialogsFragment != null) {
                    dialogsFragment.showErrorMsg(entityError.getError().getError(), true);
                }
            }
        });
        // Order fetch. A response with an empty error string becomes the current order, syncs the
        // stored status, redraws and starts polling if not yet started; a non-empty error shows
        // the wrong-region alert, whose result finishes the screen.
        getViewModel().getOrderResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();
                OrderResponse response = ((ResultEntity.Success<OrderResponse>) entity).getData();

                if (response.getError().isEmpty()) {
                    isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order = new ApiGetOrder.ApiOrder(response));
                    routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());

                    refreshGui();
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
                    }
                } else {
                    openInfoAlert(REGION_ERROR_TRY_ANOTHER, getString(R.string.error_wrong_region), null);
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error entityError = (ResultEntity.Error) entity;

                hideLoader();

                // Each failure retries the fetch until getOrderTries reaches MAX_ERRORS; the next
                // failure shows the wrong-region alert.
                if (getOrderTries < MAX_ERRORS) {
                    executeGetOrder(false);
                    getOrderTries++;
                } else {
                    hideLoader();
                    openInfoAlert(REGION_ERROR_TRY_ANOTHER, getString(R.string.error_wrong_region), null);
                }
            }
        });
        // Cancelling tickets or the order. A progress dialog shows while pending. A valid response
        // removes the calendar event, marks the order changed and cancelled and reloads it; an
        // invalid one shows its error description.
        getViewModel().getCancelTicketsResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                Objects.requireNonNull(getDialogsFragment()).showProgressDialog(
                        getString(R.string.order_prompt_cancel_order_progress), false);

            } else if (entity instanceof ResultEntity.Error) {
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }
            } else if (entity instanceof ResultEntity.Success) {
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }

                ResultEntity.Success<CancelTicketsResponse> success = (ResultEntity.Success<CancelTicketsResponse>) entity;
                CancelTicketsResponse cancelTicketsResponse = success.getData();

                Log.e("okh", "cancel v " + cancelTicketsResponse.isValid());
                if (cancelTicketsResponse.isValid()) {

                    // When the total price is non-zero, the alert text starts with the paid amount
                    // and currency followed by a line break; otherwise the prefix is empty.
                    String prefixInfo = cancelTicketsResponse.getPriceTotalSafe() != 0f
                            ? getString(R.string.order_cancelled_paid) +
                            " " + cancelTicketsResponse.getCurrency() + " " +
                            ApiUtils.printIntE3WithThousandsSpaceDivider((int) cancelTicketsResponse.getPriceTotalSafe())
                            + "\n"
                            : "";
                    // The refund amount is shown only when money is returned, the whole order was
                    // cancelled and the current order has status "buy".
                    if (cancelTicketsResponse.getMoneyBackTotalSafe() != 0f && cancelTicketsResponse.isCancelOrder()) {
                        if (order != null && order.getStatus().equals("buy")) {
                            openInfoAlert(0,
                                    prefixInfo
                                            + getString(R.string.order_cancelled_refund)
                                            + " " + cancelTicketsResponse.getCurrency() + " " +
                                            ApiUtils.printIntE3WithThousandsSpaceDivider(cancelTicketsResponse.getMoneyBackTotalSafe() == 0f
                                                    ? cancelTicketsResponse.getMoneyBackSafe() : cancelTicketsResponse.getMoneyBackTotalSafe()
                                            ), null);
                        }
                    }

                    if (order != null) {
                        CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());
                    }
                    orderWasChanged = true;
                    orderWasCanceled = true;
                    Log.e("okh", "refres v ");
                    // Reloads the cancelled order; executeGetOrder clears order, so the refreshGui
                    // call after it shows the loader.
                    executeGetOrder(false);

                    refreshGui();
                } else {
                    Log.e("okh", "cancel e " + cancelTicketsResponse.getErrorDesc());
                    getDialogsFragment().showErrorMsg(cancelTicketsResponse.getErrorDesc(), false);
                }
            }
        });
    }


    /**
     * Accepts a route for group callbackTag only if it can seat the largest group: needed seats is
     * the largest group size, available seats the smallest free count among the segments. E.g. a
     * group of 3 with segments offering 5 and 2 free seats gives 3 > 2, so the calendar reopens
     * with a not-enough-seats message.
     */
    private void handleRoute(List<RouteItem> getRoutesResponse) {
        if (getMaxNeededSeats() > getMaxAvailableSeatsInRoute(getRoutesResponse) ) {
            step_2_OfRegistration(callbackTag, getString(R.string.not_enough_seats_for_the_date));
        } else {
            receivedRoutesByOpenTickets.put(callbackTag, getRoutesResponse);
            Log.d("okh", "handleRoute getRoutesResponse size: " + String.valueOf(getRoutesResponse.size()));

            // More groups remain: ask for the next group's date; after the last group, seat
            // selection starts at group 0, segment 0.
            if (callbackTag < ticketsByRoutes.size() - 1) {
                step_2_OfRegistration(callbackTag + 1, "");
            } else  {
                selectSeatsForRoute(0, 0);
            }
        }
    }

    /**
     * Inflates the order layout, binds the views and wires the click handlers. It must run before
     * refreshGui, because the setup methods write into the views bound here.
     */
    private void initLayout() {
        middlePartView = LayoutInflater.from(this).inflate(R.layout.order_detail_activity_new, null, false);
        setMidContentView(middlePartView);

        setActivityTitle(getString(R.string.order_detail_title));
        moveActivityTitleToLeft();

        txtPriceTotalNew = (TextView) findViewById(R.id.txt_price_total_new);
        txtPriceTotalPromo = (TextView) findViewById(R.id.txt_price_bonus_badge);
        txtOrderNumberNew = (TextView) findViewById(R.id.txt_order_number_new);
        btnPay = (Button) findViewById(R.id.btn_pay);
        orderWasPaidButton = (LinearLayout) findViewById(R.id.order_was_paid_button);
        registerTicket = (Button) findViewById(R.id.register_ticket_layout);
        // Starts the open-ticket registration chain.
        registerTicket.setOnClickListener(view -> registerTicket());
        btnCancelOrder = (Button) findViewById(R.id.btn_cancel_order);
        cancelOrderProgress = (ProgressBar) findViewById(R.id.btn_cancel_progress);
        additionalTopInfoLayout = (LinearLayout) findViewById(R.id.additional_top_info);
        RelativeLayout downloadTicketFile = (RelativeLayout) findViewById(R.id.download_ticket_line);
        // The route line opens DestinationRoutesActivity with the current order and order info.
        RelativeLayout showRoute = (RelativeLayout) findViewById(R.id.show_route_line);

        downloadTicketFile.setOnClickListener(v -> downloadAndShowPdfTicket());
        showRoute.setOnClickListener(v -> {
            Intent intentOne = DestinationRoutesActivity.createIntent(OrderDetailActivityNew.this);
            // передаем данные о заказе в активити с данными о маршруте
            intentOne.putExtra("ORDER_DATA_TAG", (Parcelable) order);
            intentOne.putExtra("ORDER_INFO", (Parcelable) orderInfo);
            startActivity(intentOne);
        });

        tripsLinearLayout = (LinearLayout) findViewById(R.id.trips_layout);
        mainPhoneETF = middlePartView.findViewById(R.id.line_1_edit_text);
        EditTextSpecialHint secondPhoneETF = middlePartView.findViewById(R.id.line_1_2_edit_text);
        mainEmailETF = middlePartView.findViewById(R.id.line_2_edit_text);
        additionalInfoETF = middlePartView.findViewById(R.id.line_3_edit_text);

        // Contact fields are read-only here; they only display the order's phone, email and note.
        this.mainPhoneETF.setETFEnable(false);
        secondPhoneETF.setETFEnable(false);
        this.mainEmailETF.setETFEnable(false);
        this.additionalInfoETF.setETFEnable(false);

        // Controls for adding or deleting a second phone number are hidden but keep their space.
        middlePartView.findViewById(R.id.add_second_number_title).setVisibility(View.INVISIBLE); // hide
        middlePartView.findViewById(R.id.add_second_number_title_button).setVisibility(View.INVISIBLE);
        middlePartView.findViewById(R.id.delete_second_number_title).setVisibility(View.INVISIBLE);
        middlePartView.findViewById(R.id.delete_second_number_title_button).setVisibility(View.INVISIBLE);

        TextView txtWww = (TextView) findViewById(R.id.txt_www);
        txtWww.setText(CommonUtils.getHighlightedString(String.valueOf(txtWww.getText())));

        String url;
        // Site chosen by build flag first, then by the selected region, with a default site for
        // every other region.
        if (BuildConfig.CUSTOM_MODE) {
            url = "https://svs.md";
        } else if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA) {
            url = "https://obdenia.ru";
        } else if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
            url = "https://obdenia.by";
        } else {
            url = "https://obdenia.eu";
        }
        // Maps some app language codes to the site's path prefix, e.g. "uk" becomes "ua" and
        // "pt-br" becomes "br"; codes not listed pass through unchanged.
        String lang = GlobalContext.get().getCurrentLangAbbrev();

        if (GlobalContext.get().getCurrentLangAbbrev().equals("uk")) {
            lang = "ua";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("cs")) {
            lang = "cz";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("et")) {
            lang = "ee";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("be")) {
            lang = "by";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("el")) {
            lang = "gr";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("da")) {
            lang = "dk";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("ja")) {
            lang = "jp";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("ko")) {
            lang = "kr";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("nb")) {
            lang = "no";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("sl")) {
            lang = "si";
        } else if (GlobalContext.get().getCurrentLangAbbrev().equals("sv")) {
            lang = "se";
        }else if (GlobalContext.get().getCurrentLangAbbrev().equals("pt-pt")) {
            lang = "pt";
        }else if (GlobalContext.get().getCurrentLangAbbrev().equals("pt-br")) {
            lang = "br";
        }else if (GlobalContext.get().getCurrentLangAbbrev().equals("ka")) {
            lang = "ge";
        }else if (GlobalContext.get().getCurrentLangAbbrev().equals("zh")) {
            lang = "cn";
        }else if (GlobalContext.get().getCurrentLangAbbrev().equals("in")) {
            lang = "id";
        }
        // Payment page address: the chosen site with path "<lang>/payment" and the order id and
        // security code as query parameters.
        uriObdenia = Uri.parse(url).buildUpon().path(lang + "/payment")
                .appendQueryParameter("id", orderInfo.getOrderId())
                .appendQueryParameter("code", orderInfo.getSecurity())
                .build();

        txtWww.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, uriObdenia));
        });
        // For a bought order with loaded tickets the refund screen opens and reports back under
        // OPEN_REFUND_ACTIVITY; otherwise a confirmation alert with DIALOG_CANCEL_ORDER_INT asks
        // before cancelling the whole order.
        btnCancelOrder.setOnClickListener(v -> {
            Log.e("okh", "tickets " + tickets);
            if (order != null && order.getStatus().equals("buy") && tickets != null) {
                Intent intent = RefundBoughtTicketsActivity.createIntent(OrderDetailActivityNew.this);
                intent.putExtra("ORDER_DATA_TAG", (Parcelable) order);
                intent.putExtra("ORDER_TICKETS", tickets);
                intent.putExtra("ORDER_INFO", (Parcelable) orderInfo);
                startActivityForResult(intent, OPEN_REFUND_ACTIVITY);
            } else {
                openHorizontalButtonsAlert(
                        this, DIALOG_CANCEL_ORDER_INT, String.format(getString(R.string.order_prompt_cancel_order), "№" + order.getOrderId())
                );
            }
        });

        // When the screen was opened from an info button, the pay button only closes it; otherwise
        // it opens PayActivityNew, whose result finishes this screen in onActivityResult.
        btnPay.setOnClickListener(v -> {
            if(cameByInfoButton){
                finish();
            }
            else {
                Intent intent = PayActivityNew.createIntent(v.getContext(), order.getSystems());
                intent.putExtra("ORDER_DATA_TAG", (Parcelable) order);
                intent.putExtra("DIRECT_TRANSFER_TO_PAYMENT", toGoDirectlyToPayment);
                intent.putExtra("ORDER_INFO", (Parcelable) orderInfo);
                startActivityForResult(intent, GlobalContext.RQC_PAY_ACTIVITY);
            }
        });
    }

    /**
     * Dialog click callback: buys the current order by id and dismisses the dialog; the order must
     * already be loaded.
     */
    private void onBuyTicketConfirmed(DialogInterface dialog, int which) {
        buyTicket(order.getOrderId());
        dialog.cancel();
    }
    
    /**
     * Maps the "no_found" code, in any letter case, to a localized message and shows other codes
     * as they are; a null error throws.
     */
    private void showError(String error) {
        String message = Objects.requireNonNull(error).equalsIgnoreCase("no_found") ? getText(R.string.user_not_found).toString() : error;

        openInfoAlert(0, message, null);
        Log.e("Message = ", error);
    }

    /**
     * Stores the order's id and security code for the later registration steps, then starts the
     * ticket lookup; the order must be loaded.
     */
    public void registerTicket() {
        orderId = order.getOrderId();
        orderSecurityCode = order.getSecurity();

        Log.d(TAG, "registerTicket: ");

        findTicketForRegistration();

    }

    public void findTicketForRegistration() {
        // The result arrives in the ticket observer, which collects open-date tickets and opens
        // the first calendar.
        getTicket(true, orderId, orderSecurityCode);
    }


    /**
     * Two tickets share a route when their from and to points and their from and to stations are
     * all equal.
     */
    public boolean isTheSameRoute(GetTicketResponse.TicketItem ticketItem, GetTicketResponse.TicketItem compared) {
        return  ticketItem.getPoint_to().equals(compared.getPoint_to()) &&
                ticketItem.getPoint_from().equals(compared.getPoint_from()) &&
                ticketItem.getStation_to().equals(compared.getStation_to()) &&
                ticketItem.getStation_from().equals(compared.getStation_from());
    }


    /**
     * Greedy grouping: the first remaining ticket starts a group and every later ticket with the
     * same route joins it in list order. E.g. A(X to Y), B(Y to X), C(X to Y) give group 0 {0:A,
     * 1:C} and group 1 {0:B}; an empty list gives an empty map.
     */
    public HashMap<Integer,HashMap<Integer, GetTicketResponse.TicketItem>> getSortedTicketsByRoutes(List<GetTicketResponse.TicketItem> foundTicketsWithOpenDate) {
        HashMap<Integer,HashMap<Integer, GetTicketResponse.TicketItem>> itemHashMap = new HashMap<>();
        ArrayList<GetTicketResponse.TicketItem> allTickets = new ArrayList<>(foundTicketsWithOpenDate);
        int routesNum = 0;
        while (!allTickets.isEmpty()) {
            HashMap<Integer, GetTicketResponse.TicketItem> richItemHashMap = new HashMap<>();
            GetTicketResponse.TicketItem currentTicket = allTickets.get(0);
            allTickets.remove(currentTicket);
            richItemHashMap.put(0, currentTicket);

            int seatNum = 1;
            for (GetTicketResponse.TicketItem compared : allTickets) {
                if (isTheSameRoute(currentTicket, compared)) {
                    richItemHashMap.put(seatNum, compared);
                    seatNum++;
                }
            }
            // Removes the group's members from the pool so each ticket ends up in exactly one
            // group and the loop ends.
            allTickets.removeAll(richItemHashMap.values());
            itemHashMap.put(routesNum, richItemHashMap);
            routesNum++;
        }

        return itemHashMap;
    }

    /**
     * Passes false as the first flag; executeGetOrder calls the view model directly with true for
     * its background ticket load.
     */
    public void getTicket(boolean isFilePdf, String orderId, String orderSecurityKey) {
        getViewModel().getTicket(false, isFilePdf, orderId, orderSecurityKey);
    }

    /**
     * Opens the calendar for route group routesNum, using the group's first ticket for the allowed
     * weekdays and the heading. It returns without opening anything when the group or its first
     * ticket is missing.
     */
    public void step_2_OfRegistration(int routesNum, String dialogHeader) {
        Log.d("okh", "step_2_OfRegistration() called with: numberOfRoute = [" + routesNum + "], errorMessage = [" + dialogHeader + "]");


        HashMap<Integer, GetTicketResponse.TicketItem> currentRichItem = ticketsByRoutes.get(routesNum);
        if (currentRichItem == null) {
            return;
        }
        GetTicketResponse.TicketItem firstOpenDateTicketToChooseDate = currentRichItem.get(0); // смотрим данные по дням первого билета в последовательности для даты
        if (firstOpenDateTicketToChooseDate == null) {
            return;
        }
        String allowedDays = firstOpenDateTicketToChooseDate.getDay_open_id();
        // The weekday list is comma separated, e.g. "1, 3,5" gives [1, 3, 5]; any part that is not
        // a number throws NumberFormatException.
        String[] allowedDaysArrayString = allowedDays.split(",");

        ArrayList<Integer> allowedWeekdays = new ArrayList<>();
        for (String i: allowedDaysArrayString){
            allowedWeekdays.add(Integer.valueOf(i.trim()));
        }

        String subText = "";
        subText += firstOpenDateTicketToChooseDate.getPoint_from() + " - " + firstOpenDateTicketToChooseDate.getPoint_to();

        // Group 0 starts from now; a later group starts at the previous group's chosen date, so a
        // later leg cannot be picked before an earlier one, and if this group already has a date
        // (the user came back to it), that date becomes the start.
        DateTime fromDate = DateTime.now();
        DateTime curDate = fromDate;
        if (routesNum > 0) {
            fromDate = chosenDatesForOpenTickets.get(routesNum - 1);
            curDate = chosenDatesForOpenTickets.get(routesNum - 1);
            boolean cond = !chosenDatesForOpenTickets.isEmpty() && (chosenDatesForOpenTickets.get(routesNum)!= null);
            fromDate = cond ? chosenDatesForOpenTickets.get(routesNum) : curDate;
        }

        // Returning to group 0 keeps its earlier choice as the start while the current date is
        // reset to now.
        if (routesNum == 0 && (!chosenDatesForOpenTickets.isEmpty() && chosenDatesForOpenTickets.get(0)!= null) ) {
            curDate = DateTime.now();
            fromDate = chosenDatesForOpenTickets.get(0) ;
        }

        MutableDateTime toDate = fromDate.toMutableDateTime();
        // The end is the start plus 12 months, so a start on the 15th of a month allows dates up
        // to the 15th of the same month a year later.
        toDate.addMonths(AVAILABLE_MONTHS_IN_ADVANCE); // вычисляем самую дальнюю дату доступную к выбору - 1 год!

        Intent chooseCalendar = createCalendarIntent(OrderDetailActivityNew.this, false, false, allowedWeekdays, routesNum, subText, fromDate, curDate, toDate.toDateTime(), dialogHeader);
        // The chosen date comes back in onActivityResult under CALENDAR_FOR_OPEN_TICKET.
        startActivityForResult(chooseCalendar, CALENDAR_FOR_OPEN_TICKET);
    }

    private void buyTicket(String orderId) {
        Log.d("OrderDetailActivityNew", "buyTicket() called with: orderId = [" + orderId + "]");
        getViewModel().buyTicket(orderId);
    }

    /**
     * Largest number of tickets in any route group, e.g. groups of 2 and 3 tickets give 3; no
     * groups give 0.
     */
    public int getMaxNeededSeats() {
        int needSeats = 0;

        for (HashMap richItem : ticketsByRoutes.values()){
            if (richItem.size() > needSeats) {
                needSeats = richItem.size();
            }
        }
        return needSeats;
    }

    /**
     * Smallest free-seat count among the segments, capped at 100; an empty list returns 100.
     */
    public int getMaxAvailableSeatsInRoute(List<RouteItem> routeItems) {
        Log.d(TAG, "getMaxAvailableSeatsInRoute() called with: itemsList = [" + routeItems + "]");
        int availableSeats = 100;
        for (RouteItem route : routeItems) {

            if (availableSeats > route.getFreeSeats().getSeats().size()) {
                availableSeats = route.getFreeSeats().getSeats().size();
            }
        }
        return availableSeats;
    }

    /**
     * Records the group in callbackTag for the routes observer, then searches by ticket id, ticket
     * security, open-ticket search type and date; the order id and order security are only logged,
     * with both security values masked.
     */
    private void getRoutesForOpenDateTicket(String ticketSecurity, String orderSecurity, String find_order_id, String find_ticket_id, DateTime ticketChosenDate, int chosenRoute) {
        Log.e("okh", "getRoutesForOpenDateTicket() called with: ticketSecurity = [***], orderSecurity = [***], find_order_id = [" + find_order_id + "], find_ticket_id = [" + find_ticket_id + "], ticketChosenDate = [" + ticketChosenDate + "], chosenRoute = [" + chosenRoute + "]");
        callbackTag = chosenRoute;
        getViewModel().getRoutes(find_ticket_id, ticketSecurity, SEARCH_TYPE_FOR_OPEN_TICKET, TimeAndDistanceUtils.getDateToStringYYYYMMDD(ticketChosenDate));
    }


    /**
     * Steps through (group, segment) pairs. When the segment index passes the group's last
     * segment, the group's seats are saved and selection moves to segment 0 of the next group;
     * past the last group all tickets are registered. E.g. two groups of one segment each: (0,0),
     * then (0,1) saves group 0 and goes to (1,0), then (1,1) saves group 1 and registers.
     */
    public void selectSeatsForRoute(int currentRouteNum, int currentInnerRouteItterNum) {

        Log.d("okh", "selectSeatsForRoute() called with: routeNum = [" + currentRouteNum + "], innerRoutesItteration = [" + currentInnerRouteItterNum + "]");
        HashMap<Integer, GetTicketResponse.TicketItem> currentTickets = ticketsByRoutes.get(currentRouteNum);
        List<RouteItem> currentRoutes = receivedRoutesByOpenTickets.get(currentRouteNum);
        Log.d("okh", "selectSeatsForRoute: " + seatsByRoutes.toString());

        if (currentInnerRouteItterNum >= currentRoutes.size()) {
            seatsByRoutes.put(currentRouteNum, selectedSeats);
            selectedSeats = new HashMap<>();
            currentInnerRouteItterNum = 0;
            currentRouteNum++;
            currentTickets = ticketsByRoutes.get(currentRouteNum);
            currentRoutes = receivedRoutesByOpenTickets.get(currentRouteNum);
        }
        if (currentRouteNum < ticketsByRoutes.size()) {
            chooseSeatsFor(currentTickets, currentRouteNum, currentRoutes, currentInnerRouteItterNum);
        } else {
            registerAllTickets();
        }
    }

    public void chooseSeatsFor(HashMap<Integer, GetTicketResponse.TicketItem> currentTickets, int currentRouteNum, List<RouteItem> currentRoutes, int currentInnerRouteItterNum) {
        Log.d("okh", "chooseSeatsFor() called with: currentTickets = [" + currentTickets + "], routeNum = [" + currentRouteNum + "], routes = [" + currentRoutes + "], innerRoutesItteration = [" + currentInnerRouteItterNum + "]");
        // Segments with a seat plan open the seat map unless automatic choice is on; the others
        // get seats assigned in order.
        RouteItem currentRoute = currentRoutes.get(currentInnerRouteItterNum);
        if (!Objects.equals(currentRoute.getBusType(), NO_PLAN_TAG) && !TO_CHOOSE_SEATS_AUTOMATICALLY) {
            chooseSeatsForPlan(currentTickets, currentRoute, currentRouteNum, currentInnerRouteItterNum);
        } else {
            chooseSeatsForNoPlan(currentTickets, currentRoute, currentRouteNum, currentInnerRouteItterNum);
        }
    }

    public void chooseSeatsForPlan(HashMap<Integer, GetTicketResponse.TicketItem> currentTickets, RouteItem currentRoute, int currentRouteNum, int currentInnerRouteItterNum) {
        Log.d("okh", "chooseSeatsForPlan() called with: currentTickets = [" + currentTickets + "], currentRoute = [" + currentRoute + "], routeNum = [" + currentRouteNum + "], innerRoutesItteration = [" + currentInnerRouteItterNum + "]");
        // The plan is requested once per segment, using the group's first ticket.
        GetTicketResponse.TicketItem mainTicket = currentTickets.get(0);
        sendRequestForPlan(currentRoute, mainTicket, currentRouteNum, currentInnerRouteItterNum);
    }

    /**
     * Assigns the first free seats to the tickets by position, e.g. two tickets and free seats 7,
     * 8, 9 give {0:7, 1:8}, then advances to the next segment. handleRoute has already checked
     * that every segment has at least as many free seats as the largest group.
     */
    public void chooseSeatsForNoPlan(HashMap<Integer, GetTicketResponse.TicketItem> currentTickets, RouteItem currentRoute, int currentRouteNum, int currentInnerRouteItterNum) {
        Log.d("okh", "chooseSeatsForNoPlan() called with: currentTickets = [" + currentTickets + "], currentRoute = [" + currentRoute + "], routeNum = [" + currentRouteNum + "], innerRoutesItteration = [" + currentInnerRouteItterNum + "]");
        for (int o = 0; o < currentTickets.size(); o++) {
            if (currentRoute.getFreeSeats() != null) {
                if (currentRoute.getFreeSeats().getSeats() != null) {
                    String seatNumber = currentRoute.getFreeSeats().getSeats().get(o).getItem();
                    selectedSeats.put(o, seatNumber);
                }
            }
        }
        selectSeatsForRoute(currentRouteNum, ++currentInnerRouteItterNum);
    }

    /**
     * Saves the segment, ticket and indices in fields before requesting the plan by bus type id,
     * because the plan observer reads them from there.
     */
    private void sendRequestForPlan(RouteItem routeItem, GetTicketResponse.TicketItem ticketItem, int routeNum, int innerRoutesItteration) {
        Log.d("okh", "sendRequestForPlan() called with: routeItem = [" + routeItem + "], ticketItem = [" + ticketItem + "], routeNum = [" + routeNum + "], innerRoutesItteration = [" + innerRoutesItteration + "]");
        //    Получает scheme_bus для выбора места

        Log.d("okh", "getPlan");


        currentRoute = routeItem;
        currentTicket = ticketItem;
        currentRouteNum = routeNum;
        currentInnerRouteItterNum = innerRoutesItteration;
        getViewModel().getPlan(routeItem.getBusTypeId());
    }

    private void showPlanNew(PlanResponse planResponse, RouteItem currentRoute,
                             GetTicketResponse.TicketItem currentTicket, int currentRouteNum,
                             int currentInnerRouteItterNum) {
        Log.d("okh", "showPlanNew() called with: planResponse = [" + planResponse + "], currentRoute = [" + currentRoute + "], currentTicket = [" + currentTicket + "], currentRouteNum = [" + currentRouteNum + "], currentInnerRouteItterNum = [" + currentInnerRouteItterNum + "]");
        // The passenger count comes from the size of route group 0 and is used for whichever group
        // is being seated.
        int passAmount = ticketsByRoutes.get(0).size();
        Intent intentPlan = SelectSeatsBusActivity.Companion.
                createIntentNoOrder(OrderDetailActivityNew.this, planResponse,
                        currentRoute, passAmount, currentRouteNum, currentInnerRouteItterNum);

        planResult.launch(intentPlan);
    }

    /**
     * Sends an account-recovery request with the phone and email texts and the given date
     * formatted as a day; the answer arrives in the recovery observer.
     */
    public void sendRequestForBusPlan(DateTime orderDate, EditTextSpecialHint mainEmailETF, EditTextSpecialHint mainPhoneETF, Activity activity) {
        getViewModel().recovery(mainPhoneETF.getTextETF(), mainEmailETF.getTextETF(), TimeAndDistanceUtils.getDateToStringYYYYMMDD(orderDate));
    }

    public void registerAllTickets() {
        // Registration always starts at group 0; the registration observer chains each success to
        // the next group.
        registerTicketsForRoute(0);
    }

    public void registerTicketsForRoute(int routeNum) {
        regTicketsForTheRoute(routeNum);
    }

    /**
     * Registers one route group: its chosen date, the interval id of its first segment, its
     * tickets and its seats. callbackTag is set first so the registration observer knows which
     * group answered.
     */
    private void regTicketsForTheRoute(int routeNum) {
        Log.d("okh", "regTicketsForTheRoute() called with: routeNum = [" + routeNum + "]");

        Log.d(TAG, "regTickets");

        List<RouteItem> getRoutesResponse = receivedRoutesByOpenTickets.get(routeNum);

        DateTime date = chosenDatesForOpenTickets.get(routeNum);
        HashMap<Integer, GetTicketResponse.TicketItem> currentTickets = ticketsByRoutes.get(routeNum);
        String ticketChosenDate = TimeAndDistanceUtils.getDateToStringYYYYMMDD(date);
        HashMap<Integer, String> seats = seatsByRoutes.get(routeNum);
        String interval = getRoutesResponse.get(0).getIntervalId();


        callbackTag = routeNum;

        if (!BLOCK_REGISTER) {

            getViewModel().regTickets(ticketChosenDate, interval, currentTickets, seats);
        } else {
            openInfoAlertWithAutoClose(0, "Регистрация заблокирована", null, 3);
        }
    }
    /**
     * Walks a route group's segments and logs each one without a seat plan; it sends no request
     * and changes no state.
     */
    public void selectSeatsForRoutes(int currentRouteNum) {
        List<RouteItem> currentRoutes = receivedRoutesByOpenTickets.get(currentRouteNum);
        Log.d(TAG, "selectSeatsForRoutes: ");
        HashMap<Integer, String> seats = new HashMap<>();

        for (RouteItem currentRoute : currentRoutes) {
            if (currentRoute.getBusType().equals(NO_PLAN_TAG)) {
                Log.d(TAG, "selectSeatsForRoutes: ");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("okh", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        Bundle extrasMain = data != null ? data.getExtras() : null;
        // The wrong-region alert closes the screen.
        if (requestCode == REGION_ERROR_TRY_ANOTHER) {
            finish();
        }
        // Any result from the payment screen that carries extras is passed on to the caller with
        // the paid order id and an attempt flag, and this screen closes.
        if (requestCode == GlobalContext.RQC_PAY_ACTIVITY) {
            if (extrasMain != null) {
                Intent dataInfo = new Intent();
                dataInfo.putExtra("ORDER_PAID_ID",extrasMain.getString("ORDER_PAID_ID"));
                dataInfo.putExtra("ORDER_ATTEMPT_TO_PAID", true);
                setResult(RESULT_OK,dataInfo);
                finish();
            }
        }
        // The refund screen reports whether the whole order or one ticket was cancelled. A full
        // cancel marks the order cancelled locally and redraws without refetching; a single-ticket
        // cancel refetches the order.
        if(requestCode == OPEN_REFUND_ACTIVITY) {
            if (extrasMain != null) {
                orderWasPaid = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_PAID");
                orderWasChanged = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_CHANGED");
                orderWasCanceled = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_CANCELED");
                oneTicketWasCanceled = Objects.requireNonNull(extrasMain).getBoolean("ONE_TICKET_WAS_CANCELED");

                if (orderWasCanceled) {
                    orderWasChanged = true;
                    orderWasCanceled = true;

                    Intent dataInfo = new Intent();
                    dataInfo.putExtra("ORDER_WAS_CHANGED", true);
                    dataInfo.putExtra("ORDER_WAS_CANCELED", true);
                    setResult(RESULT_OK, dataInfo);

                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    refreshGui();
                } else if (oneTicketWasCanceled) {
                    executeGetOrder(false);
                    refreshGui();
                    oneTicketWasCanceled = false;
                }
            }
        }
        if (requestCode == CALENDAR_FOR_OPEN_TICKET) {
            // был открыт календарь для выбора даты
                int currentCallbackTag = extrasMain.getInt("CALENDAR_TAG_INT");
                // A chosen date is stored for its group and the route search for that date starts.
                if (resultCode == RESULT_OK) {
                    DateTime chosenDate = (DateTime) extrasMain.getSerializable("DATE_CALENDAR_DATETIME");
                    chosenDatesForOpenTickets.put(currentCallbackTag, chosenDate);
                    actionForChosenDateForOpenTicket(chosenDate, currentCallbackTag);
                } else {
                    // Back from the calendar returns to the previous group's calendar; from group
                    // 0 the chain ends and only the loader is hidden.
                    if (currentCallbackTag > 0) {
                        step_2_OfRegistration(currentCallbackTag - 1, "");
                    } else {
                        // если нажата кнопка НАЗАД, то закрываем лоудер
                        hideLoader();
                    }
                }
        }
        if (extrasMain != null) {
            // ORDER_WAS_PAID defaults to false when absent, while the changed and cancelled flags
            // keep their current values unless the extras set them.
            orderWasPaid = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_PAID");
            orderWasChanged = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_CHANGED", orderWasChanged);
            orderWasCanceled = Objects.requireNonNull(extrasMain).getBoolean("ORDER_WAS_CANCELED", orderWasCanceled);
            // A paid order gets its calendar event and is refetched; a cancelled one is marked
            // locally and reported to the caller as in the refund path, but only when an order is
            // loaded.
            if (orderWasPaid) {
                CalendarEvents.setCalendarEventByOrderInfo(OrderDetailActivityNew.this, orderInfo);
                executeGetOrder(true);
                refreshGui();
            } else if (orderWasCanceled) {
                orderWasChanged = true;
                orderWasCanceled = true;

                Intent dataInfo = new Intent();
                dataInfo.putExtra("ORDER_WAS_CHANGED", true);
                dataInfo.putExtra("ORDER_WAS_CANCELED", true);
                setResult(RESULT_OK, dataInfo);
                if (order != null) {
                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    refreshGui();
                }
            }
        }

        switch(requestCode) {
            // The confirmation alert returns "PRESSED_OK_BUTTON" in ALERT_RESULT for OK; that
            // confirmation runs the same cancel as the prompt dialog. Without extras the result is
            // an empty string and nothing happens.
            case DIALOG_CANCEL_ORDER_INT:
                if (resultCode == RESULT_OK) {
                    String result = extrasMain != null
                            ? Objects.requireNonNull(extrasMain).getString("ALERT_RESULT")
                            : "";

                    //noinspection ConstantConditions
                    if (result.equals("PRESSED_OK_BUTTON")) {
                        onPromptDialogDone(DIALOG_CANCEL_ORDER, false, null,false);
                    }
                }

                break;
            // A successful web payment adds the calendar event and refetches the order.
            case GlobalContext.RQC_PAY_WEB_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    CalendarEvents.setCalendarEventByOrderInfo(OrderDetailActivityNew.this, orderInfo);
                    executeGetOrder(true);
                    refreshGui();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The group's first ticket supplies the ticket id and security for the route search;
     * registerTicket must have run first so the order id and security fields are set.
     */
    public void actionForChosenDateForOpenTicket(DateTime chosenDate, int chosenRoute) {
        Log.d(TAG, "actionForChosenDateForOpenTicket() called with: chosenDate = [" + chosenDate + "], numOfRoute = [" + chosenRoute + "]");
        GetTicketResponse.TicketItem forRouteLinesData = ticketsByRoutes.get(chosenRoute).get(0);
        getRoutesForOpenDateTicket(
                forRouteLinesData.getSecurity(),
                orderSecurityCode,
                orderId,
                forRouteLinesData.getTicket_id(),
                chosenDate,
                chosenRoute
        );
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.BundleWriter.create(TAG, outState).write(order);
    }

    /**
     * Writes a new status to the local orders store and marks the order changed, but only when it
     * differs from the status carried in the intent's OrderInfo, which this class never updates.
     */
    public void updateOrderStatusInDb(String id, String status) {
        Log.d(TAG, "updateOrderStatusInDb() called with: orderId = [" + id + "], newStatus = [" + status + "]");
        if (!orderInfo.getStatus().equals(status)) {
            GC.getLocalOrdersDb().changeStatusOfOrderWithId(id, status);
            orderWasChanged = true;
        }
    }

    @Override
    public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult result, Bundle userData) {
	    Log.d(TAG, "onTaskCompleted() called with: id = [" + taskTag + "], result = [" + result + "], bundle = [" + userData + "]");
    }

    @Override
    public void onPromptDialogDone(String id, boolean canceled, Bundle userData, boolean fromActivityResult) {
        Log.d(TAG, "onPromptDialogDone() called with: id = [" + id + "], canceled = [" + canceled + "], bundle = [" + userData + "]");

        switch (id) {
            case DIALOG_MUST_INSTALL_PDF_READER:
                if (canceled)
                    return;

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?idFrom=com.adobe.reader"));
                    startActivity(i);
                } catch (Exception ex) {
                    openInfoAlertWithAutoClose(0, getString(R.string.err_unknown_error), null, 3);
                }
                break;
            case DIALOG_ASK_DOWNLOAD_TICKET:
                if (canceled)
                    return;

                downloadAndShowPdfTicket();
                break;
            case DIALOG_CANCEL_TICKET:
                if (canceled || (userData == null))
                    return;

                // The progress dialog is also shown by the cancel observer's loading state.
                getViewModel().cancelTickets("", userData.getString("ticketId"), userData.getString("securityCode"));
                //noinspection ConstantConditions
                getDialogsFragment().showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
                break;
            case DIALOG_CANCEL_ORDER:
                if (canceled)
                    return;

                getViewModel().cancelTickets(orderInfo.getOrderId(), "", orderInfo.getSecurity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadFileDialogDone(
            String id, boolean canceled, boolean downloadOk, String filePath, CharSequence optErrMsg) {
        Log.d(TAG, "onDownloadFileDialogDone() called with: id = [" + id + "], canceled = [" + canceled + "], success = [" + downloadOk + "], fileDest = [" + filePath + "], optErrMsg = [" + optErrMsg + "]");

        switch (id) {
            case DIALOG_DOWNLOADING_TICKET:
                if (canceled)
                    return;

                if (downloadOk) {
                    showPdfTicket(new File(filePath));
                } else {
                    CharSequence text = getString(R.string.order_pdf_download_failed);
                    if (!TextUtils.isEmpty(optErrMsg)) {
                        //noinspection ConstantConditions
                        text = TextUtils.concat(text, "\n\n", optErrMsg);
                    }
                    openInfoAlertWithAutoClose(0, text.toString(), null, 3);
                }
                break;
            default:
                throw new Exceptions.NotImplementedException();
        }
    }

    /**
     * Clears the current order so refreshGui shows the loader and the polling runnable waits, then
     * requests both the order and the background ticket list.
     */
    private void executeGetOrder(boolean askToDownloadPdfAfter) {
        Log.d(TAG, "executeGetOrder() called with: askToDownloadPdfAfter = [" + askToDownloadPdfAfter + "]");
        order = null;
        getViewModel().getOrder(orderInfo.getOrderId(),orderInfo.getSecurity(),false);
        getViewModel().getTicket(true,true, orderInfo.getOrderId(), orderInfo.getSecurity());
        showLoader();
    }

    /**
     * Shows the loader and hides the content while the order is null; otherwise fills the top,
     * trips and contact blocks.
     */
    private void refreshGui() {
        if (order == null) {
            showLoader();
            middlePartView.setVisibility(View.GONE);
        } else {
            hideLoader();
            middlePartView.setVisibility(View.VISIBLE);
            setupTopInfo();
            setupTickets();
            setupBottomInfo();


            // The JUST_PAY flag is removed from the intent on first use, so later refreshes of
            // this screen do not repeat the thank-you alert.
            if (getIntent().getBooleanExtra("JUST_PAY",false)){
                getIntent().removeExtra("JUST_PAY");
                if (order != null && Objects.equals(order.getStatus(), "buy")) {
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    CalendarEvents.setCalendarEventByOrderInfo(OrderDetailActivityNew.this, orderInfo);
                    String text = getString(R.string.order_was_paid_alert_thanks);
                    openInfoAlertWithAutoClose(ORDER_WAS_PAID_AFTER_ALERT, text, "check_green", 4);
                }
            }
        }

    }

    public void showDopInfoOfPaidTicket() {
        additionalTopInfoLayout.setVisibility(View.VISIBLE);
    }

    public void hideDopInfoOfPaidTicket() {
        additionalTopInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the order number, total price and promo line, then sets the buttons for the order's
     * status; a status other than the five handled ones throws RuntimeException.
     */
    private void setupTopInfo() {
        String number = getString(R.string.orders_order_number) + " " + order.getOrderId();
        int price = order.getPrice().getPriceE3();
             int greyColor = getColorFromRes(R.color.intro_text_color);
             String textPrice = ApiUtils.printIntE3WithThousandsSpaceDivider(price) + " " + order.getPrice().getCurrency();
        SpannableStringBuilder ssbPromo = new SpannableStringBuilder();
        //promo code
        if (order.getPromoDiscount() != null && !TextUtils.isEmpty(order.getPromoValue())) {
            ssbPromo.append(getString(R.string.promocode_title)+ "(" + order.getPromoValue()+")");
            if (order.getPromoDiscount().getPriceE3()>0) {
                ssbPromo.append(": ");
                ssbPromo.append(CommonUtils.getSpannableColoredSizedString("-"
                    + ApiUtils.printIntE3WithThousandsSpaceDivider(order.getPromoDiscount().getPriceE3())
                    + " " + order.getPrice().getCurrency(), 1f, greyColor
            ));
            }
            txtPriceTotalPromo.setText(ssbPromo);
            txtPriceTotalPromo.setVisibility(View.VISIBLE);
        } else {
            txtPriceTotalPromo.setVisibility(View.GONE);
        }
             String textForPrice = getString(R.string.order_total_price_caption);
             SpannableString spannedTextPrice = CommonUtils.getSpannableColoredSizedString(textPrice, 1.2f, greyColor);
             SpannableStringBuilder ssb = new SpannableStringBuilder();
             ssb.append(textForPrice);
             ssb.append(" ");
             ssb.append(spannedTextPrice);
             txtPriceTotalNew.setText(ssb);

            txtOrderNumberNew.setText(number);

        String status = order.getStatus();
        switch (status){
            case "reserve":
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            case "reserve_ok":
                // With no payment systems the pay button is hidden, unless the user is logged in
                // as an agent.
                if (order.getSystems().isEmpty() && GlobalContext.get().getLoginType() != GlobalContext.LoginType.AGENT) {
                    btnPay.setVisibility(View.GONE);
                } else {
                    btnPay.setVisibility(View.VISIBLE);
                }
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            case "buy":
                if (!orderInfo.getTrips().isEmpty()) {
                    CalendarEvents.setCalendarEventByOrderInfo(OrderDetailActivityNew.this, orderInfo);
                }
                btnPay.setVisibility(View.GONE);
                // Orders containing open-date tickets show the register button instead of the paid
                // badge.
                if (!ApiGetOrder.isAnyWithOpenDate(order)) {
                    orderWasPaidButton.setVisibility(View.VISIBLE);
                    registerTicket.setVisibility(View.GONE);
                }
                else {
                    orderWasPaidButton.setVisibility(View.GONE);
                    registerTicket.setVisibility(View.VISIBLE);
                }
                // While the ticket list loads, a spinner takes the cancel button's place; once
                // loaded, the button reads as refund when tickets are known.
                if (ticketLoading) {
                    btnCancelOrder.setVisibility(View.INVISIBLE);
                    cancelOrderProgress.setVisibility(View.VISIBLE);
                } else {
                    if (tickets != null) {
                        btnCancelOrder.setText(getString(R.string.the_ticket_refund));
                    } else {
                        btnCancelOrder.setText(getString(R.string.order_cancel));
                    }
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    cancelOrderProgress.setVisibility(View.GONE);
                }
                showDopInfoOfPaidTicket();
                break;
            case "cancel":
                if (order != null) {
                    CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());
                }
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                // A cancelled order shows a disabled button with the cancelled text and no pay or
                // paid controls.
                btnCancelOrder.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "rounded_bottom_white"));
                btnCancelOrder.setEnabled(false);
                btnCancelOrder.setText(getString(R.string.order_was_canceled));
                cancelOrderProgress.setVisibility(View.GONE);
                break;
            case "confirmation":
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            default:
                throw new RuntimeException("Unknown ticket status: " + order.getStatus());
        }
    }

    @Override
    protected void changeOrderSuccess() {
        executeGetOrder(false);
    }

    /**
     * Rebuilds the trip cards from scratch on every refresh: one card per route with a summary
     * line and a collapsible passenger list, toggled by the details link.
     */
    private void setupTickets() {
        tripsLinearLayout.removeAllViews();

        int currentRouteNum = 0;

        for (ApiGetOrder.ApiOrderRoute route : order.getRoutes()) {
            SearchResultsItemClass sric = OrderDetailActivityNewMethods.createChosenItem(order, currentRouteNum);
            LinearLayout tripView = (LinearLayout) getLayoutInflater().inflate(R.layout.order_detail_activity_trips_linear_layout, tripsLinearLayout, false);

            LinearLayout tripsLayout = (LinearLayout) tripView.findViewById(R.id.trips_layout);
            LinearLayout passengersLayout = (LinearLayout) tripView.findViewById(R.id.passengers_layout);
            View tvChange = tripView.findViewById(R.id.tvChange);
            passengersLayout.setVisibility(View.GONE);
            View firstLayerView = getLayoutInflater().inflate(R.layout.search_results_description_layer_1, tripsLayout, false);
            FrameLayout ratingBar = firstLayerView.findViewById(R.id.ratingBar_layout);
            ratingBar.setVisibility(View.INVISIBLE);
            firstLayerView.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);
            View orderDetails = tripView.findViewById(R.id.search_results_list_item_line_4);

            ImageView orderDetailsImage = (ImageView) orderDetails.findViewById(R.id.line_image);
            orderDetailsImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));

            TextView orderDetailsText = (TextView) orderDetails.findViewById(R.id.line_text);
            orderDetailsText.setText(CommonUtils.getHighlightedString(getString(R.string.order_detail_title)));

            orderDetailsText.setOnClickListener(v -> {
                if (passengersLayout.getVisibility() == View.VISIBLE) {
                    passengersLayout.setVisibility(View.GONE);
                    orderDetailsImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
                    orderDetailsText.setText(CommonUtils.getHighlightedString(getString(R.string.order_detail_title)));
                } else {
                    passengersLayout.setVisibility(View.VISIBLE);
                    orderDetailsImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_UP));
                    orderDetailsText.setText(CommonUtils.getHighlightedString(getString(R.string.hide_order_detail_info)));
                }
            });

            List<Pair<String, String>> passengersInfo = new ArrayList<>();
            boolean hasSeat = false;
            // A route counts as having seats when any passenger has a seat for the route's
            // transport; each passenger's client id and change info are kept for the change
            // screen.
            for (ApiGetOrder.ApiOrderPassenger passenger : route.getPassengers()) {
                if (ApiUtils.hasSeat(route.getTrip().getTrans(), passenger.getSeat())) {
                    hasSeat = true;
                }
                passengersInfo.add(new Pair<>(passenger.getClientId(), passenger.getChanges()));

                View passengerLayout = getLayoutInflater().inflate(R.layout.order_detail_ticket_new, tripsLinearLayout, false);
                TextView seatTextView = (TextView) passengerLayout.findViewById(R.id.txt_seat);
                TextView nameTextView = (TextView) passengerLayout.findViewById(R.id.txt_name);
                TextView priceTextView = (TextView) passengerLayout.findViewById(R.id.txt_price);
                RecyclerView luggageRecycler = passengerLayout.findViewById(R.id.luggageInfo);

                int priceToShow;
                // Without luggage the ticket price is shown alone; with luggage the luggage list
                // is shown and its price is added to the ticket price.
                if (passenger.getTicket().getLuggage().isEmpty()) {
                    priceToShow = passenger.getPrice().getPriceE3();
                    luggageRecycler.setVisibility(View.GONE);
                }
                else {
                    luggageRecycler.setVisibility(View.VISIBLE);
                    LuggageSelectAdapter luggageAdapter = new LuggageSelectAdapter(BaggageAdapterKt.getOrderAdapterData(passenger.getTicket().getLuggage()), (ride, value) -> null);
                    luggageRecycler.setAdapter(luggageAdapter);
                    priceToShow = passenger.getPrice().getPriceE3() + BaggageAdapterKt.getLuggagePrice(passenger.getTicket().getLuggage());
                }

                TextView ticketNumberTextView = (TextView) passengerLayout.findViewById(R.id.ticket_number_text);

                seatTextView.setText(getString(R.string.order_detail_seat) + " " + ApiUtils.getSeatSpannedOrder(route.getTrip().getTrans(), passenger.getSeat()));
                nameTextView.setText(passenger.getClientName() + " " + passenger.getClientSurname());
                priceTextView.setText(ApiUtils.printIntE3WithThousandsSpaceDivider(priceToShow)
                        + " " + passenger.getPrice().getCurrency());

                if (!TextUtils.isEmpty(passenger.getTicket().getTicketId())) {
                    ticketNumberTextView.setText(getString(R.string.order_cancel_dialog_number) + " " + passenger.getTicket().getTicketId());
                }

                passengersLayout.addView(passengerLayout);
            }

            // Effectively final copies so the click lambda can capture them.
            final boolean finalHasSeat = hasSeat;

            SearchResultsItemClass finalSric = sric;
            boolean changedEnabled = false;
            // The change link appears only for a bought order that is not past due and has at
            // least one passenger with non-empty change info.
            if (Objects.equals(orderInfo.getStatus(), "buy") && !orderInfo.isDatePastDue()) {
                for (Pair<String,String> client : passengersInfo) {
                    if (!TextUtils.isEmpty(client.getSecond())) {
                        changedEnabled = true;
                        break;
                    }
                }
                if (changedEnabled) {
                    tvChange.setVisibility(View.VISIBLE);
                }
                else {
                    tvChange.setVisibility(View.GONE);
                }

                tvChange.setOnClickListener(v -> openChange(route, finalSric, finalHasSeat, passengersInfo, order.getOrderId()));
            }
            else {
                tvChange.setVisibility(View.GONE);
            }

            OrderDetailActivityNewMethods.setFirstLayerView(this, firstLayerView, sric);

            tripsLayout.addView(firstLayerView);
            tripsLinearLayout.addView(tripView);

            currentRouteNum++;
        }
    }


    /**
     * Splits the stored phone into a flag with country code and the rest of the number; any parse
     * or slicing failure shows the whole phone without a flag.
     */
    private void setupBottomInfo() {
        try {
            mainPhoneETF.setEditTextInputPhone();

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);
            // An empty default region means the parser accepts only international numbers starting
            // with '+', otherwise it throws and the fallback below is used.
            int countryCode  = phoneUtil.parse(order.getPhone(), "").getCountryCode();
            // Country codes not listed below keep the UA flag.
            String flag = CommonUtils.countryCodeToEmojiFlag("UA");
            if (countryCode == 7) {
                flag = CommonUtils.countryCodeToEmojiFlag("RU");
            } else if (countryCode == 375) {
                flag = CommonUtils.countryCodeToEmojiFlag("BY");
            } else if (countryCode == 48) {
                flag = CommonUtils.countryCodeToEmojiFlag("PL");
            } else if (countryCode == 49) {
                flag = CommonUtils.countryCodeToEmojiFlag("DE");
            } else if (countryCode == 420) {
                flag = CommonUtils.countryCodeToEmojiFlag("CZ");
            } else if (countryCode == 40) {
                flag = CommonUtils.countryCodeToEmojiFlag("RO");
            } else if (countryCode == 373) {
                flag = CommonUtils.countryCodeToEmojiFlag("MD");
            } else if (countryCode == 43) {
                flag = CommonUtils.countryCodeToEmojiFlag("AT");
            } else if (countryCode == 372) {
                flag = CommonUtils.countryCodeToEmojiFlag("EE");
            } else if (countryCode == 34) {
                flag = CommonUtils.countryCodeToEmojiFlag("ES");
            } else if (countryCode == 370) {
                flag = CommonUtils.countryCodeToEmojiFlag("LT");
            } else if (countryCode == 90) {
                flag = CommonUtils.countryCodeToEmojiFlag("TR");
            } else if (countryCode == 44) {
                flag = CommonUtils.countryCodeToEmojiFlag("GB");
            } else if (countryCode == 46) {
                flag = CommonUtils.countryCodeToEmojiFlag("SE");
            } else if (countryCode == 268) {
                flag = CommonUtils.countryCodeToEmojiFlag("SZ");
            } else if (countryCode == 386) {
                flag = CommonUtils.countryCodeToEmojiFlag("SI");
            } else if (countryCode == 421) {
                flag = CommonUtils.countryCodeToEmojiFlag("SK");
            } else if (countryCode == 232) {
                flag = CommonUtils.countryCodeToEmojiFlag("SL");
            } else if (countryCode == 351) {
                flag = CommonUtils.countryCodeToEmojiFlag("PT");
            } else if (countryCode == 47) {
                flag = CommonUtils.countryCodeToEmojiFlag("NO");
            } else if (countryCode == 31) {
                flag = CommonUtils.countryCodeToEmojiFlag("NL");
            } else if (countryCode == 371) {
                flag = CommonUtils.countryCodeToEmojiFlag("LV");
            } else if (countryCode == 81) {
                flag = CommonUtils.countryCodeToEmojiFlag("JP");
            } else if (countryCode == 39) {
                flag = CommonUtils.countryCodeToEmojiFlag("IT");
            } else if (countryCode == 36) {
                flag = CommonUtils.countryCodeToEmojiFlag("HU");
            } else if (countryCode == 30) {
                flag = CommonUtils.countryCodeToEmojiFlag("GR");
            } else if (countryCode == 33) {
                flag = CommonUtils.countryCodeToEmojiFlag("FR");
            } else if (countryCode == 55) {
                flag = CommonUtils.countryCodeToEmojiFlag("BR");
            } else if (countryCode == 45) {
                flag = CommonUtils.countryCodeToEmojiFlag("DK");
            } else if (countryCode == 358) {
                flag = CommonUtils.countryCodeToEmojiFlag("FI");
            } else if (countryCode == 86) {
                flag = CommonUtils.countryCodeToEmojiFlag("CN");
            }
            mainPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flag +" +"+countryCode));
            // Drops the '+' and the country code digits, e.g. "+37369123456" with code 373 removes
            // four characters and leaves "69123456".
            String textWODefCountryCode = order.getPhone().substring(String.valueOf(countryCode).length() + 1);
            mainPhoneETF.setTextETF(textWODefCountryCode);

        } catch (Exception e) {
            mainPhoneETF.setTextETF(order.getPhone());
        }

        mainEmailETF.setTextETF(order.getEmail());
        // An empty note hides the note field and the divider under the email field.
        if (TextUtils.isEmpty(order.getInfo())) {
            additionalInfoETF.setVisibility(View.GONE);
            mainEmailETF.hideDivider();
        }
        else {
            additionalInfoETF.setVisibility(View.VISIBLE);
            additionalInfoETF.setTextETF(order.getInfo());
        }
    }

    @Nullable
    private File tryGetDocumentsDir() {
        try {
            File root = getExternalFilesDir("tickets");
            if (root != null)
                root.mkdirs();

            return root;
        } catch (Exception ex) {
            Log.e(TAG, "tryGetTicketsDir", ex);
            return null;
        }
    }

    @Nullable
    private File tryGetTicketPdfFile() {
        try {
            File root = tryGetDocumentsDir();
            return root != null
                    ? new File(root, orderInfo.getOrderId() + ".pdf")
                    : null;
        } catch (Exception ex) {
            Log.e(TAG, "tryGetTicketPdfFile", ex);
            return null;
        }
    }

    private void showDialogMustInstallPdfReader(@StringRes int message) {
        //noinspection ConstantConditions
        PromptDialog.show(
                getSupportFragmentManager(),
                null,
                DIALOG_MUST_INSTALL_PDF_READER,
                DIALOG_MUST_INSTALL_PDF_READER,
                "",
                getString(message),
                true,
                true,
                true,
                null
        );
    }

    private void downloadAndShowPdfTicket() {
        // A cached file opens at once; a missing one is downloaded first and opened by the
        // receiver when the download finishes.
        File ticketPdfFile = tryGetTicketPdfFile();
        if (ticketPdfFile == null) {
            //noinspection ConstantConditions
            openInfoAlertWithAutoClose(0, getString(R.string.order_pdf_err_external_storage), null, 3);
        } else if (!ticketPdfFile.exists()) {
            // Ticket address: server base URL, the PDF API path, and query parameters for order
            // id, security code, all passengers and the current language.
            Uri url = Uri.parse(GlobalContext.get().SERVER_URL).buildUpon().path
                    (getString(R.string.app_api_pdf))
                    .appendQueryParameter("order_id", orderInfo.getOrderId())
                    .appendQueryParameter("security", orderInfo.getSecurity())
                    .appendQueryParameter("passenger_id", "all")
                    .appendQueryParameter("lang", GC.getCurrentLangAbbrev())
                    .build();

            ticket = ticketPdfFile;

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(url);
            // Allows Wi-Fi or mobile data but not roaming, shows a notification when done and
            // writes straight to the cached ticket file.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(ticketPdfFile.getName())
                    .setMimeType(PDF_MIME_TYPE)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(ticketPdfFile));

           // Kept so the completion receiver can tell this download from others.
           downloadId = downloadManager.enqueue(request);
        } else {
            showPdfTicket(ticketPdfFile);
        }
    }

    /**
     * Listen for the changes, when downloading pdf file completed Download Manager Service is used for
     * downloading the file.
     */
    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast

            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadId == id) {
                // With no extra in the broadcast the id is -1, which also equals downloadId before
                // any download is queued; the null check on ticket keeps that case from opening
                // anything.
                if (ticket != null){
                showPdfTicket(ticket);
                }
            }

        }
    };

    @Override
    public void onDestroy() {
	    super.onDestroy();
	    unregisterReceiver(onDownloadComplete);
	    if (handler != null) {
	        handler.removeCallbacks(runnable);
	    }
    }

    /**
     * Opens the PDF through a FileProvider content URI so another app can read a file in this
     * app's storage. Any failure, such as no installed PDF viewer or a file outside the provider's
     * paths, shows a generic error.
     */
    private void showPdfTicket(File pdfTicketFile) {
        Log.d("showPdfTicket", "showPdfTicket() called with: file = [" + pdfTicketFile + "]");

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(this , "md.svs.app.fileprovider", pdfTicketFile);
            Log.d("showPdfTicket", "openPDF: intent with uri: " + uri);
            intent.setDataAndType(uri, PDF_MIME_TYPE);
            // Grants the viewer read and write access to the content URI for this intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            //Start the intent to display the PDF.
            startActivity(intent);
        } catch (Exception ex) {
            String caption = "Show Pdf ticket, caught unknkown error :" + ex;
            Log.i("!!!Caught unknown err:", caption);
            //noinspection ConstantConditions
            openInfoAlertWithAutoClose(0, getString(R.string.err_unknown_error), null, 3);
        }
    }
}
