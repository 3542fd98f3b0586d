/*
 * Shows the journeys found for a trip search, lets the user sort and filter them, and opens the
 * next booking step for the chosen row. The screen runs in one of two modes. With an OrderBillet
 * extra, it asks the view model for routes and reacts to its LiveData. With a RoutesWrapper extra,
 * it lists the given routes and hands the picked RouteItem back to the caller. createDataArray
 * turns each journey into parallel maps keyed by the journey's position (item, journey, departure
 * time, rating, price). The sort buttons reorder the filtered id list by one of those maps before
 * setArrayAdapter is called. The filter and alert screens report back through onActivityResult,
 * which refilters, resorts, continues a pending booking or closes the screen.
 */
package com.bellenor.obdenia.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.DeepLinkActivityNew;
import com.bellenor.obdenia.activity.Main.SupportActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass.SearchResultsItemAlertsClass;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass.SearchResultsItemTransfersClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiGetRoutesResultSimple;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiJourney;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteDirAir;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripAir;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripBus;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripTrain;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.api.RouteItem;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResultListener;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Activity that fills the result maps held by SearchResultActivityBaseClass and reacts to taps on
 * list rows, sort buttons and the filter button. Whether orderBillet is null decides every later
 * branch: null means picker mode, where a tap returns a route, and non-null means a booking flow,
 * where a tap opens the next screen.
 */
public class SearchResultActivity extends SearchResultActivityBaseClass implements ITaskResultListener {
    private static final String TAG = "SearchResultActivity";

    /**
     * Request code passed to the info alerts shown when a search yields nothing or fails.
     * onActivityResult finishes the screen when this code comes back.
     */
    public final static int ALERT_ROUTE_NOT_FOUND = 999;

    /**
     * Request code for the filters screen. Its result carries the updated SearchFilterParamsClass.
     */
    private static final int CHOSE_FILTERS_FOR_SEARCH = 10011;
    /**
     * Set in createDataArray only when trains are present. When false and no bus or plane exists,
     * the price sort button is hidden.
     */
    public boolean trainHasPrices = false;

    /**
     * When true, onCreate calls decreaseTextSizeForAllTextView at the end. It starts false and
     * nothing here changes it.
     */
    boolean testilkaNewStyleDecrease = false;
    /**
     * Chooses the title text and is sent back with the not-found alert result. It is always false
     * in picker mode.
     */
    boolean isWayBackTicket = false;

    /**
     * Enables the display-height-based resizing of the sort labels in createDataArray when buses
     * are present.
     */
    boolean testilkaDecreaseSizeOfTextDependsOnScreen = true;
    /**
     * Overwritten for each journey in createDataArray, so after the loop it holds the first-leg
     * transport of the last journey processed.
     */
    ApiEnums.ApiTrans currentTransport;
    /**
     * Read from the intent in onCreate. It stays null when the screen was opened with a route
     * list.
     */
    private OrderBillet orderBillet;
    /**
     * Intent held back while the border alert is shown. onActivityResult starts it only if the
     * user confirms.
     */
    private Intent proceedIntent;
    /**
     * Stays null until the filters screen returns or a billet asks for filtering. While null, the
     * filters screen is seeded from the current results.
     */
    private SearchFilterParamsClass filterParams;
    boolean searchIsFiltered = false;
    /**
     * These three flags record which transports appear among the journeys' first legs. They drive
     * which sort buttons are shown and whether price becomes the default sort.
     */
    boolean hasBus = false;
    boolean hasTrain = false;
    boolean hasPlane = false;

    /**
     * Builds the launch intent for booking mode. The billet goes under BILLET_EXTRA, which
     * onCreate reads first.
     */
    public static Intent createIntent(Context context, OrderBillet orderBillet) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(SearchResultActivityBaseClass.BILLET_EXTRA, orderBillet);
        return intent;
    }

    /**
     * Builds the launch intent for picker mode. The list is wrapped so it travels as one
     * Serializable extra under ROUTE_EXTRA.
     */
    public static Intent createIntent(Context context, List<RouteItem> routes) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(SearchResultActivityBaseClass.ROUTE_EXTRA, new RoutesWrapper(routes));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout tweaks on the base screen are applied before any data arrives, so the list
        // appears in its final frame.
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        moveActivityTitleToLeft();
        hideMidContentTitle(true);


        // A null result here selects picker mode in the else branch below.
        orderBillet = getIntent().getParcelableExtra(SearchResultActivityBaseClass.BILLET_EXTRA);

        String title;
        if (orderBillet != null) {

            // The share button is shown only while the view model holds a non-empty link. An empty
            // or null link hides it again.
            getViewModel().getShareLinkRoutes().observe(this, shareLink -> {
                if (!TextUtils.isEmpty(shareLink)) {
                    hideRightSocialButton(false);
                    setListenerRightSocialButton(v -> {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Opening the share sheet as a new document keeps it apart from this
                        // activity's task.
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Travel Tickets");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                        startActivity(Intent.createChooser(sendIntent, "Share link!"));
                    });
                } else {
                    hideRightSocialButton(true);
                }
            });

            // A single observer handles all three request states. Loading shows the spinner,
            // Success builds the list or an alert, and Error shows a connection alert.
            getViewModel().getRoutesResult().observe(this, routesResult -> {
                if (routesResult instanceof ResultEntity.Loading) {
                    showLoader();
                } else if (routesResult instanceof ResultEntity.Success) {
                    hideLoader();


                    // The banner appears only when the build flag is on, the chosen region is not
                    // REGION_ID_BELARUS, and ukNotHide returns true. Its close button calls ukHide
                    // so that the same check can later come out false.
                    if (BuildConfig.HAS_UKRAINE_BANNER && GlobalContext.get().getChoosenRegion(this) != SettingsActivityRegion.REGION_ID_BELARUS && GlobalContext.get().ukNotHide(this)) {

                        View uk = findViewById(R.id.uk_layout);
                        uk.setVisibility(View.VISIBLE);

                        View button = uk.findViewById(R.id.ivClose);
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(v -> {
                            GlobalContext.get().ukHide(this);
                            uk.setVisibility(View.GONE);

                        });
                    }

                    // Wraps the raw response so that journeys and both error lists can be read
                    // through one object.
                    ApiGetRoutesResultSimple result = new ApiGetRoutesResultSimple(((ResultEntity.Success<GetRoutesResponse>) routesResult).getData());

                    // No journeys, whether the list is null or empty, sends the flow to the alert
                    // branch even if no error text came back.
                    boolean needCalendar = result.getJourneys() == null || result.getJourneys().size() < 1;

                    // A single "android_version_error" entry outranks every other result, and only
                    // the outdated-version signal is posted.
                    boolean hasVersionError = false;
                    if (result.getApiGetRoutesErrors() != null && !result.getApiGetRoutesErrors().isEmpty()) {
                        for (String err : result.getApiGetRoutesErrors()) {
                            if (Objects.equals(err, "android_version_error")) {
                                hasVersionError = true;
                                break;
                            }
                        }
                    }

                    // The list is built only when journeys exist and both error lists are null or
                    // empty. Any error entry at all, even alongside journeys, leads to an alert
                    // instead.
                    if (hasVersionError) {
                        getViewModel().getOutdatedError().postValue("android_version_error");
                    } else if (!needCalendar && (result.getApiGetRoutesErrors() == null || result.getApiGetRoutesErrors().isEmpty()) &&
                            (result.getApiGetRoutesDetailedErrors() == null || result.getApiGetRoutesDetailedErrors().isEmpty())) {

                        // createDataArray sets hasPlane, so the price-sort default below must be
                        // chosen after it runs.
                        createDataArray(result);
                        // When planes are present, price becomes the default sort with inverted
                        // off. Otherwise sortingType keeps its base-class value.
                        if(hasPlane)
                        {
                            sortingInverted = false;
                            sortingType = 2;
                        }
                        // With false, the price button is only highlighted, and the order built
                        // inside createDataArray by departure time is kept.
                        initialSorting(false);
                    } else {
                        // Detailed errors are joined one per line for the alert. When there are
                        // none, the generic not-found text is used instead.
                        StringBuilder errsSb;
                        if (result.getApiGetRoutesDetailedErrors() != null && !result.getApiGetRoutesDetailedErrors().isEmpty()) {
                            errsSb = new StringBuilder();
                            for (String err : result.getApiGetRoutesDetailedErrors())
                                errsSb.append(err).append("\n");
                        } else {
                            errsSb = new StringBuilder(getString(R.string.api_err_get_all_routes_route_no_find));
                        }

                        // A "seats_sold" code, matched in any letter case, swaps the plain alert
                        // for the richer three-line alert with icons.
                        boolean hasNoFreeSeats = false;
                        if (result.getApiGetRoutesErrors() != null && !result.getApiGetRoutesErrors().isEmpty()) {
                            for (String err : result.getApiGetRoutesErrors()) {
                                if (err.equalsIgnoreCase("seats_sold")) {
                                    hasNoFreeSeats = true;
                                    break;
                                }
                            }
                        }

                        if (hasNoFreeSeats) {
                            openRichInfoAlert(ALERT_ROUTE_NOT_FOUND, getString(R.string.api_err_get_routes_route_no_find_1), getString(R.string.api_err_get_routes_route_no_find_2), getString(R.string.api_err_get_routes_route_no_find_3),
                                    R.drawable.ic_alert_dialog, R.drawable.ic_calendar_dialog);
                        } else {
                            openInfoAlert(ALERT_ROUTE_NOT_FOUND, errsSb.toString(), null);
                        }
                    }
                } else if (routesResult instanceof ResultEntity.Error) {
                    ResultEntity.Error error = ((ResultEntity.Error) routesResult);
                    hideLoader();
                    // Errors hide the loader, log, and show the connection-error alert, which closes the screen.
                    Log.d("okh", "err " + (error).getError());
                    openInfoAlert(ALERT_ROUTE_NOT_FOUND, getString(R.string.err_connection_error), null);
                }
            });

            // The observers above are already attached when the request starts, so every state the
            // view model posts reaches them.
            executeGetRoutes();
            // The back-search flag is read from the billet only in booking mode.
            isWayBackTicket = orderBillet != null && orderBillet.isBackSearch();

        } else {
            hideRightSocialButton(true);
            // Picker mode builds the list straight from the passed routes, with no network request
            // and no error handling.
            RoutesWrapper wrapper = (RoutesWrapper) getIntent().getSerializableExtra(SearchResultActivityBaseClass.ROUTE_EXTRA);
            if (wrapper != null) {
                List<RouteItem> routes = wrapper.routes;
                // The same list-building and default-sort steps as booking mode run on the passed
                // list.
                createDataArray(new ApiGetRoutes.ApiGetRoutesResultSimple(routes));
                if(hasPlane)
                {
                    sortingInverted = false;
                    sortingType = 2;
                }
                initialSorting(false);
            }
            isWayBackTicket = false;
        }

        // The title depends only on isWayBackTicket, which is always false in picker mode.
        if (isWayBackTicket)
            title = getString(R.string.fj_result_title_journeys_back);
        else
            title = getString(R.string.fj_result_title_journeys);

        setActivityTitle(title);
        showSupportButton(v -> {
            startActivity(new Intent(this, SupportActivity.class));
        });


        // Buttons 1, 2 and 3 sort by departure time, rating and price (sortingType 0, 1 and 2),
        // and button 4 opens the filters. Only the price button passes true, so a tap re-sorts
        // instead of just restyling.
        sortingLayout1.setOnClickListener(text -> buttonSort1Action());
        sortingLayout2.setOnClickListener(view -> buttonSort2Action());
        sortingLayout3.setOnClickListener(view -> buttonSort3Action(true));
        sortingButton4.setOnClickListener(view -> buttonFiltersAction());

        if (testilkaNewStyleDecrease)
            decreaseTextSizeForAllTextView();
    }

    /**
     * Opens the filters screen. Its result arrives in onActivityResult under
     * CHOSE_FILTERS_FOR_SEARCH.
     */
    private void buttonFiltersAction() {
        Intent intent = SearchResultsFiltersActivity.createIntent(this);
        // On first use the filter screen gets defaults derived from the current items. Later it
        // gets the saved params, so earlier choices reappear.
        if (filterParams == null)
            intent.putExtra(SearchResultsFiltersActivity.FILTERS_PARAMS, SearchResultActivityMethods.getInitialFiltersParams(this, resultItemArray));
        else
            intent.putExtra(SearchResultsFiltersActivity.FILTERS_PARAMS, filterParams);
        startActivityForResult(intent, CHOSE_FILTERS_FOR_SEARCH);
    }

    /**
     * Starts the route request for the current billet. The outcome arrives through the
     * getRoutesResult observer set up in onCreate.
     */
    private void executeGetRoutes() {
        getViewModel().getRoutes(orderBillet);
    }

    /**
     * Handles a normal row tap. strInt is the row position as text and is parsed with
     * Integer.valueOf, so non-numeric text throws NumberFormatException.
     */
    private void chooseItem(String strInt) {
        if (orderBillet == null) {
            // In picker mode the journey's source RouteItem is returned to the caller with
            // RESULT_OK and the screen closes. A missing position does nothing.
            ApiJourney choosenJourney = journeyItemArray.get(Integer.valueOf(strInt));
            if (choosenJourney != null) {
                RouteItem item = choosenJourney.getSrc();
                setResult(Activity.RESULT_OK, new Intent().putExtra("route", (Parcelable) item));
                finish();
            }
        } else {
            // In booking mode the outbound item, the matching return item and the journey are all
            // read under the same position key.
            SearchResultsItemClass choosenItem = resultItemArray.get(Integer.valueOf(strInt));

            // The return item exists only for air journeys that have a second direction. Otherwise
            // it stays null.
            SearchResultsItemClass wahBackItem = resultItemArrayBack != null && !resultItemArrayBack.isEmpty() ? resultItemArrayBack.get(Integer.valueOf(strInt)) : null;
            ApiJourney journey = journeyItemArray.get(Integer.valueOf(strInt));
            boolean needStopFirst = false;
            // needStopFirst is true only when the plane filter is on, the no-transfer option
            // exists and is selected, and the with-transfer option is missing or unselected. For
            // example, plane on, no-transfer exists and is chosen, and with-transfer exists but is
            // unchosen gives true.
            if (filterParams != null) {
                boolean planeFilter = filterParams.isTransPlane();
                boolean noFav = filterParams.isWithNoTransfer();
                boolean FavExist = filterParams.isWithNoTransferExist();
                boolean withFav = filterParams.isWithTransfer();
                boolean withFavExist = filterParams.isWithTransferExist();
                if (planeFilter && FavExist) {
                    if (noFav && ((!withFavExist || !withFav)))
                        needStopFirst = true;
                }
            }
            // The detail screen is built before the border check so the same intent can either
            // start now or wait in proceedIntent.
            Intent nextActivityIntent = SearchResultActivityRouteDescription.createIntent(this, orderBillet, choosenItem, journey, wahBackItem, needStopFirst);


            // A non-empty border description pauses navigation behind a two-button alert. The
            // stored intent starts only if onActivityResult sees the OK result.
            if (choosenItem != null && choosenItem.alertBorderDesc != null && !choosenItem.alertBorderDesc.isEmpty()) {
                proceedIntent = nextActivityIntent;
                openVerticalButtonsAlert(this, BORDER_ALERT, choosenItem.alertBorderTitle, choosenItem.alertBorderDesc, getString(R.string.alert_border_no), getString(R.string.alert_border_ok));
            } else
                startActivity(nextActivityIntent);

        }
    }

    /**
     * Handles the second tap type (any typeOfClick other than 0). It skips the detail screen and
     * goes straight to booking, a deep-link screen or the pending border alert.
     */
    private void chooseItemFast(String strInt) {

        if (orderBillet == null) {
            ApiJourney choosenJourney = journeyItemArray.get(Integer.valueOf(strInt));
            if (choosenJourney != null) {
                // Picker mode behaves the same as in chooseItem and returns the route to the
                // caller.
                Log.e("okh", "select route for open");

                RouteItem item = choosenJourney.getSrc();
                setResult(Activity.RESULT_OK, new Intent().putExtra("route", (Parcelable) item));
                finish();
            }
        } else {
            // The outbound item, the return item and the journey are looked up under the same
            // parsed position, as in chooseItem.
            SearchResultsItemClass choosenItem = resultItemArray.get(Integer.valueOf(strInt));


            SearchResultsItemClass wahBackItem = null;
            if (resultItemArrayBack != null && !resultItemArrayBack.isEmpty())
                wahBackItem = resultItemArrayBack.get(Integer.valueOf(strInt));


            ApiJourney journey = journeyItemArray.get(Integer.valueOf(strInt));


            // Web link to the chosen route, passed on for sharing
            String uri = BuildConfig.CUSTOM_MODE ? "https://partner.example" : GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS ? "https://tickets-by.example" : "https://tickets-eu.example";


            // Stays empty unless the first leg is a bus or a train. Air journeys, and journeys
            // without routes, pass an empty share extra.
            String clipboard_add = "";
            // The null and size checks keep getFirstRoute from being called on a journey with no
            // legs.
            if (journey != null && journey.getRoutes() != null && journey.getRoutes().size() > 0) {
                if (journey.getFirstRoute().getTrans() == ApiEnums.ApiTrans.BUS) {

                    ApiTripBus route = (ApiTripBus) journey.getFirstRoute();
                    Log.e("ORDER_KNOW", "bus " + route.getFreeSeats().size());

                    // The bus link carries point ids, the departure date as "dd.MM.yyyy", the
                    // route id, and departure and arrival times as "HH:mm". dispatcher_id is
                    // appended only in custom mode.
                    clipboard_add = uri + "/deeplink?city_from=" + route.getStopFrom().getId().getPointId()
                            + "&city_to=" + route.getStopTo().getId().getPointId()
                            + "&date_from=" + route.getStopFrom().getDateTime().toString("dd.MM.yyyy")
                            + "&route_id=" + route.getRouteId()
                            + "&time_from=" + route.getStopFrom().getDateTime().toString("HH:mm")
                            + "&time_to=" + route.getStopTo().getDateTime().toString("HH:mm") + (BuildConfig.CUSTOM_MODE ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID : "");
                } else if (journey.getFirstRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {

                    // The train link uses train station ids and a separate path, and otherwise
                    // takes the same date, time and dispatcher parameters as the bus link.
                    ApiTripTrain route = (ApiTripTrain) journey.getFirstRoute();
                    Log.e("ORDER_KNOW", "vag " + route.isHasSeats());
                    clipboard_add = uri + "/train/deeplink?point_train_from_id=" + route.getStopFrom().getId().getTrainStationId()
                            + "&point_train_to_id=" + route.getStopTo().getId().getTrainStationId()
                            + "&date_from=" + route.getStopFrom().getDateTime().toString("dd.MM.yyyy")
                            + "&route_id=" + route.getRouteId()
                            + "&time_from=" + route.getStopFrom().getDateTime().toString("HH:mm")
                            + "&time_to=" + route.getStopTo().getDateTime().toString("HH:mm") + (BuildConfig.CUSTOM_MODE ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID : "");
                }

            }

            // A null journey at this position leaves the tap with no effect.
            if (journey != null) {


                // The first leg decides whether the air deep-link path applies.
                IApiRoute singleRoute = journey.getFirstRoute();
                boolean needStopFirst = false;
                // The needStopFirst rule matches chooseItem and is applied before the billet is
                // extended.
                if (filterParams != null) {
                    boolean planeFilter = filterParams.isTransPlane();
                    boolean noFav = filterParams.isWithNoTransfer();
                    boolean FavExist = filterParams.isWithNoTransferExist();
                    boolean withFav = filterParams.isWithTransfer();
                    boolean withFavExist = filterParams.isWithTransferExist();
                    if (planeFilter && FavExist) {
                        if (noFav && ((!withFavExist || !withFav)))
                            needStopFirst = true;
                    }
                    Log.e("okh2", "checked " + needStopFirst);
                } else {
                    Log.e("okh2", "tr null");
                }

                // The billet returned by copyWithAddedJourney drives the next screen. orderBillet
                // itself is still used for later taps.
                OrderBillet newOrderBillet = orderBillet.copyWithAddedJourney(journey, needStopFirst);


                // Only air journeys can go to the deep-link screen. Bus and train journeys use the
                // billet's own intent.
                if (singleRoute != null && singleRoute.getTrans() == ApiEnums.ApiTrans.AIR) {
                    ApiRouteAir airRoute = (ApiRouteAir) (singleRoute);
                    // An air route counts as having deep links only when the list is non-null and
                    // non-empty.
                    boolean hasDeepLinks = airRoute.getDeepLinks() != null && !airRoute.getDeepLinks().isEmpty();

                    // The deep-link path starts at once and never shows the border alert.
                    if (hasDeepLinks) {

                        Intent nextActivityIntent = DeepLinkActivityNew.createIntent(this, newOrderBillet, choosenItem, wahBackItem);
                        nextActivityIntent.putExtra("share.extra", clipboard_add);
                        startActivity(nextActivityIntent);
                    } else {
                        // Air without deep links follows the same border-alert gate as the other
                        // transports.
                        Intent nextActivityIntent = newOrderBillet.getIntent(this).putExtra("share.extra", clipboard_add);


                        if (choosenItem != null && choosenItem.alertBorderDesc != null && !choosenItem.alertBorderDesc.isEmpty()) {
                            proceedIntent = nextActivityIntent;

                            openVerticalButtonsAlert(this, BORDER_ALERT, choosenItem.alertBorderTitle, choosenItem.alertBorderDesc, getString(R.string.alert_border_no), getString(R.string.alert_border_ok));
                        } else
                            startActivity(nextActivityIntent);
                    }
                } else {


                    // For bus and train, the share link built above rides along as "share.extra".
                    Intent nextActivityIntent = newOrderBillet.getIntent(this).putExtra("share.extra", clipboard_add);


                    if (choosenItem != null && choosenItem.alertBorderDesc != null && !choosenItem.alertBorderDesc.isEmpty()) {
                        proceedIntent = nextActivityIntent;

                        openVerticalButtonsAlert(this, BORDER_ALERT, choosenItem.alertBorderTitle, choosenItem.alertBorderDesc, getString(R.string.alert_border_no), getString(R.string.alert_border_ok));
                    } else
                        startActivity(nextActivityIntent);
                }

            }
        }
    }

    /**
     * Row callback from the base list. Type 0 goes to the detail screen, and any other value takes
     * the fast path.
     */
    @Override
    public void listViewButtonClick(String mainString, int typeOfClick) {
        if (typeOfClick == 0)
            chooseItem(mainString);
        else
            chooseItemFast(mainString);
    }

    /**
     * Maps one leg's flags onto the alert holder. noBackAlert is the inverse of getRefundable, and
     * electronicTicket is always true. Bus and train items use this, while air items build their
     * alerts inline.
     */
    public SearchResultsItemAlertsClass getInitedAlertsByRoute(ApiTripBases route) {

        boolean borderAlert = route.isNeedBorderAlert();
        boolean noBackAlert = !route.getRefundable();
        boolean electronicTicket = true;
        String ticketTransferPercentStr = route.getEticket();
        boolean petsAlert = route.getNeedDoc();
        boolean detailsAlert = route.hasHandBag();
        boolean regimeInfoAlert = route.canOnboard();
        String baggage = route.getBaggage();

        return new SearchResultsItemAlertsClass(borderAlert, noBackAlert, electronicTicket, ticketTransferPercentStr, petsAlert, detailsAlert, regimeInfoAlert, baggage);
    }


    /**
     * Fills the position-keyed maps from every journey, applies any billet-requested filter, sorts
     * by departure time, and decides which sort buttons to show. positionCounter rises once per
     * journey, so the key of a journey's entry in every map equals its index in the journey list.
     */
    private void createDataArray(ApiGetRoutesResultSimple routesResult) {
        sortingLayout1.setVisibility(View.VISIBLE);
        sortingLayout3.setVisibility(View.VISIBLE);
        sortingButton4.setVisibility(View.VISIBLE);

        int positionCounter = 0;
        for (ApiJourney journey : routesResult.getJourneys()) {
            idArray.add(positionCounter);
            // get(0) assumes every journey has at least one leg. The first leg's transport picks
            // the branch below.
            ApiEnums.ApiTrans firstTransportType = journey.getRoutes().get(0).getTrans();
            currentTransport = firstTransportType;

            if (firstTransportType == ApiEnums.ApiTrans.BUS) {
                hasBus = true;
                ApiTripBases routesGroupItem = (ApiTripBases) journey.getRoutes().get(0);


                // isOpenDate and getDayOpen are passed on as the item's priceCanBeMore and
                // daysAllowedForSearch.
                boolean priceCanBeMore = routesGroupItem.isOpenDate();
                String daysAllowedForSearch = routesGroupItem.getDayOpen();

                DateTime departureTime = routesGroupItem.getBaseDate();
                departureTimeArray.put(positionCounter, departureTime.getMillis());

                Duration totalDuration = routesGroupItem.getDuration();
                float costBonus = routesGroupItem.getBonus_eur();

                DateTime arrivalTime;
                // Arrival comes from the last leg's stop when that leg is a bus or a train. Any
                // other kind falls back to the current time.
                IApiRoute lastRoute = journey.getLastRoute();
                if (lastRoute instanceof ApiTripBus)
                    arrivalTime = ((ApiTripBus)lastRoute).getStopTo().getDateTime();
                else if (lastRoute instanceof ApiTripTrain)
                    arrivalTime = ((ApiTripTrain)lastRoute).getStopTo().getDateTime();
                else
                    arrivalTime = DateTime.now();

                // For multi-leg journeys the first leg's duration is replaced by the span from
                // departure to final arrival, so waits between legs are included. For example,
                // 08:00 to 14:30 gives 6h30m.
                if (journey.getRoutes().size() > 1) {
                    totalDuration = new Duration(departureTime.getMillis(), arrivalTime.getMillis());
                }

                SearchResultsItemAlertsClass alerts = getInitedAlertsByRoute(routesGroupItem);

                SearchResultsItemTransfersClass carriersClass = SearchResultActivityMethods.getTransfers(journey);


                int priceMax = 0;
                int priceMin = 0;
                int priceNow = 0;

                // Sum prices over all legs; an empty currency or an invalid price stops summing
                String currency = null;
                // Each leg adds to now, max and min. For example, bus legs priced 10000 and 15000,
                // with max 12000 and 16000 and no old price, give now 25000, max 28000 and min
                // 25000.
                for (IApiRoute route : journey.getRoutes()) {
                    if (currency == null)
                        currency = route.getPrice().getCurrency();
                    if (!TextUtils.isEmpty(currency)) {
                        if (route.getPrice().isValid()) {
                            if (route instanceof ApiTripBus) {
                                ApiTripBus route2 = (ApiTripBus) route;
                                priceMax += route2.getPriceOneWayMax().getPriceE3();
                                // A bus leg contributes its old price to the minimum when that is
                                // above zero, and its current price otherwise.
                                priceMin += route2.getOldPrice().getPriceE3()>0?route2.getOldPrice().getPriceE3():route.getPrice().getPriceE3();
                            } else {
                                priceMax += route.getPrice().getPriceE3();
                                priceMin += route.getPrice().getPriceE3();
                            }
                            priceNow += route.getPrice().getPriceE3();

                        } else {
                            // An invalid leg price empties the currency and stops summing, so the
                            // first leg's own prices are used below.
                            currency = "";
                            break;
                        }
                    } else {
                        currency = "";
                    }
                }
                Log.e("okh2", "old price array " + priceMin);
                ApiPrice apiPriceMax;
                // Each total falls back to the first leg's own value when the currency is empty or
                // the sum is not positive.
                if (TextUtils.isEmpty(currency) || priceMax <= 0)
                    apiPriceMax = routesGroupItem.getPriceOneWayMax();
                else
                    apiPriceMax = new ApiPrice(priceMax, currency);

                ApiPrice apiPrice;
                if (TextUtils.isEmpty(currency) || priceNow <= 0)
                    apiPrice = routesGroupItem.getPrice();
                else
                    apiPrice = new ApiPrice(priceNow, currency);


                ApiPrice apiPriceMin;
                if(TextUtils.isEmpty(currency) || priceMin <= 0 )
                    apiPriceMin = routesGroupItem.getOldPrice();
                else
                    apiPriceMin = new ApiPrice(priceMin, currency);


                // The struck-out old price is shown only when the max is not INVALID and exceeds
                // the current price. In the example above, 28000 > 25000 makes it true.
                boolean showOldPrice = !apiPriceMax.equals(ApiPrice.INVALID) && (apiPriceMax.getPriceE3() > apiPrice.getPriceE3());

                Log.e("okh", "max "+priceMax +", "+showOldPrice+", "+ routesGroupItem.getRouteInfo());

                ImmutableList<StationItem> departureStations = null;
                ImmutableList<StationItem> stopStations = null;
                // Only bus legs carry departure and arrival station lists. Other legs pass null.
                if (routesGroupItem instanceof ApiTripBus) {
                    ApiTripBus route = (ApiTripBus) routesGroupItem;
                    departureStations = route.getDepartureStations();
                    stopStations = route.getArrivalStations();
                }

                addResultItemIntoArray(
                        carriersClass, positionCounter, apiPrice, apiPriceMax, apiPriceMin, journey, currentTransport,
                        departureTime, arrivalTime, totalDuration, costBonus, alerts, priceCanBeMore, daysAllowedForSearch,
                        showOldPrice, false, departureStations, stopStations, routesGroupItem.getBorderAlertTitle(), routesGroupItem.getBorderAlertDesc());

            } else if (firstTransportType == ApiEnums.ApiTrans.TRAIN) {
                hasTrain = true;
                // Train items use the first leg's single price as now, max and min, so no old
                // price is ever shown.
                ApiTripBases route = (ApiTripBases) journey.getRoutes().get(0);

                DateTime departureTime = route.getBaseDate();
                departureTimeArray.put(positionCounter, departureTime.getMillis());

                Duration totalDuration = route.getDuration();
                float costBonus = route.getBonus_eur();

                boolean openDate = route.isOpenDate();
                String dayOpen = route.getDayOpen();

                DateTime arrivalTime;
                IApiRoute lastRoute = journey.getLastRoute();
                if (lastRoute instanceof ApiTripBus)
                    arrivalTime = ((ApiTripBus)lastRoute).getStopTo().getDateTime();
                else if (lastRoute instanceof ApiTripTrain)
                    arrivalTime = ((ApiTripTrain)lastRoute).getStopTo().getDateTime();
                else
                    arrivalTime = DateTime.now();

                if (journey.getRoutes().size() > 1) {
                    totalDuration = new Duration(departureTime.getMillis(), arrivalTime.getMillis());
                }

                SearchResultsItemAlertsClass alerts = getInitedAlertsByRoute(route);

                SearchResultsItemTransfersClass carriersClass = SearchResultActivityMethods.getTransfers(journey);
                ApiPrice apiPrice = route.getPrice();

                addResultItemIntoArray(
                        carriersClass, positionCounter, apiPrice, apiPrice, apiPrice, journey, currentTransport,
                        departureTime, arrivalTime, totalDuration, costBonus, alerts, openDate, dayOpen, false, false,
                        null, null, route.getBorderAlertTitle(), route.getBorderAlertDesc());

            } else if (firstTransportType == ApiEnums.ApiTrans.AIR) {
                hasPlane = true;

                // An air journey is one ApiRouteAir whose directions hold trips. Direction 0 is
                // outbound and, when present, direction 1 is the return.
                ApiRouteAir route = (ApiRouteAir) journey.getRoutes().get(0);


                String daysAllowedForSearch = route.getDirs().get(0).getDayOpen();
                boolean openDate = route.getDirs().get(0).isOpenDate();

                // Each pass writes to the same positionCounter key, so the maps keep the item
                // built from the last trip. Only the border and refund alerts differ between
                // passes.
                for (int counter = 0; counter < route.getDirs().get(0).getTrips().size(); counter++) {
                    ApiTripAir routeTrip = (ApiTripAir) route.getDirs().get(0).getTrips().get(counter);

                    DateTime departureTime = route.getDirs().get(0).getBaseDate();
                    departureTimeArray.put(positionCounter, departureTime.getMillis());

                    Duration totalDuration = route.getDirs().get(0).getTimeInWay();
                    float costBonus = 0;

                    int sizedArr = route.getDirs().get(0).getTrips().size();
                    // Arrival is parsed from the arrival text of the direction's last trip.
                    String strArrivalTime = ((ApiTripAir) route.getDirs().get(0).getTrips().get(sizedArr - 1)).getArrival_time();
                    DateTime arrivalTime = new DateTime(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy_hhmm(this, strArrivalTime));

                    boolean borderAlert = routeTrip.isNeedBorderAlert();
                    boolean noBackAlert = !routeTrip.getRefundable();
                    boolean electronicTicket = true;
                    String ticketTransferPercentStr = route.getEticket();
                    boolean petsAlert = route.getNeedDoc();
                    // Baggage text comes from the first trip. detailsAlert is true only when that
                    // text is non-empty and not "NONE", and it goes to
                    // showSpecialLayoutForDetails, while the alerts holder always gets true in
                    // that slot.
                    String baggage = route.getDirs().get(0).getTrips().get(0).getBaggage();
                    boolean detailsAlert = !TextUtils.isEmpty(baggage) && !Objects.equals(baggage, "NONE");
                    boolean regimeInfoAlert = false;
                    SearchResultsItemAlertsClass alerts = new SearchResultsItemAlertsClass(borderAlert, noBackAlert, electronicTicket, ticketTransferPercentStr, petsAlert, true, regimeInfoAlert, baggage);

                    SearchResultsItemTransfersClass carriersClass = SearchResultActivityMethods.getTransfersPlane(journey, 0);
                    ApiPrice apiPrice = route.getPrice();

                    addResultItemIntoArray(
                            carriersClass, positionCounter, apiPrice, apiPrice, apiPrice, journey, currentTransport,
                            departureTime, arrivalTime, totalDuration, costBonus, alerts, openDate, daysAllowedForSearch, false, detailsAlert,
                            null, null, null, null);

                }


                // The return direction is stored in resultItemArrayBack under the same position
                // key, which is where chooseItem and the filters look it up.
                if (route.getDirs().size() > 1) {
                    ApiRouteDirAir route2 = route.getDirs().get(1);
                    boolean openDate2 = route2.isOpenDate();
                    String daysAllowedForSearch2 = route2.getDayOpen();
                    for (int counter2 = 0; counter2 < route2.getTrips().size(); counter2++) {
                        ApiTripAir routeTrip2 = (ApiTripAir) route2.getTrips().get(counter2);

                        DateTime departureTime2 = route2.getBaseDate();
                        Duration totalDuration2 = route2.getTimeInWay();
                        float costBonus2 = 0;
                        int sizedArr = route.getDirs().get(1).getTrips().size();
                        String strArrivalTime = ((ApiTripAir) route.getDirs().get(1).getTrips().get(sizedArr - 1)).getArrival_time();
                        DateTime arrivalTime = new DateTime(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy_hhmm(this, strArrivalTime));

                        boolean borderAlert = routeTrip2.isNeedBorderAlert();
                        boolean noBackAlert = !routeTrip2.getRefundable();
                        boolean electronicTicket = true;
                        String ticketTransferPercentStr = route.getEticket();
                        boolean petsAlert = route.getNeedDoc();
                        String baggage = route.getDirs().get(1).getTrips().get(0).getBaggage();
                        boolean detailsAlert = !TextUtils.isEmpty(baggage) && !Objects.equals(baggage, "NONE");
                        boolean regimeInfoAlert = false;
                        SearchResultsItemAlertsClass alerts2 = new SearchResultsItemAlertsClass(borderAlert, noBackAlert, electronicTicket, ticketTransferPercentStr, petsAlert, true, regimeInfoAlert, baggage);

                        SearchResultsItemTransfersClass carriersClass2 = SearchResultActivityMethods.getTransfersPlane(journey, 1);


                        boolean banRecom = false;
                        boolean banDisc = false;
                        boolean banMob = false;
                        // Unlike addResultItemIntoArray, a return item gets a promo flag when any
                        // leg of the journey has it.
                        for (IApiRoute it : journey.getRoutes()) {
                            if (it.getisRecommend()) {
                                banRecom = true;
                            }
                            if (it.getIsDiscount()) {
                                banDisc = true;
                            }
                            if (it.getIsMobile()) {
                                banMob = true;
                            }
                        }
                        int promoResult = SearchResultsItemClass.getRecommendPromoConst(banRecom, banDisc, banMob);


                        ApiPrice apiPrice2 = route.getPrice();

                        SearchResultsItemClass resultItemClass = new SearchResultsItemClass(
                                firstTransportType, departureTime2, arrivalTime, totalDuration2, costBonus2, alerts2, promoResult, apiPrice2,
                                apiPrice2, apiPrice2, carriersClass2, false, openDate2, daysAllowedForSearch2, detailsAlert, null, null, null, null);

                        // Only the return direction's last trip remains stored, since every pass
                        // uses the same key.
                        resultItemArrayBack.put(positionCounter, resultItemClass);
                    }
                }
            }
            positionCounter++;
        }

        // A billet can ask for filtering on arrival. The transfer option is then cleared and the
        // result is marked as filtered, which also recolours the filter button.
        if (orderBillet != null && orderBillet.needFilter()) {
            if (filterParams == null)
                filterParams = SearchResultActivityMethods.getInitialFiltersParams(this, resultItemArray);
            filterParams.setWithTransfer(false);
            gotFilteredIdArray = SearchResultActivityMethods.getPostFilteredIdArray(filterParams, idArray, resultItemArray, resultItemArrayBack);
            filterParams.setSearchIsFiltered(true);

            searchIsFiltered = filterParams.isSearchIsFiltered();
            setFilterButtonBackground();
        } else
            gotFilteredIdArray = idArray;






        // The first ordering is always by departure time, whatever sortingType the plane default
        // set.
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, departureTimeArray, sortingInverted, false);
        setArrayAdapter();
        // The rating button starts hidden, and any bus, train or plane below shows it again.
        sortingLayout2.setVisibility(View.GONE);

        if (hasTrain) {
            sortingLayout2.setVisibility(View.VISIBLE);

            // hasPricesForTrain scans every stored item. The price button hides only when no item
            // has a price and the results hold trains alone.
            trainHasPrices = hasPricesForTrain();
            if (!trainHasPrices && !hasBus && !hasPlane)
                sortingLayout3.setVisibility(View.GONE);
        }

        if (hasPlane)
            sortingLayout2.setVisibility(View.VISIBLE);

        if (hasBus) {
            sortingLayout2.setVisibility(View.VISIBLE);


            if (testilkaDecreaseSizeOfTextDependsOnScreen) {
                // Each sort label's current pixel size is multiplied by getDisplayHeight divided
                // by 5.25 and then converted to sp. A height of 1050 gives a factor of 200.
                double size = IntroEduActivity.getDisplayHeight(this) / 5.25;
                sortingText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), (float) (sortingText1.getTextSize() * size)));
                sortingText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), (float) (sortingText2.getTextSize() * size)));
                sortingText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), (float) (sortingText3.getTextSize() * size)));

                // For the "cs" language code, the rating and price buttons get double layout
                // weight, so they take a larger share of the row.
                if (GC.getCurrentLangAbbrev().equals("cs")) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sortingLayout2.getLayoutParams();
                    params.weight *= 2;
                    sortingLayout2.setLayoutParams(params);
                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) sortingLayout3.getLayoutParams();
                    params3.weight *= 2;
                    sortingLayout3.setLayoutParams(params3);
                }
            }

        }
    }

    /**
     * Stores one list row under positionCounter in resultItemArray, journeyItemArray, ratingArray
     * and priceArray, which the sort actions and chooseItem read later.
     */
    public void addResultItemIntoArray(SearchResultsItemTransfersClass carriersClass, int positionCounter,
                                       ApiPrice apiPriceNOW, ApiPrice apiPriceMax, ApiPrice apiPriceMin,
                                       ApiJourney journey, ApiEnums.ApiTrans transportType,
                                       DateTime departureTime, DateTime arrivalTime, Duration totalDuration,
                                       float costBonus, SearchResultsItemAlertsClass alerts, boolean priceCanBeMore,
                                       String daysAllowedForSearch, boolean showSpecialLayoutForNow, boolean showSpecialLayoutForDetails,
                                       ImmutableList<StationItem> departureStations, ImmutableList<StationItem> arrivalStations,
                                       String borderAlertTitle, String borderAlertDesc) {

        float rating = 0;
        // The rating key is the first carrier rating times 1000 as a long, so "4.37" becomes 4370.
        // An empty list or an empty first entry gives 0, and non-numeric text throws
        // NumberFormatException.
        if (!carriersClass.getCarriersRatingArray().isEmpty() &&
                carriersClass.getCarriersRatingArray().get(0) != null && !carriersClass.getCarriersRatingArray().get(0).isEmpty())
            rating = Float.parseFloat(carriersClass.getCarriersRatingArray().get(0)) * 1000;
        ratingArray.put(positionCounter, (long) rating);

        // Each promo flag ends true only when every leg has it. One leg without the flag turns it
        // off, and a journey with no legs keeps all three true.
        boolean banRecom = true;
        boolean banDisc = true;
        boolean banMob = true;
        for (IApiRoute it : journey.getRoutes()) {
            if (it.getisRecommend())
                banRecom = true && banRecom;
            else
                banRecom = false;
            if (it.getIsDiscount())
                banDisc = true && banDisc;
            else
                banDisc = false;
            if (it.getIsMobile())
                banMob = true && banMob;
            else
                banMob = false;
        }
        int promoResult = SearchResultsItemClass.getRecommendPromoConst(banRecom, banDisc, banMob);

        // The price sort key is the current price's E3 amount.
        priceArray.put(positionCounter, (long) apiPriceNOW.getPriceE3());

        SearchResultsItemClass resultItemClass = new SearchResultsItemClass(
                transportType, departureTime, arrivalTime, totalDuration, costBonus, alerts, promoResult,
                apiPriceNOW, apiPriceMax, apiPriceMin, carriersClass,
                showSpecialLayoutForNow, priceCanBeMore, daysAllowedForSearch, showSpecialLayoutForDetails, departureStations, arrivalStations,
                borderAlertTitle, borderAlertDesc);

        resultItemArray.put(positionCounter, resultItemClass);
        journeyItemArray.put(positionCounter, journey);
    }

    /**
     * The filter button takes the highlighted style while searchIsFiltered is true and the plain
     * style otherwise. It is called after every change to that flag.
     */
    private void setFilterButtonBackground() {
        if (searchIsFiltered) {
            sortingButton4.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
            sortingButton4.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "search_results_settings_chosen"));
        } else {
            sortingButton4.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
            sortingButton4.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "search_results_settings"));
        }
    }

    private void buttonSort1Action() {
        // A repeat tap on the active button flips the direction. Switching from another button
        // always starts with inverted false.
        sortingInverted = sortingType == 0 && !sortingInverted;
        sortingType = 0;
        if (sortingInverted) {
            sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage1, this);
        sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage2, this);
        ColourUtilsKt.handleIcon(sortingImage3, this);

        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.almost_black));

        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));

        // The departure sort passes the negated flag, so departure order runs opposite to the flag
        // as passed by the rating and price buttons.
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, departureTimeArray, !sortingInverted, true);
        setArrayAdapter();
    }

    private void buttonSort2Action() {
        // Same toggle rule as the departure button, for sortingType 1.
        sortingInverted = sortingType == 1 && !sortingInverted;
        sortingType = 1;

        if (sortingInverted) {
            sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage2, this);
        sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage1, this);
        ColourUtilsKt.handleIcon(sortingImage3, this);


        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.almost_black));

        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));

        // Orders the filtered ids by the rating keys stored in addResultItemIntoArray.
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, ratingArray, sortingInverted, true);
        setArrayAdapter();
    }

    /**
     * With userTriggered false, only the icons and colours change and the list order stays as it
     * is. This is how the initial highlight is drawn.
     */
    private void buttonSort3Action(boolean userTriggered) {
        if (userTriggered) {
            sortingInverted = sortingType == 2 && !sortingInverted;
            sortingType = 2;
        }
        if (sortingInverted) {
            sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage3, this);
        sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage1, this);
        ColourUtilsKt.handleIcon(sortingImage2, this);


        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.text_white));

        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));

        if (userTriggered) {
            // Only a real tap re-sorts by price, using the E3 keys from priceArray.
            filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, priceArray, sortingInverted, true);
            setArrayAdapter();
        }
    }

    /**
     * With true, the inverted flag is flipped first so the toggle inside the chosen button
     * restores the current direction. The list is then re-sorted in its existing mode after a
     * filter change.
     */
    private void initialSorting(boolean changeOppositely) {
        if (changeOppositely) {
            sortingInverted = !sortingInverted;
            if (this.sortingType == 0)
                buttonSort1Action();
            else if (this.sortingType == 1)
                buttonSort2Action();
            else
                buttonSort3Action(true);
        } else
            buttonSort3Action(false);
    }

    /**
     * Any background task completion only hides the loader. The task's name and result are
     * ignored.
     */
    @Override
    public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle taskData) {
        hideLoader();
    }

    /**
     * Returns true as soon as any stored item, of any transport, has a non-null start price above
     * zero.
     */
    public boolean hasPricesForTrain() {
        boolean botva = false;
        Iterator it = resultItemArray.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            ApiPrice price = ((SearchResultsItemClass) pair.getValue()).getStartPrice();
            if (price != null && price.getPriceE3() > 0) {
                botva = true;
                break;
            }
        }
        return botva;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The border alert continues only when its result extras report "PRESSED_OK_BUTTON" and an
        // intent is pending.
        if (requestCode == BORDER_ALERT) {
            if (data != null && data.getExtras() != null && Objects.requireNonNull(data.getExtras()).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                if (proceedIntent != null)
                    startActivity(proceedIntent);
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CHOSE_FILTERS_FOR_SEARCH) {
                    // New filter params replace the old ones. The ids are refiltered from the full
                    // idArray, so filters never stack.
                    filterParams = (SearchFilterParamsClass) data.getSerializableExtra(SearchResultsFiltersActivity.FILTERS_PARAMS);
                    gotFilteredIdArray = SearchResultActivityMethods.getPostFilteredIdArray(filterParams, idArray, resultItemArray, resultItemArrayBack);
                    // Re-applies the current sort to the new filtered ids before the button colour
                    // is updated.
                    initialSorting(true);


                    searchIsFiltered = filterParams.isSearchIsFiltered();
                    setFilterButtonBackground();
                    setArrayAdapter();
                } else if (requestCode == 900) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }

            // The not-found alert always closes the screen. Result code 1 returns isWayBackTicket
            // to the caller, and any other code calls getAuthQuest first unless this was a back
            // search.
            if (requestCode == ALERT_ROUTE_NOT_FOUND) {
                if (resultCode == 1) {
                    setResult(resultCode, new Intent().putExtra("isWayBackTicket", isWayBackTicket));
                } else {
                    if (!isWayBackTicket)
                        getViewModel().getAuthQuest();
                }
                finish();
            }
        }
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

    // Serializable holder for passing the routes through an Intent extra
    private static class RoutesWrapper implements Serializable {

        /**
         * putExtra serializes this list, so at runtime the list object and its RouteItem elements
         * must be serializable.
         */
        List<RouteItem> routes;

        RoutesWrapper(List<RouteItem> routes) {
            this.routes = routes;
        }
    }
}
