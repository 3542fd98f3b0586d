/*
 * Shows the full details of one chosen journey from the search results, with an optional return
 * air leg, and lets the user continue with the order. onCreate reads the order, the chosen list
 * items and the journey from the intent extras. It then fills each section of the inflated layout
 * from the search data. For bus and train routes it asks the view model for timetable data one
 * route at a time, collecting the answers in routesResult. Once every route has an answer, it
 * rebuilds the stops, vehicles, services, refund, luggage and route-info sections from that richer
 * data. Discounts are either fetched, with a bounded retry, or built from the routes' own discount
 * info. The continue button adds the journey to the order and opens either the next order step,
 * whose OK result is passed back up, or a deep-link screen for air routes.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.DeepLinkActivityNew;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.TripDetailActivityNewMapOnly;
import com.bellenor.obdenia.activity.TripDetailActivityNewWithoutMap;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.GetAllRoutesResponse;
import com.bellenor.obdenia.api.GetDiscountResponse;
import com.bellenor.obdenia.api.RouteDiscount;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.common.TransferItem;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import md.svs.app.R;

/**
 * Implements the task listener so that results of the task with id "map_button" arrive in
 * onTaskCompleted. The view-model observers registered in onCreate handle the timetable and
 * discount results.
 */
public class SearchResultActivityRouteDescription extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    /**
     * Static, so it is shared by every instance. When true, setSecondLayerView fills the
     * importance sections and then hides them.
     */
    public static boolean NOT_TO_SHOW_IMPORTANCE_LAYER = false;
    public static int AVAILABLE_MONTHS_IN_ADVANCE = 12;
    /**
     * Registered as a field initializer, so the launcher exists before the activity is created, as
     * the activity result API requires. When the next order step returns RESULT_OK, this screen
     * copies the returned extras into a fresh intent, returns RESULT_OK to its own caller and
     * finishes, so a completed order unwinds the whole chain. Any other result code leaves this
     * screen open.
     */
    private final ActivityResultLauncher<Intent> proceedResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent resultIntent = new Intent();
            // The returned intent may be null. In that case the caller still gets RESULT_OK, but
            // with an intent that has no extras.
            if (result.getData() != null) {
                resultIntent.putExtras(result.getData());
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    });
    /**
     * Created anew by each call to setRoutesLayerTowards and added inside routesLayer; it stays
     * null until setFirstLayerView has run. The timetable observer fills it through showResult, or
     * replaces its contents with a "not found" view when nothing could be loaded.
     */
    private LinearLayout stopsParent = null;
    /**
     * Created only when hasAirBack is true; the return-leg stop list is drawn into it.
     */
    private LinearLayout stopsParentBackAir = null;
    /**
     * Assigned by setMapHeader. When a return leg exists, setMapHeader runs twice, so this field
     * ends up holding the return section's button. It is this button that the timetable observer
     * and onTaskCompleted make visible.
     */
    ImageButton mapButton;
    private OrderBillet orderState;
    /**
     * Route index 0 is treated as the first route everywhere in this class. routesResult grows in
     * step with this route list, one entry per route.
     */
    private ApiGetRoutes.ApiJourney chosenJourney;
    /**
     * The search-list item whose header, timelines, alerts, transfers, carriers and bonuses feed
     * most sections; the return-leg item is null for one-way results.
     */
    SearchResultsItemClass thisChosenItem;
    SearchResultsItemClass thisChosenItemBackAir;
    RelativeLayout spreaderButtonLayout, spreaderButtonLayoutBackAir;
    RelativeLayout routesLayer, routesLayerBackAir;
    TextView spreaderButtonLayoutText, spreaderButtonLayoutTextBackAir;
    ImageView spreaderButtonLayoutImage, spreaderButtonLayoutImageBackAir;
    LinearLayout linearLayoutAirBack;
    /**
     * Set in onCreate before any section is built. Every method that draws into
     * linearLayoutAirBack checks it, so it must not be set later.
     */
    boolean hasAirBack = false;
    /**
     * The first trip of the chosen direction of the first route. Its transport type decides how
     * stops are loaded, and whether the map button opens the map screen.
     */
    private ApiTrips.IApiTrip tripForRoutesView = null;
    private ApiTrips.IApiTrip tripForRoutesViewBackAir = null;
    /**
     * Fixed number of cells in each services table row. Every row gets exactly five cells, and
     * cells past the end of the list show CommonUtils.DEFAULT_IMAGE_NAME; for example, 7 services
     * laid out in two rows leave the last three cells on the default image.
     */
    final int SERVICES_IN_ROW = 5;
    /**
     * Defaults to true. While it stays true, setImportance always hides the printed-ticket and
     * document rows, and shows the importance layer only for an exchangeable ticket.
     */
    public boolean TO_HIDE_NEED_PRINTED_AND_DOCUMENTS = true;
    /**
     * Maps service codes from the API to drawable names. createServicesImagesDictionary fills it
     * in onCreate before any services table is built; codes without an entry fall back to the
     * default image name.
     */
    protected HashMap<String, String> servicesImagesDictionary = new HashMap<String, String>();
    /**
     * Read once in onCreate, then sent with the first discount request and with every retry, so
     * all discount prices come in one currency.
     */
    private String currentCurrency = "";
    /**
     * Deep link to this trip, built in onCreate for bus and train routes and empty for the rest.
     * It reaches the next screen as the "share.extra" extra and drives the share button.
     */
    private String share = "";
    /**
     * Counts discount retries only, not the first request. With a limit of 3, at most four
     * discount requests are sent: the first one from onCreate plus three retries.
     */
    int requestsOfDiscounts = 0;
    int MAX_REQUESTS_DISCOUNTS = 3;

    /**
     * Timetable results, kept in the same order as chosenJourney's routes. It is cleared in
     * onCreate before any section reads it. Its size doubles as the index of the next route to
     * request, so it must only grow by one entry per successful answer.
     */
    private List<ApiGetAllRoutes.ApiGetAllRoutesResult> routesResult = new ArrayList<>();
    /**
     * Builds the intent that opens this screen. The extra keys must match the ones onCreate reads.
     * The journey is cast to Parcelable so it can go into the intent, while the two list items are
     * read back as Serializable.
     */
    public static Intent createIntent(Context context, OrderBillet orderState,
                                      SearchResultsItemClass chosenItem, ApiGetRoutes.ApiJourney chosenJourney, SearchResultsItemClass chosenItemBackAir, boolean isNoInterchanges) {
        Intent intent = new Intent(context, SearchResultActivityRouteDescription.class);
        intent.putExtra("orderState", orderState);
        intent.putExtra("chosenItem", chosenItem);
        intent.putExtra("chosenJourney", (Parcelable) chosenJourney);
        intent.putExtra("chosenItemBackAir", chosenItemBackAir);
        intent.putExtra("isNoInterchanges", isNoInterchanges);

        return intent;
    }
    /**
     * Read from the intent in onCreate and passed into copyWithAddedJourney on both continue
     * paths. The map button instead passes false.
     */
    private boolean isNoInterchanges = false;
    /**
     * Copies the order with the journey added, asks the new order for the intent of its next step
     * and attaches the share link. It launches that step through proceedResult, so an OK result
     * from it closes this screen as well.
     */
    public void nextStep(ApiGetRoutes.ApiJourney chosenJourney, OrderBillet orderState, String share) {
        OrderBillet newRoute = orderState.copyWithAddedJourney(chosenJourney, this.isNoInterchanges);
        Intent intent = newRoute.getIntent(this).putExtra("share.extra", share);
        proceedResult.launch(intent);
    }

    /**
     * Takes the deep-link screen only when the first route is AIR and has at least one deep link;
     * every other case goes through nextStep. The deep-link screen is opened with startActivity,
     * so its result is not forwarded and this screen stays on the back stack. The cast relies on
     * every AIR route being an ApiRouteAir.
     */
    public void nextButtonAction(ApiGetRoutes.ApiJourney chosenJourney, OrderBillet orderState, SearchResultsItemClass thisChosenItem, SearchResultsItemClass thisChosenItemBackAir, String share) {
        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);

        if (firstRoute.getTrans() == ApiEnums.ApiTrans.AIR) {
            ImmutableList<ApiGetRoutes.ApiDeepLinks> deepLinks = ((ApiGetRoutes.ApiRouteAir) firstRoute).getDeepLinks();
            // A missing list and an empty list are handled the same way: the normal next step.
            if (deepLinks == null || deepLinks.isEmpty()) {
                nextStep(chosenJourney, orderState, share);
            } else {
                OrderBillet newRoute = orderState.copyWithAddedJourney(chosenJourney, isNoInterchanges);
                Intent intent = DeepLinkActivityNew.createIntent(this, newRoute, thisChosenItem, thisChosenItemBackAir);
                intent.putExtra("share.extra", share);
                startActivity(intent);
            }
        } else {
            nextStep(chosenJourney, orderState, share);
        }
    }

    /**
     * Sets the base screen's chrome. hideBottomBarLayout is called twice, and the later call with
     * true is the one that takes effect.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());
        setActivityTitle(getString(R.string.search_results_description_title));
        moveActivityTitleToLeft();

        // These keys must match createIntent. The two SearchResultsItemClass extras are read as
        // Serializable, while the order and the journey are Parcelable.
        orderState = getIntent().getParcelableExtra("orderState");
        thisChosenItem = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItem");
        thisChosenItemBackAir = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItemBackAir");
        chosenJourney = getIntent().getParcelableExtra("chosenJourney");
        isNoInterchanges = getIntent().getBooleanExtra("isNoInterchanges", false);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent. Every section lookup below searches this view, so it must be
        // set before any set…LayerView call.
        middlePartView = inflater.inflate(R.layout.search_result_description_middle_part_layout, null, false);
        setMidContentView(middlePartView);

        linearLayoutAirBack = middlePartView.findViewById(R.id.search_result_description_middle_part_layout_air_back_layout);

        // The return-leg section appears only when there is a return item and the first route is
        // air. A return item for a bus or train journey leaves hasAirBack false, and its data is
        // not shown.
        if (thisChosenItemBackAir != null && chosenJourney.getFirstRoute().getTrans().equals(ApiEnums.ApiTrans.AIR)) {
            linearLayoutAirBack.setVisibility(View.VISIBLE);
            hasAirBack = true;
        }

        // The order matters. The image dictionary must exist before the services tables are drawn,
        // and routesResult must be empty before setFirstLayerView compares its size with the route
        // count. That comparison is what makes it start the timetable fetch.
        createServicesImagesDictionary();
        routesResult.clear();
        setFirstLayerView();
        setSecondLayerView();
        setTransferLayerView();
        // Passing null makes the vehicle, luggage and route-info sections draw from the search
        // data first. The timetable observer calls them again with routesResult once all routes
        // have answered.
        setFourthLayerView(null);
        setRefundLayerView();

        // With null, the discount section starts hidden, and stays so until one of the discount
        // branches below supplies non-empty text.
        setDiscountViews(null);
        setLuggageLayerView(null);
        setRouteInfoLayerView(null);
        // The routes argument is not read by setEigthLayerView; the hand-luggage section comes
        // entirely from thisChosenItem's alerts.
        setEigthLayerView(routesResult, thisChosenItem);

        inflater = LayoutInflater.from(this);
        View bottomView = inflater.inflate(R.layout.mid_part_common_button_layout, bottomAttachmentLayout, false);
        setBottomAttachmentView(bottomView);
        CommonBlueButton commonBlueButton = bottomView.findViewById(R.id.button_mid_view);

        // If orderState is missing or isBackSearch throws, the button falls back to the plain
        // continue label.
        try {
            commonBlueButton.setButtonText(orderState.isBackSearch() ? getString(R.string.text_continue_back) : getString(R.string.text_continue));
        } catch (Exception e) {
            commonBlueButton.setButtonText(getString(R.string.text_continue));
        }
        // The lambda reads this.share when it is clicked, not when it is created, so it sees the
        // link that is assigned further down.
        commonBlueButton.setButtonListener(v -> nextButtonAction(chosenJourney, orderState, thisChosenItem, thisChosenItemBackAir, this.share));

        // Picks the deep-link host: custom build mode first, then the region stored in the global
        // context, then the default host.
        String host = BuildConfig.CUSTOM_MODE ? "https://app-custom.example" : GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS ? "https://app-by.example" : "https://app.example";

        boolean noTicketsHere = false;
        // For a bus, the link carries the start and end point ids, the departure date as
        // dd.MM.yyyy, the route id and both times as HH:mm, plus the dispatcher id in custom mode.
        // An empty free-seat list marks the trip as sold out.
        if (chosenJourney.getFirstRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
            ApiTripBases.ApiTripBus firstRoute = (ApiTripBases.ApiTripBus) chosenJourney.getFirstRoute();
            Log.e("ORDER_KNOW", "bus " + firstRoute.getFreeSeats().size());
            share = host + "/deeplink?city_from=" + firstRoute.getStopFrom().getId().getPointId() + "&city_to=" + firstRoute.getStopTo().getId().getPointId() +
                    "&date_from=" + firstRoute.getStopFrom().getDateTime().toString("dd.MM.yyyy") + "&route_id=" + firstRoute.getRouteId() +
                    "&time_from=" + firstRoute.getStopFrom().getDateTime().toString("HH:mm") + "&time_to=" + firstRoute.getStopTo().getDateTime().toString("HH:mm") + (BuildConfig.CUSTOM_MODE ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID : "");
            noTicketsHere = firstRoute.getFreeSeats().size() == 0;
        } else if (chosenJourney.getFirstRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {
            ApiTripBases.ApiTripTrain firstRoute = (ApiTripBases.ApiTripTrain) chosenJourney.getFirstRoute();
            Log.e("ORDER_KNOW", "vag " + firstRoute.isHasSeats());
            share = host + "/train/deeplink?point_train_from_id="
                    + firstRoute.getStopFrom().getId().getTrainStationId() + "&point_train_to_id=" + firstRoute.getStopTo().getId().getTrainStationId() +
                    "&date_from=" + firstRoute.getStopFrom().getDateTime().toString("dd.MM.yyyy") + "&route_id=" + firstRoute.getRouteId() + "&time_from=" + firstRoute.getStopFrom().getDateTime().toString("HH:mm")
                    + "&time_to=" + firstRoute.getStopTo().getDateTime().toString("HH:mm") + (BuildConfig.CUSTOM_MODE ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID : "");
            noTicketsHere = !firstRoute.isHasSeats();
        }

        Log.e("ORDER_KNOW", "share " + share);
        if (!TextUtils.isEmpty(share)) {
            // Copied into a local so the lambda captures a fixed value for the share text.
            String text_share = share;
            hideRightSocialButton(false);
            setListenerRightSocialButton(v -> {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // NEW_DOCUMENT makes the chooser's target open as its own document task rather
                // than inside this task.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Travel");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text_share);
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            });
        } else {
            hideRightSocialButton(true);
        }

        // This runs after the button was set up, so a sold-out trip ends with the "no routes"
        // label and no click listener, which overrides the continue action set above.
        if (noTicketsHere) {
            commonBlueButton.setButtonText(getString(R.string.search_all_routes_no));
            commonBlueButton.setButtonListener(null);
        }

        button1Active();


        currentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();

        // Whether the first route can get discounts decides the source. If it can, the discounts
        // are fetched for its interval and arrive through the discount observer. Otherwise a text
        // is built per route from its own discount info.
        if (chosenJourney.getRoutes().get(0).canGetDiscount()) {
            Log.w("okh", "dis can get");
            getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);
        } else {
            List<Pair<String, String>> discountList = new ArrayList<>();
            List<Pair<String, String>> discountList2 = new ArrayList<>();

            for (ApiGetRoutes.IApiRoute iApiRoute : chosenJourney.getRoutes()) {
                List<String> discountsOne = new ArrayList<>();
                if (iApiRoute.getDiscountsInfo() != null) {
                    // Each named discount becomes one line. A positive price with a higher maximum
                    // gives "name, price-max currency". A positive price alone gives "name, price
                    // currency". A price of zero or less gives the bare name. Discounts with an
                    // empty or null name are skipped.
                    for (ApiGetDiscount.ApiDiscountInfo discount : iApiRoute.getDiscountsInfo()) {
                        if (discount.getName() != null && !discount.getName().isEmpty()) {
                            if (discount.getPriceE3() > 0) {
                                if (discount.getMaxPriceE3() > discount.getPriceE3()) {
                                    discountsOne.add(discount.getName() + ", " + ApiUtils.printIntE3WithThousandsSpaceDivider(discount.getPriceE3()) + "-"
                                            + ApiUtils.printIntE3WithThousandsSpaceDivider(discount.getMaxPriceE3()) + " "
                                            + discount.getCurrency());
                                } else {
                                    discountsOne.add(discount.getName() + ", " + ApiUtils.printIntE3WithThousandsSpaceDivider(discount.getPriceE3()) + " " + discount.getCurrency());
                                }
                            } else {
                                discountsOne.add(discount.getName());
                            }
                        }
                    }
                }
                // Routes with no usable discounts add no pair at all. discountList keeps each
                // route's title, while discountList2 carries the same text without titles.
                if (!discountsOne.isEmpty()) {
                    discountList.add(new Pair<>(iApiRoute.getTitle(), TextUtils.join(",\n", discountsOne)));
                    discountList2.add(new Pair<>("", TextUtils.join(",\n", discountsOne)));
                }
                Log.w("okh", "dis 1 " + TextUtils.join(", ", discountsOne));
            }
            // A single-route journey gets the untitled list, so no route heading appears over its
            // discounts.
            if (chosenJourney.getRoutes().size() == 1) {
                setDiscountViews(discountList2);
            } else {
                setDiscountViews(discountList);
            }
        }

        getViewModel().getDiscountResult().observe(this, discountsResult -> {

            if (discountsResult instanceof ResultEntity.Success) {
                GetDiscountResponse response = (GetDiscountResponse) ((ResultEntity.Success) discountsResult).getData();
                Log.e("okh", "success disc " + response);
                // A success that carries errors is treated like a failure. Both cases retry with
                // the same interval and currency until requestsOfDiscounts reaches
                // MAX_REQUESTS_DISCOUNTS. After that no further request is made, and the section
                // keeps whatever it last showed.
                if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    Log.d("okh", "get disc invalid");

                    if (requestsOfDiscounts < MAX_REQUESTS_DISCOUNTS) {
                        requestsOfDiscounts++;
                        getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);
                    }
                } else {
                    requestTaskGetDiscountsCompleted(response);

                }
            } else if (discountsResult instanceof ResultEntity.Error) {
                Log.d("okh", "get disc invalid 2");
                if (requestsOfDiscounts < MAX_REQUESTS_DISCOUNTS) {
                    requestsOfDiscounts++;
                    getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);
                }
            }
        });

        // Each success here consumes the answer for exactly one route, then requests the next
        // route. So the fetch that setRoutesLayerTowards starts runs as a chain, one request at a
        // time.
        getViewModel().getAllRoutesResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success) {
                GetAllRoutesResponse response = (GetAllRoutesResponse) ((ResultEntity.Success) result).getData();
                Log.e("okh", "success " + response);

                // A response with errors ends the chain. If earlier routes had answered, every
                // section is drawn from that partial list. If none had, the stop list is replaced
                // by the "not found" view.
                if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    Log.d("okh", "get all invalid");
                    if (routesResult.size() > 0) {
                        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);
                        setRefundConditions(middlePartView.findViewById(R.id.content_layout_layer_5_content_1), routesResult, null);
                        setLuggageLayerView(routesResult);
                        setFourthLayerView(routesResult);
                        setRouteInfoLayerView(routesResult);
                        TripDetailActivityNewWithoutMap.showResult(stopsParent, this, tripForRoutesView, routesResult, firstRoute.getTrans(), chosenJourney);
                    } else {
                        stopsParent.removeAllViews();
                        LayoutInflater inflater2 = LayoutInflater.from(SearchResultActivityRouteDescription.this);
                        View additionalInfoNotFound = inflater2.inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParent, false);
                        stopsParent.addView(additionalInfoNotFound);
                    }
                } else {
                    Log.d("okh", "get all valid");
                    // The index equals the count of results already held, so it names the route
                    // this answer belongs to. For example, the first answer arrives with an empty
                    // list and belongs to route 0. The request parameters are taken from that
                    // route's first trip in its first direction.
                    ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(routesResult.size());

                    ApiGetAllRoutes.ApiGetAllRoutesResult apiGetAllRoutesResult = new ApiGetAllRoutes.ApiGetAllRoutesResult(this,
                            new ApiGetAllRoutes.ApiGetAllRoutesParam(firstRoute.getDirs().get(0).getTrips().get(0)), response);

                    // Only the first timetable route in the answer is checked for locations, and
                    // it only decides whether the map button is shown.
                    ApiGetAllRoutes.ApiTtRoute ttRoute = getRouteIfCan(apiGetAllRoutesResult);

                    if (ttRoute != null) {
                        Log.d("okh", "get all mapp");
                        // A station with a valid location, or a nearby station that has one, makes
                        // the map button visible. The button is never hidden again here, so a
                        // single usable station is enough.
                        for (int i = 0; i < ttRoute.getStations().size(); i++) {
                            ApiGetAllRoutes.ApiTtStop ttStop = ttRoute.getStations().get(i);

                            // fall back to a neighbouring stop when this one has no valid location
                            if (!ttStop.getLocPoint().isValid()) {
                                Log.e("okh", "not valid 1 " + ttStop.getLocPoint());
                                // The first station borrows from the next one, when there is more
                                // than one station. Any other station borrows from the one before
                                // it.
                                if (i == 0) {
                                    if ((ttRoute.getStations().size() - 1) != 0) {
                                        ttStop = ttRoute.getStations().get(1);
                                    }
                                } else {
                                    ttStop = ttRoute.getStations().get(i - 1);
                                }

                                // If the neighbour is also invalid, the check moves two places
                                // away. Stations 0 and 1 look two ahead, and only when i is below
                                // size minus 2. For example, with three stations, station 0 checks
                                // station 2, while station 1 keeps its neighbour. Later stations
                                // look two back.
                                if (!ttStop.getLocPoint().isValid()) {
                                    Log.e("okh", "not valid 2 " + ttStop.getLocPoint());
                                    if (i == 0 || i == 1) {
                                        if (i < (ttRoute.getStations().size() - 2)) {
                                            ttStop = ttRoute.getStations().get(i + 2);
                                        }
                                    } else {
                                        ttStop = ttRoute.getStations().get(i - 2);
                                    }
                                }
                            }

                            if (ttStop.getLocPoint().isValid()) {
                                mapButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Added only after the index above was taken from the old size. The size
                    // comparisons below then count this answer as received.
                    routesResult.add(apiGetAllRoutesResult);

                    ApiGetRoutes.IApiRoute firstRoute2 = chosenJourney.getRoutes().get(0);
                    // When every route has an answer, all timetable-based sections are rebuilt
                    // together. Otherwise the next route's first trip supplies the timetable id
                    // for the next request in the chain.
                    if (chosenJourney.getRoutes().size() == routesResult.size()) {
                        Log.d("okh", "get all equal");
                        setRefundConditions(middlePartView.findViewById(R.id.content_layout_layer_5_content_1), routesResult, null);
                        setLuggageLayerView(routesResult);
                        setFourthLayerView(routesResult);
                        setRouteInfoLayerView(routesResult);
                        TripDetailActivityNewWithoutMap.showResult(stopsParent, this, tripForRoutesView, routesResult, firstRoute2.getTrans(), chosenJourney);
                    } else if (chosenJourney.getRoutes().size() > routesResult.size()) {
                        Log.d("okh", "get all not equal");
                        ApiGetRoutes.IApiRoute iApiRoute = chosenJourney.getRoutes().get(routesResult.size());
                        getViewModel().getAllRoutes(iApiRoute.getDirs().get(0).getTrips().get(0).getTimetableId());
                    }
                }


                // The return-leg stop list is redrawn on every answer. An answer with errors shows
                // "not found" there. A clean answer is wrapped again, using the route at the index
                // given by the updated result count, and shown with the return trip.
                if (hasAirBack) {
                    if ((response.getErrors() != null && !response.getErrors().isEmpty()) || !hasAirBack) {
                        stopsParentBackAir.removeAllViews();
                        LayoutInflater inflater2 = LayoutInflater.from(SearchResultActivityRouteDescription.this);
                        View additionalInfoNotFound = inflater2.inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParentBackAir, false);
                        stopsParentBackAir.addView(additionalInfoNotFound);
                    } else {
                        List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes = new ArrayList<>();
                        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(routesResult.size());
                        ApiGetAllRoutes.ApiGetAllRoutesResult apiGetAllRoutesResult = new ApiGetAllRoutes.ApiGetAllRoutesResult(this,
                                new ApiGetAllRoutes.ApiGetAllRoutesParam(firstRoute.getDirs().get(0).getTrips().get(0)), response);
                        routes.add(apiGetAllRoutesResult);
                        TripDetailActivityNewWithoutMap.showResult(stopsParentBackAir, this, tripForRoutesViewBackAir, routes, chosenJourney.getRoutes().get(0).getTrans(), chosenJourney);
                    }
                }
            } else if (result instanceof ResultEntity.Error) {
                Log.e("okh", "error " + ((ResultEntity.Error) result).getError().getMessage());
                if (routesResult.size() > 0) {
                    ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);
                    setRefundConditions(middlePartView.findViewById(R.id.content_layout_layer_5_content_1), routesResult, null);
                    setLuggageLayerView(routesResult);
                    setFourthLayerView(routesResult);
                    setRouteInfoLayerView(routesResult);
                    TripDetailActivityNewWithoutMap.showResult(stopsParent, this, tripForRoutesView, routesResult, firstRoute.getTrans(), chosenJourney);
                } else {
                    stopsParent.removeAllViews();
                    LayoutInflater inflater2 = LayoutInflater.from(SearchResultActivityRouteDescription.this);
                    View additionalInfoNotFound = inflater2.inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParent, false);
                    stopsParent.addView(additionalInfoNotFound);
                }
            }
        });
    }

    /**
     * Shows the map header of one section and stores its button in mapButton; trip picks the
     * direction of the first route. The button starts INVISIBLE whether or not a timetable id
     * exists, and only a station with a valid location found later makes it visible. A click opens
     * the map screen with a copy of the order and the direction number; both branches of the
     * transport check start the same intent.
     */
    public void setMapHeader(View parentView, int trip) {
        RelativeLayout layoutSpreader = parentView.findViewById(R.id.route_description_layer_1_0);
        layoutSpreader.setVisibility(View.VISIBLE);
        mapButton = layoutSpreader.findViewById(R.id.route_description_button);
        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);
        ApiTrips.IApiTrip trip2 = firstRoute.getDirs().get(trip).getTrips().get(0);

        Log.w("okh", "jornew size " + chosenJourney.getRoutes().size());
        Log.w("okh", "trip size " + firstRoute.getDirs().size());
        Log.w("okh", "trip 2 size " + firstRoute.getDirs().get(trip).getTrips().size());
        // A null, empty or "0" timetable id means there are no timetable data to check.
        if (trip2.getTimetableId() == null || trip2.getTimetableId().isEmpty() || trip2.getTimetableId().equals("0")) {
            mapButton.setVisibility(View.INVISIBLE);
        } else {
            mapButton.setVisibility(View.INVISIBLE);
            // With a usable timetable id, the task fragment is queried for the "map_button" task.
            // The results of that task are handled in onTaskCompleted.
            getTaskFragment().containsTask("map_button", null);
        }

        mapButton.setOnClickListener(view -> {
            if ((tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN)) {
                startActivity(TripDetailActivityNewMapOnly.createIntent(this).putExtra("order_state", orderState.copyWithAddedJourney(chosenJourney, false)).putExtra(TripDetailActivityNewMapOnly.NUMBER_OF_DIRECTION, trip));
            } else {
                startActivity(TripDetailActivityNewMapOnly.createIntent(this).putExtra("order_state", orderState.copyWithAddedJourney(chosenJourney, false)).putExtra(TripDetailActivityNewMapOnly.NUMBER_OF_DIRECTION, trip));
            }
        });
    }

    /**
     * Builds the header section for each leg. setRoutesLayerTowards runs first because it creates
     * stopsParent and may already start the timetable fetch. setMapHeader then assigns mapButton,
     * which the answers to that fetch use. The return leg repeats this with direction 1, passing
     * false for the timeline flag.
     */
    public void setFirstLayerView() {
        View firstLayerParentView = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);
        setRoutesLayerTowards(firstLayerParentView, 0);
        setMapHeader(firstLayerParentView, 0);
        SearchResultAdapterMethods.setItemHeader(this, firstLayerParentView, thisChosenItem);
        SearchResultAdapterMethods.setItemTimeLines(this, firstLayerParentView, thisChosenItem, true);
        SearchResultAdapterMethods.setTransfersIcons(this, firstLayerParentView, thisChosenItem, false);
        if (hasAirBack) {
            View firstLayerParentViewAirBack = linearLayoutAirBack.findViewById(R.id.content_layout_layer_1_content_1);
            setRoutesLayerBackAir(firstLayerParentViewAirBack, 1);
            setMapHeader(firstLayerParentViewAirBack, 1);
            SearchResultAdapterMethods.setItemHeader(this, firstLayerParentViewAirBack, thisChosenItemBackAir);
            SearchResultAdapterMethods.setItemTimeLines(this, firstLayerParentViewAirBack, thisChosenItemBackAir, false);
            SearchResultAdapterMethods.setTransfersIcons(this, firstLayerParentViewAirBack, thisChosenItemBackAir, false);
        }
    }

    /**
     * Toggles the outbound stop list. GONE counts as collapsed; any other state collapses it. The
     * label and arrow always offer the opposite of the current state.
     */
    public void spreaderActionTowards() {
        if (routesLayer.getVisibility() == View.GONE) {
            routesLayer.setVisibility(View.VISIBLE);
            spreaderButtonLayoutText.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_hide_route_details)));
            spreaderButtonLayoutImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_UP));
        } else {
            routesLayer.setVisibility(View.GONE);
            spreaderButtonLayoutText.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_show_route_details)));
            spreaderButtonLayoutImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        }
    }

    /**
     * Same toggle as the outbound one, but for the return leg's views.
     */
    public void spreaderActionBackAir() {
        if (routesLayerBackAir.getVisibility() == View.GONE) {
            routesLayerBackAir.setVisibility(View.VISIBLE);
            spreaderButtonLayoutTextBackAir.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_hide_route_details)));
            spreaderButtonLayoutImageBackAir.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_UP));
        } else {
            routesLayerBackAir.setVisibility(View.GONE);
            spreaderButtonLayoutTextBackAir.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_show_route_details)));
            spreaderButtonLayoutImageBackAir.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        }
    }

    /**
     * Looks up the expander views and adds a new stop container. It then decides how the stops get
     * filled. If all timetable results are already held, every section is drawn from them. A bus
     * or train with a real timetable id starts the fetch chain. Air trips are listed from the
     * journey data. Anything else is shown as a single trip.
     */
    private void setRoutesLayerTowards(View firstLayerParentView, int trip) {
        spreaderButtonLayout = firstLayerParentView.findViewById(R.id.search_results_list_item_line_4);
        spreaderButtonLayout.setOnClickListener(v -> spreaderActionTowards());

        spreaderButtonLayoutText = spreaderButtonLayout.findViewById(R.id.line_text);
        spreaderButtonLayoutImage = spreaderButtonLayout.findViewById(R.id.line_image);

        routesLayer = firstLayerParentView.findViewById(R.id.layout_for_routes);

        stopsParent = new LinearLayout(this);
        stopsParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stopsParent.setOrientation(LinearLayout.VERTICAL);
        routesLayer.addView(stopsParent);
        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);
        tripForRoutesView = firstRoute.getDirs().get(trip).getTrips().get(0);


        // Called from onCreate right after routesResult was cleared, so this branch is only taken
        // when results for every route are already held at the time of the call.
        if (routesResult.size() == chosenJourney.getRoutes().size()) {
            setRefundConditions(middlePartView.findViewById(R.id.content_layout_layer_5_content_1), routesResult, null);
            setLuggageLayerView(routesResult);
            setFourthLayerView(routesResult);
            setRouteInfoLayerView(routesResult);
            Log.d("okh", "finish get all " + routesResult.size());
            TripDetailActivityNewWithoutMap.showResult(stopsParent, this, tripForRoutesView, routesResult, firstRoute.getTrans(), chosenJourney);
        } else if ((tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN) && !TextUtils.isEmpty(tripForRoutesView.getTimetableId()) && !"0".equals(tripForRoutesView.getTimetableId())) {
            getViewModel().getAllRoutes(tripForRoutesView.getTimetableId());
        } else if (tripForRoutesView.getTrans() == ApiEnums.ApiTrans.AIR) {
            TripDetailActivityNewWithoutMap.showTrips(stopsParent, this, tripForRoutesView, chosenJourney, trip);
        } else {
            TripDetailActivityNewWithoutMap.showTrip(stopsParent, this, tripForRoutesView, chosenJourney);
        }
    }

    /**
     * Sets up the same expander and container for the return leg, using the given direction of the
     * first route. Held timetable results are shown if there are any; otherwise only an air trip
     * is listed, and other transport types leave the container empty.
     */
    private void setRoutesLayerBackAir(View firstLayerParentView, int trip) {
        spreaderButtonLayoutBackAir = firstLayerParentView.findViewById(R.id.search_results_list_item_line_4);
        spreaderButtonLayoutBackAir.setOnClickListener(v -> spreaderActionBackAir());

        spreaderButtonLayoutTextBackAir = spreaderButtonLayoutBackAir.findViewById(R.id.line_text);
        spreaderButtonLayoutImageBackAir = spreaderButtonLayoutBackAir.findViewById(R.id.line_image);

        routesLayerBackAir = firstLayerParentView.findViewById(R.id.layout_for_routes);

        stopsParentBackAir = new LinearLayout(this);
        stopsParentBackAir.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stopsParentBackAir.setOrientation(LinearLayout.VERTICAL);
        routesLayerBackAir.addView(stopsParentBackAir);
        ApiGetRoutes.IApiRoute firstRoute = chosenJourney.getRoutes().get(0);
        tripForRoutesViewBackAir = firstRoute.getDirs().get(trip).getTrips().get(0);

        if (!routesResult.isEmpty()) {
            TripDetailActivityNewWithoutMap.showResult(stopsParentBackAir, this, tripForRoutesViewBackAir, routesResult, firstRoute.getTrans(), chosenJourney);
        } else {
            if (tripForRoutesViewBackAir.getTrans() == ApiEnums.ApiTrans.AIR) {
                TripDetailActivityNewWithoutMap.showTrips(stopsParentBackAir, this, tripForRoutesViewBackAir, chosenJourney, trip);
            }
        }
    }

    /**
     * Logs every result, then acts only on a valid result of the "map_button" task. It casts that
     * result to ApiGetAllRoutesResult and runs the same station-location scan as the timetable
     * observer, to decide whether the map button appears.
     */
    @Override
    public void onTaskCompleted(String id, TaskInterfaces.ITaskResult result, Bundle tag) {
        Log.d("okh", "ID " + id + ", " + result.getError());
        if (result.getError() != null) {
            Log.d("okh", "ID " + id + ", " + result.getError().getMsg(GlobalContext.get()));
        }

        if ("map_button".equals(id) && result.isValidResult()) {
            ApiGetAllRoutes.ApiTtRoute ttRoute = getRouteIfCan((ApiGetAllRoutes.ApiGetAllRoutesResult) result);

            if (ttRoute != null) {
                // Same fallback as in the observer. An invalid station borrows the location of a
                // neighbour one place away, then two places away, before giving up. Any valid
                // location found makes the map button visible.
                for (int i = 0; i < ttRoute.getStations().size(); i++) {
                    ApiGetAllRoutes.ApiTtStop ttStop = ttRoute.getStations().get(i);

                    // fall back to a neighbouring stop when this one has no valid location
                    if (!ttStop.getLocPoint().isValid()) {
                        Log.e("okh", "not valid 1 " + ttStop.getLocPoint());
                        if (i == 0) {
                            if ((ttRoute.getStations().size() - 1) != 0) {
                                ttStop = ttRoute.getStations().get(1);
                            }
                        } else {
                            ttStop = ttRoute.getStations().get(i - 1);
                        }

                        if (!ttStop.getLocPoint().isValid()) {
                            Log.e("okh", "not valid 2 " + ttStop.getLocPoint());
                            if (i == 0 || i == 1) {
                                if (i < (ttRoute.getStations().size() - 2)) {
                                    ttStop = ttRoute.getStations().get(i + 2);
                                }
                            } else {
                                ttStop = ttRoute.getStations().get(i - 2);
                            }
                        }
                    }

                    if (ttStop.getLocPoint().isValid()) {
                        mapButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Returns the first timetable route of a result, or null for a null result or one with no
     * routes, so callers only need a null check.
     */
    private ApiGetAllRoutes.ApiTtRoute getRouteIfCan(ApiGetAllRoutes.ApiGetAllRoutesResult result) {
        if (result == null ||
                result.getRoutes() == null || result.getRoutes().isEmpty()) {
            return null;
        } else {
            return result.getRoutes().get(0);
        }
    }

    /**
     * Fills the importance notes for each leg, then hides them when the static flag is set. The
     * return-leg section is filled from thisChosenItem as well.
     */
    public void setSecondLayerView() {
        final View secondLayerParentView = middlePartView.findViewById(R.id.content_layout_layer_2_content_1);
        setImportance(secondLayerParentView, thisChosenItem);
        if (NOT_TO_SHOW_IMPORTANCE_LAYER) {
            secondLayerParentView.setVisibility(View.GONE);
        }

        if (hasAirBack) {
            final View secondLayerParentView2 = linearLayoutAirBack.findViewById(R.id.content_layout_layer_2_content_1);
            setImportance(secondLayerParentView2, thisChosenItem);
            if (NOT_TO_SHOW_IMPORTANCE_LAYER) {
                secondLayerParentView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides which transfer notice to show from the change types of the chosen item's transfers.
     */
    public void setTransferLayerView() {
        View transferLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_3_content_1_1);
        ImageView line_1_image = transferLayoutParent.findViewById(R.id.line_1_image);
        TextView line_1_text = transferLayoutParent.findViewById(R.id.line_1_text);
        TextView line_2_text = transferLayoutParent.findViewById(R.id.line_2_text);
        String changesStringValue = "";
        try {
            // changesStringValue is replaced only while it is still empty or "manual", so the
            // first type other than "manual" sticks. For example, manual, auto, manual ends as
            // "auto", while manual, manual stays "manual". If reading the transfers throws, the
            // value gathered so far is used.
            for (int i = 0; i < thisChosenItem.getTransfers().getTransferItemArray().size(); i++) {
                String currentStringValue = ((TransferItem) thisChosenItem.getTransfers().getTransferItemArray().get(i)).getChangeType();
                if (Objects.equals(changesStringValue, "") || Objects.equals(changesStringValue, "manual")) {
                    changesStringValue = currentStringValue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "manual" shows the green soft-change notice and "auto" the yellow hard-change notice.
        // Any other value, including no transfers at all, hides the notice.
        switch (changesStringValue) {
            case "manual":
                transferLayoutParent.setVisibility(View.VISIBLE);
                line_1_image.setImageResource(R.drawable.ic_transfers_green);
                line_1_text.setText(R.string.search_result_soft_change_title);
                line_2_text.setText(R.string.search_result_soft_change_desc);
                break;
            case "auto":
                transferLayoutParent.setVisibility(View.VISIBLE);
                line_1_image.setImageResource(R.drawable.ic_transfers_yellow);
                line_1_text.setText(R.string.search_result_hard_change_title);
                line_2_text.setText(R.string.search_result_hard_change_desc);
                break;
            default:
                transferLayoutParent.setVisibility(View.GONE);
        }

        // The outbound bonus section is hidden in custom build mode. The return-leg section is
        // filled whenever a return leg exists, whatever the mode.
        View bonusesLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_3_content_1);
        if (!BuildConfig.CUSTOM_MODE) {
            setLayerBonuses(bonusesLayoutParent, thisChosenItem);
        } else {
            bonusesLayoutParent.setVisibility(View.GONE);
        }

        if (hasAirBack) {
            setLayerBonuses(linearLayoutAirBack.findViewById(R.id.content_layout_layer_3_content_1), thisChosenItem);
        }
    }

    /**
     * Builds the vehicle carousel, then the services tables. With null routes it uses the search
     * data; with timetable results it uses those. The first loop records each journey route's bus
     * photos and its transport type by position, so the timetable branch can fall back to them.
     */
    public void setFourthLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes) {
        View fourthLayerParentView = middlePartView.findViewById(R.id.content_layout_layer_3_content_1_0);

        List<VehicleEntity> pictures = new ArrayList<>();
        ArrayList<String> servicesOnBoardArray = new ArrayList<>(thisChosenItem.getTransfers().getServicesOnBoardArray());

        int i;
        List<List<String>> routePhoto = new ArrayList<>();
        List<ApiEnums.ApiTrans> transs = new ArrayList<>();
        for (ApiGetRoutes.IApiRoute model : chosenJourney.getRoutes()) {
            List<String> temp = new ArrayList<>();
            if (model instanceof ApiTripBases.ApiTripBus) {
                ApiTripBases.ApiTripBus busModel = (ApiTripBases.ApiTripBus) model;
                if (busModel.getRouteFoto() != null) {
                    temp.addAll(busModel.getRouteFoto());
                }
            }
            routePhoto.add(temp);
            transs.add(model.getTrans());
        }


        // Search data gives one card per journey route. Photos come only from bus routes, services
        // from the chosen item, and the brand joins the distinct carriers with " + ". The rating
        // is taken by route position, and an empty string is used when there is none at that
        // position.
        if (routes == null) {
            i = 0;
            for (ApiGetRoutes.IApiRoute model : chosenJourney.getRoutes()) {
                List<String> temp = new ArrayList<>();
                if (model instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus busModel = (ApiTripBases.ApiTripBus) model;
                    if (busModel.getRouteFoto() != null) {
                        temp.addAll(busModel.getRouteFoto());
                    }
                }
                String fullBrand = "";
                try {
                    fullBrand = TextUtils.join(" + ", thisChosenItem.getTransfers().getCarriersArray().stream().distinct().collect(Collectors.toList()));
                } catch (Exception ignored) {
                }
                String rating = "";
                try {
                    rating = thisChosenItem.getTransfers().getCarriersRatingArray().get(i);
                } catch (Exception ignored) {
                }

                // An air route with no title gets one made from its first trip's start stop and
                // its last trip's end stop. If that fails, the title stays the route's own title.
                if (model instanceof ApiGetRoutes.ApiRouteAir) {
                    ApiGetRoutes.ApiRouteAir modelAir = (ApiGetRoutes.ApiRouteAir) model;
                    String title = model.getTitle();

                    if (TextUtils.isEmpty(model.getTitle())) {
                        try {
                            title = model.getDirs().get(0).getTrips().get(0).getStopFrom().getNamePrimary() + " - " +
                                    model.getDirs().get(0).getTrips().get(model.getDirs().get(0).getTrips().size() - 1).getStopTo().getNamePrimary();
                        } catch (Exception e) {
                            title = model.getTitle();
                        }
                    }
                    pictures.add(new VehicleEntity(temp, servicesOnBoardArray, title, fullBrand, rating, model.getTrans()));
                } else {
                    pictures.add(new VehicleEntity(temp, servicesOnBoardArray, model.getTitle(), fullBrand, rating, model.getTrans()));
                }
                i++;
            }
        } else {

            i = 0;
            // One card per timetable route, with i counting results rather than timetable routes.
            // Two routes inside one result therefore share the same position for photos,
            // transport, carrier and rating fallbacks.
            for (ApiGetAllRoutes.ApiGetAllRoutesResult res : routes) {

                if (res.getRoutes() != null) {
                    for (int j = 0; j < res.getRoutes().size(); j++) {
                        ApiGetAllRoutes.ApiTtRoute model = res.getRoutes().get(j);

                        String title2 = null;
                        // The title comes from the journey route whose trip has the same route id.
                        // When several trips match, the last one wins.
                        for (ApiGetRoutes.IApiRoute model2 : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dir : model2.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dir.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), model.getRouteId())) {
                                        title2 = model2.getTitle();
                                    }
                                }
                            }
                        }


                        // Timetable photos and comfort list are preferred. Otherwise the photos
                        // recorded for this position and the chosen item's services are used. A
                        // missing position defaults the transport to BUS.
                        List<String> temp = new ArrayList<>();
                        if (model.getRouteFotos() != null && !model.getRouteFotos().isEmpty()) {
                            temp.addAll(model.getRouteFotos());
                        } else {
                            try {
                                temp.addAll(routePhoto.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        List<String> comfort = !model.getComfort().isEmpty() ? model.getComfort() : servicesOnBoardArray;
                        ApiEnums.ApiTrans tempTrans;
                        try {
                            tempTrans = transs.get(i);
                        } catch (Exception e) {
                            tempTrans = ApiEnums.ApiTrans.BUS;
                        }

                        // If no journey route matched, the title is first station to last station.
                        // If the station list is missing or empty, it falls back to the route
                        // name.
                        if (TextUtils.isEmpty(title2)) {
                            try {
                                title2 = model.getStations().get(0).getPointName() + " - " +
                                        model.getStations().get(model.getStations().size() - 1).getPointName();
                            } catch (Exception e) {
                                title2 = model.getRouteName();
                            }
                        }

                        // The carrier and rating come from the chosen item by position, and from
                        // the timetable route when that position does not exist.
                        String fullBrand = null;
                        try {
                            fullBrand = thisChosenItem.getTransfers().getCarriersArray().get(i);
                        } catch (Exception e) {
                            fullBrand = model.getCarrier();
                        }

                        String rating = null;
                        try {
                            rating = thisChosenItem.getTransfers().getCarriersRatingArray().get(i);
                        } catch (Exception e) {
                            rating = model.getCarrierRating();
                        }
                        Log.e("okh4", "title 2 " + title2);
                        Log.e("okh4", "title 2-1 " + model.getStations());
                        Log.e("okh4", "title 2-2 " + model.getRouteName());
                        pictures.add(new VehicleEntity(temp, comfort, title2, fullBrand, rating, tempTrans));
                    }
                }
                i++;
            }
        }

        // No cards means the carousel is hidden. Otherwise it is shown with a fresh adapter, which
        // replaces any earlier one.
        if(pictures.isEmpty()){
            fourthLayerParentView.setVisibility(View.GONE);
        }else{
            fourthLayerParentView.setVisibility(View.VISIBLE);
            RecyclerView routeList = fourthLayerParentView.findViewById(R.id.photos);
            routeList.setAdapter(new VehiclesAdapter(pictures));
        }


        View bonusesLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_4_content_1);

        List<Pair<String, List<String>>> servicesList = new ArrayList<>();
        // Search data gives one untitled group of the chosen item's services. Timetable data gives
        // one group per timetable route from its comfort list. A group is titled with the route
        // name only when more than one result exists, and a route with no comfort entries still
        // adds an empty group.
        if (routes == null) {
            servicesOnBoardArray = new ArrayList<>(thisChosenItem.getTransfers().getServicesOnBoardArray());
            servicesList.add(new Pair<>("", servicesOnBoardArray));
            setLayerServices(bonusesLayoutParent, servicesList);
            Log.e("okh3", "4 layer routes null - " + servicesOnBoardArray);
        } else {
            Log.e("okh3", "4 layer routes exist");
            for (ApiGetAllRoutes.ApiGetAllRoutesResult res : routes) {
                if (res.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute model : res.getRoutes()) {

                        Log.e("okh3", "4 layer routes lugg " + model.getComfort() + ", " + model.getRouteName());
                        servicesOnBoardArray = new ArrayList<>();
                        if (!model.getComfort().isEmpty()) {
                            servicesOnBoardArray.addAll(model.getComfort());
                        }
                        servicesList.add(new Pair<>(routes.size() > 1 ? model.getRouteName() : "", servicesOnBoardArray));
                    }
                }
            }
            setLayerServices(bonusesLayoutParent, servicesList);
        }

        // The return leg always shows the chosen item's services as a single untitled group.
        if (hasAirBack) {
            servicesOnBoardArray = new ArrayList<>(thisChosenItem.getTransfers().getServicesOnBoardArray());
            servicesList = new ArrayList<>();
            servicesList.add(new Pair<>("", servicesOnBoardArray));
            setLayerServices(linearLayoutAirBack.findViewById(R.id.content_layout_layer_4_content_1), servicesList);
        }
    }

    /**
     * Turns a fetched discount response into display text, using the same three formats as the
     * route-based branch in onCreate. Prices here arrive as strings and go through getIntE3 before
     * they are compared and printed. All discounts are joined into a single untitled pair, so no
     * route headings appear.
     */
    private void requestTaskGetDiscountsCompleted(GetDiscountResponse response) {
        List<String> discounts = new ArrayList<>();
        if (response.getAllDiscounts() != null) {
            for (RouteDiscount discount : response.getAllDiscounts()) {
                String price = discount.getActualPrice();
                Log.i("okh", "dis raw " + discount.getDiscountName() + ", " + ApiUtils.getIntE3(price));
                if (discount.getDiscountName() != null && !discount.getDiscountName().isEmpty()) {
                    if (ApiUtils.getIntE3(price) > 0) {
                        if (ApiUtils.getIntE3(discount.getDiscountPriceMax()) > ApiUtils.getIntE3(price)) {
                            discounts.add(discount.getDiscountName() + ", " + ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(price)) + "-"
                                    + ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(discount.getDiscountPriceMax())) + " "
                                    + discount.getActualCurrency());
                        } else {
                            discounts.add(discount.getDiscountName() + ", " + ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(price)) + " " + discount.getActualCurrency());
                        }
                    } else {
                        discounts.add(discount.getDiscountName());
                    }
                }
            }
        }
        // The pair is added even when no discount qualified. Its text is then empty, and
        // setDiscountViews hides the section.
        List<Pair<String, String>> discountsPair = new ArrayList<>();
        discountsPair.add(new Pair<>("", TextUtils.join(",\n", discounts)));
        Log.w("okh", "dis " + TextUtils.join(", ", discounts));
        setDiscountViews(discountsPair);
    }

    /**
     * Shows the discount section only when at least one pair has non-empty text. A null list, an
     * empty list, or a list such as one route with "" all hide it. The pairs are shown through
     * LuggageAdapter.
     */
    private void setDiscountViews(List<Pair<String, String>> routes) {
        View discountLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_6_content_2);
        RecyclerView line_1_text = discountLayoutParent.findViewById(R.id.line_1_text);
        boolean stopValid = true;
        if (routes != null) {
            for (Pair<String, String> res : routes) {
                if (res.second.length() > 0) {
                    stopValid = false;
                }
            }
        }
        if (routes == null || routes.isEmpty() || stopValid) {
            discountLayoutParent.setVisibility(View.GONE);
        } else {
            discountLayoutParent.setVisibility(View.VISIBLE);
            line_1_text.setAdapter(new LuggageAdapter(routes));
        }
    }

    /**
     * Shows luggage allowances. With null routes it reads them from the journey's bus trips; with
     * timetable results it merges those in. Only bus trips carry a luggage value here, and an
     * empty value or "0" counts as none.
     */
    public void setLuggageLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes) {
        View luggageLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_6_content_1);
        TextView line_1_text = luggageLayoutParent.findViewById(R.id.line_1_text);
        RecyclerView rvInfo = luggageLayoutParent.findViewById(R.id.rvInfo);

        if (routes == null) {
            rvInfo.setVisibility(View.GONE);
            List<Pair<String, String>> routesList = new ArrayList<>();
            for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                ApiTrips.IApiTrip trip2 = route.getDirs().get(0).getTrips().get(0);
                if (trip2.getTrans() == ApiEnums.ApiTrans.BUS) {
                    ApiTripBases.ApiTripBus trip22 = (ApiTripBases.ApiTripBus) trip2;
                    if (!TextUtils.isEmpty(trip22.getLuggage())) {
                        if (!trip22.getLuggage().equals("0")) {
                            routesList.add(new Pair<>(route.getTitle(), trip22.getLuggage()));
                        }
                    }
                }
            }
            // No allowance hides the section. A single-route journey shows its value as plain text
            // without a list. Several routes show a titled list.
            if (routesList.size() == 0) {
                luggageLayoutParent.setVisibility(View.GONE);
            } else if (chosenJourney.getRoutes().size() == 1) {
                ApiTrips.IApiTrip trip2 = chosenJourney.getRoutes().get(0).getDirs().get(0).getTrips().get(0);

                if (trip2.getTrans() == ApiEnums.ApiTrans.BUS) {
                    ApiTripBases.ApiTripBus trip22 = (ApiTripBases.ApiTripBus) trip2;
                    if (TextUtils.isEmpty(trip22.getLuggage()) || trip22.getLuggage().equals("0")) {
                        luggageLayoutParent.setVisibility(View.GONE);
                    } else {
                        luggageLayoutParent.setVisibility(View.VISIBLE);
                        line_1_text.setText(trip22.getLuggage());
                        line_1_text.setVisibility(View.VISIBLE);
                    }
                } else {
                    luggageLayoutParent.setVisibility(View.GONE);
                }
            } else {
                rvInfo.setVisibility(View.VISIBLE);
                rvInfo.setAdapter(new LuggageAdapter(routesList));
            }
        } else {
            line_1_text.setVisibility(View.GONE);
            List<Pair<String, String>> routesList = new ArrayList<>();
            for (ApiGetAllRoutes.ApiGetAllRoutesResult res : routes) {
                if (res.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute model : res.getRoutes()) {

                        // A matching bus trip supplies the title and an allowance, and a non-empty
                        // timetable allowance overrides it. The title falls back to first and last
                        // station names, then to the route name, as in the other sections.
                        String title2 = null;
                        String luggage = null;
                        for (ApiGetRoutes.IApiRoute model2 : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dir : model2.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dir.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), model.getRouteId())) {
                                        if (trip.getTrans() == ApiEnums.ApiTrans.BUS) {
                                            ApiTripBases.ApiTripBus trip22 = (ApiTripBases.ApiTripBus) trip;
                                            if (!TextUtils.isEmpty(trip22.getLuggage())) {
                                                if (!trip22.getLuggage().equals("0")) {
                                                    title2 = model2.getTitle();
                                                    luggage = trip22.getLuggage();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(title2)) {
                            try {
                                title2 = model.getStations().get(0).getPointName() + " - " +
                                        model.getStations().get(model.getStations().size() - 1).getPointName();
                            } catch (Exception e) {
                                title2 = model.getRouteName();
                            }
                        }
                        if (!TextUtils.isEmpty(model.getLuggage())) {
                            luggage = model.getLuggage();
                        }
                        if (!TextUtils.isEmpty(luggage)) {
                            routesList.add(new Pair<>(title2, luggage));
                        }
                    }
                }
            }

            // If the timetable data yield nothing, the method calls itself with null to fall back
            // to the search data. The recursion stops there, because the null branch does not call
            // back.
            if (routesList.isEmpty()) {
                rvInfo.setVisibility(View.GONE);
                setLuggageLayerView(null);
            } else {
                // The adapter set first is replaced at once in both branches. With a single result
                // only the first allowance is kept, and it is shown without a title.
                luggageLayoutParent.setVisibility(View.VISIBLE);
                rvInfo.setVisibility(View.VISIBLE);
                rvInfo.setAdapter(new LuggageAdapter(routesList));
                if (routes.size() > 1) {
                    rvInfo.setAdapter(new LuggageAdapter(routesList));
                } else {
                    List<Pair<String, String>> routesList2 = new ArrayList<>();
                    routesList2.add(new Pair<>("", routesList.get(0).second));
                    rvInfo.setAdapter(new LuggageAdapter(routesList2));
                }
            }
        }
        // The return leg never shows a luggage section.
        if (hasAirBack) {
            luggageLayoutParent = linearLayoutAirBack.findViewById(R.id.content_layout_layer_6_content_1);
            luggageLayoutParent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows route information, with the same structure as the luggage section. In the null branch
     * any transport type can add an entry, but a single-route journey shows its text only for bus
     * or train.
     */
    public void setRouteInfoLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes) {
        View routeInfoLayoutParent = middlePartView.findViewById(R.id.content_layout_layer_7_content_1);
        TextView line_1_text = routeInfoLayoutParent.findViewById(R.id.line_1_text);
        RecyclerView rvInfo = routeInfoLayoutParent.findViewById(R.id.rvInfo);
        if (routes == null) {
            rvInfo.setVisibility(View.GONE);
            List<Pair<String, String>> routesList = new ArrayList<>();
            for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                ApiTrips.IApiTrip trip = route.getDirs().get(0).getTrips().get(0);
                if (!TextUtils.isEmpty(trip.getRouteInfo())) {
                    routesList.add(new Pair<>(route.getTitle(), trip.getRouteInfo()));
                }
            }
            if (routesList.size() == 0) {
                routeInfoLayoutParent.setVisibility(View.GONE);
            } else if (chosenJourney.getRoutes().size() == 1) {
                ApiGetRoutes.IApiRoute route = chosenJourney.getRoutes().get(0);
                ApiTrips.IApiTrip trip2 = route.getDirs().get(0).getTrips().get(0);

                if (trip2.getTrans() == ApiEnums.ApiTrans.BUS || trip2.getTrans() == ApiEnums.ApiTrans.TRAIN) {
                    if (trip2.getRouteInfo() == null || trip2.getRouteInfo().isEmpty()) {
                        routeInfoLayoutParent.setVisibility(View.GONE);
                    } else {
                        routeInfoLayoutParent.setVisibility(View.VISIBLE);
                        line_1_text.setText(trip2.getRouteInfo());
                        line_1_text.setVisibility(View.VISIBLE);
                    }
                } else {
                    routeInfoLayoutParent.setVisibility(View.GONE);
                }
            } else {
                rvInfo.setVisibility(View.VISIBLE);
                rvInfo.setAdapter(new LuggageAdapter(routesList));
            }
        } else {
            line_1_text.setVisibility(View.GONE);
            List<Pair<String, String>> routesList = new ArrayList<>();
            for (ApiGetAllRoutes.ApiGetAllRoutesResult res : routes) {
                if (res.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute model : res.getRoutes()) {

                        // Unlike luggage, any matching trip sets the title and the text, even when
                        // the text is empty. A non-empty timetable value then overrides it, and
                        // entries still empty after that are dropped.
                        String title2 = null;
                        String luggage = null;
                        for (ApiGetRoutes.IApiRoute model2 : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dir : model2.getDirs()) {
                                for (ApiTrips.IApiTrip trip2 : dir.getTrips()) {
                                    if (Objects.equals(trip2.getRouteId(), model.getRouteId())) {
                                        title2 = model2.getTitle();
                                        luggage = trip2.getRouteInfo();
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(title2)) {
                            try {
                                title2 = model.getStations().get(0).getPointName() + " - " +
                                        model.getStations().get(model.getStations().size() - 1).getPointName();
                            } catch (Exception e) {
                                title2 = model.getRouteName();
                            }
                        }
                        if (!TextUtils.isEmpty(model.getRouteInfo())) {
                            luggage = model.getRouteInfo();
                        }
                        if (!TextUtils.isEmpty(luggage)) {
                            routesList.add(new Pair<>(title2, luggage));
                        }
                    }
                }
            }

            // No text from the timetable data falls back to the search data by calling this method
            // with null. A single result shows only the first entry, without a title.
            if (routesList.isEmpty()) {
                routeInfoLayoutParent.setVisibility(View.GONE);
                rvInfo.setVisibility(View.GONE);
                setRouteInfoLayerView(null);
            } else {
                routeInfoLayoutParent.setVisibility(View.VISIBLE);
                rvInfo.setVisibility(View.VISIBLE);
                if (routes.size() > 1) {
                    rvInfo.setAdapter(new LuggageAdapter(routesList));
                } else {
                    List<Pair<String, String>> routesList2 = new ArrayList<>();
                    routesList2.add(new Pair<>("", routesList.get(0).second));
                    rvInfo.setAdapter(new LuggageAdapter(routesList2));
                }
            }
        }
        if (hasAirBack) {
            routeInfoLayoutParent = linearLayoutAirBack.findViewById(R.id.content_layout_layer_7_content_1);
            routeInfoLayoutParent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the hand-luggage section from the chosen item's alerts; the routes argument is not
     * read. Every part starts hidden. The hand-bag line shows when the alert has a hand bag, and
     * the baggage line shows when the baggage type is not "NONE". Known baggage codes map to their
     * own strings, and any other code uses the generic text.
     */
    public void setEigthLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes, SearchResultsItemClass route) {
        View handLuggage = middlePartView.findViewById(R.id.content_layout_layer_8_content_1);
        TextView handLuggageText = handLuggage.findViewById(R.id.line_2_text);
        TextView size = handLuggage.findViewById(R.id.line_3_text);
        RelativeLayout main = handLuggage.findViewById(R.id.main_item_layout);
        RelativeLayout layout_2 = handLuggage.findViewById(R.id.line_2);
        RelativeLayout layout_3 = handLuggage.findViewById(R.id.line_3);
        handLuggage.setVisibility(View.GONE);
        main.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);
        layout_3.setVisibility(View.GONE);

        SearchResultsItemClass.SearchResultsItemAlertsClass resultAlert = route.getAlerts();
        if (resultAlert.hasHandBag()) {
            layout_2.setVisibility(View.VISIBLE);
        }
        if (!resultAlert.getBaggageType().equals("NONE")) {
            String str = "";
            switch (resultAlert.getBaggageType()) {
                case "1N":
                    str = getString(R.string.trip_detail_luggage_1N);
                    break;
                case "2N":
                    str = getString(R.string.trip_detail_luggage_2N);
                    break;
                case "1PC":
                    str = getString(R.string.trip_detail_luggage_1PC);
                    break;
                case "20K":
                    str = getString(R.string.trip_detail_luggage_20K);
                    break;
                case "23K":
                    str = getString(R.string.trip_detail_luggage_23K);
                    break;
                case "20KG":
                    str = getString(R.string.trip_detail_luggage_20KG);
                    break;
                case "23KG":
                    str = getString(R.string.trip_detail_luggage_23KG);
                    break;
                case "NONE":
                    str = getString(R.string.trip_detail_luggage_NONE);
                    break;
                default:
                    str = getString(R.string.trip_detail_luggage_others);
                    break;
            }
            layout_3.setVisibility(View.VISIBLE);
            size.setText(str);
        }


        // The outer section and its main row appear only when at least one of the two lines is
        // shown.
        if (resultAlert.hasHandBag() || !resultAlert.getBaggageType().equals("NONE")) {
            handLuggage.setVisibility(View.VISIBLE);
            main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Service codes not listed here get CommonUtils.DEFAULT_IMAGE_NAME through the dictionary
     * lookup.
     */
    public void createServicesImagesDictionary() {
        servicesImagesDictionary.put("wifi", "services_wifi_new");
        servicesImagesDictionary.put("220v", "services_220v_new");
        servicesImagesDictionary.put("conditioner", "services_aircon");
        servicesImagesDictionary.put("coffee", "services_coffee");
        servicesImagesDictionary.put("food", "services_food");
        servicesImagesDictionary.put("music", "services_music");
        servicesImagesDictionary.put("sms_ticket", "services_eticket");
        servicesImagesDictionary.put("wc", "services_wc_new");
        servicesImagesDictionary.put("animals", "services_animals");
        servicesImagesDictionary.put("1_baggage_free", "services_free_baggage_new");
        servicesImagesDictionary.put("tv", "services_tv");
    }

    /**
     * Draws services as tables of icons, one table per group. An empty list hides the section. A
     * single group uses the first table, titled only when its title is non-empty, and an empty
     * group hides the section.
     */
    private void setLayerServices(View bonusesLayoutParent, List<Pair<String, List<String>>> routes) {
        List<String> routesAll;
        if (routes.size() == 0) {
            Log.w("okh3", "0 empty");
            bonusesLayoutParent.setVisibility(View.GONE);
        } else if (routes.size() == 1) {
            String routeTitle = routes.get(0).first;
            routesAll = routes.get(0).second;
            Log.w("okh3", "1 " + routesAll);
            Log.w("okh3", "12 " + routeTitle);
            if (!routesAll.isEmpty()) {
                // In the single-group case the other table rows are hidden. The first row's own
                // visibility is not changed here.
                View lineParent0 = bonusesLayoutParent.findViewById(R.id.line_2_2);
                View lineParent1 = bonusesLayoutParent.findViewById(R.id.line_2_3);
                View lineParent2 = bonusesLayoutParent.findViewById(R.id.line_2_4);
                lineParent0.setVisibility(View.GONE);
                lineParent1.setVisibility(View.GONE);
                lineParent2.setVisibility(View.GONE);

                int itemCount = routesAll.size();

                TableLayout tableLayout = bonusesLayoutParent.findViewById(R.id.tableLayout);

                TextView nameText = bonusesLayoutParent.findViewById(R.id.tableLayoutTitle);
                if (TextUtils.isEmpty(routeTitle)) {
                    nameText.setVisibility(View.GONE);
                } else {
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(routeTitle);
                }

                // Old rows are removed before drawing, so calling again replaces the table instead
                // of adding to it.
                tableLayout.removeAllViews();
                int nextElementNumber = 0;
                for (int i = 0; i < CommonUtils.roundUpDivide(itemCount, SERVICES_IN_ROW); i++) {
                    TableRow tableRow = new TableRow(this);
                    tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    for (int j = 0; j < SERVICES_IN_ROW; j++) {
                        View subsector = getLayoutInflater().inflate(R.layout.services_item_layout, tableRow, false);//setting the rows elements
                        ImageView image = subsector.findViewById(R.id.line_1_image);

                        // nextElementNumber moves forward only when a service fills a cell, so
                        // cells after the last service use the default image.
                        String imageName = nextElementNumber < itemCount ?
                                getValueFromDictionaryOrDefault(routesAll.get(nextElementNumber++), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary) :
                                CommonUtils.DEFAULT_IMAGE_NAME;

                        Drawable imageDrawable = CommonUtils.getDrawableByNameOrDefault(this, imageName);

                        image.setImageDrawable(imageDrawable);

                        tableRow.addView(subsector, j);
                    }
                    tableLayout.addView(tableRow, i);

                }
            } else {
                bonusesLayoutParent.setVisibility(View.GONE);
            }

        } else {
            // With several groups, all four table rows start hidden. Groups 0 to 3 fill tables 1
            // to 4 by position, each titled and shown only when it has services. Groups past the
            // fourth are ignored. The outer section's visibility is left as it was.
            View lineParent0 = bonusesLayoutParent.findViewById(R.id.line_2);
            View lineParent1 = bonusesLayoutParent.findViewById(R.id.line_2_2);
            View lineParent2 = bonusesLayoutParent.findViewById(R.id.line_2_3);
            View lineParent3 = bonusesLayoutParent.findViewById(R.id.line_2_4);
            lineParent0.setVisibility(View.GONE);
            lineParent1.setVisibility(View.GONE);
            lineParent2.setVisibility(View.GONE);
            lineParent3.setVisibility(View.GONE);
            for (int res = 0; res < routes.size(); res++) {
                String routeTitle = routes.get(res).first;
                routesAll = routes.get(res).second;
                Log.w("okh", res + " loop " + routeTitle + ", " + routesAll);
                if (res == 0) {
                    if (!routesAll.isEmpty()) {
                        lineParent0.setVisibility(View.VISIBLE);
                        int itemCount = routesAll.size();

                        TableLayout tableLayout = bonusesLayoutParent.findViewById(R.id.tableLayout);

                        TextView nameText = bonusesLayoutParent.findViewById(R.id.tableLayoutTitle);
                        nameText.setVisibility(View.VISIBLE);
                        nameText.setText(routeTitle);

                        tableLayout.removeAllViews();
                        int nextElementNumber = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(itemCount, SERVICES_IN_ROW); i++) {
                            TableRow tableRow = new TableRow(this);
                            tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            for (int j = 0; j < SERVICES_IN_ROW; j++) {
                                View subsector = getLayoutInflater().inflate(R.layout.services_item_layout, tableRow, false);//setting the rows elements
                                ImageView image = subsector.findViewById(R.id.line_1_image);

                                String imageName = nextElementNumber < itemCount ?
                                        getValueFromDictionaryOrDefault(routesAll.get(nextElementNumber++), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary) :
                                        CommonUtils.DEFAULT_IMAGE_NAME;

                                Drawable imageDrawable = CommonUtils.getDrawableByNameOrDefault(this, imageName);

                                image.setImageDrawable(imageDrawable);

                                tableRow.addView(subsector, j);
                            }
                            tableLayout.addView(tableRow, i);

                        }
                    }
                } else if (res == 1) {
                    if (!routesAll.isEmpty()) {
                        lineParent1.setVisibility(View.VISIBLE);
                        int itemCount = routesAll.size();

                        TableLayout tableLayout2 = bonusesLayoutParent.findViewById(R.id.tableLayout2);

                        TextView nameText2 = bonusesLayoutParent.findViewById(R.id.tableLayoutTitle2);
                        nameText2.setVisibility(View.VISIBLE);
                        nameText2.setText(routeTitle);

                        tableLayout2.removeAllViews();
                        int nextElementNumber = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(itemCount, SERVICES_IN_ROW); i++) {
                            TableRow tableRow = new TableRow(this);
                            tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            for (int j = 0; j < SERVICES_IN_ROW; j++) {
                                View subsector = getLayoutInflater().inflate(R.layout.services_item_layout, tableRow, false);//setting the rows elements
                                ImageView image = subsector.findViewById(R.id.line_1_image);

                                String imageName = nextElementNumber < itemCount ?
                                        getValueFromDictionaryOrDefault(routesAll.get(nextElementNumber++), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary) :
                                        CommonUtils.DEFAULT_IMAGE_NAME;

                                Drawable imageDrawable = CommonUtils.getDrawableByNameOrDefault(this, imageName);

                                image.setImageDrawable(imageDrawable);

                                tableRow.addView(subsector, j);
                            }
                            tableLayout2.addView(tableRow, i);

                        }
                    }
                } else if (res == 2) {
                    if (!routesAll.isEmpty()) {
                        lineParent2.setVisibility(View.VISIBLE);
                        int itemCount = routesAll.size();

                        TableLayout tableLayout3 = bonusesLayoutParent.findViewById(R.id.tableLayout3);
                        TextView nameText3 = bonusesLayoutParent.findViewById(R.id.tableLayoutTitle3);
                        nameText3.setVisibility(View.VISIBLE);
                        nameText3.setText(routeTitle);

                        tableLayout3.removeAllViews();
                        int nextElementNumber = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(itemCount, SERVICES_IN_ROW); i++) {
                            TableRow tableRow = new TableRow(this);
                            tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            for (int j = 0; j < SERVICES_IN_ROW; j++) {
                                View subsector = getLayoutInflater().inflate(R.layout.services_item_layout, tableRow, false);//setting the rows elements
                                ImageView image = subsector.findViewById(R.id.line_1_image);

                                String imageName = nextElementNumber < itemCount ?
                                        getValueFromDictionaryOrDefault(routesAll.get(nextElementNumber++), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary) :
                                        CommonUtils.DEFAULT_IMAGE_NAME;

                                Drawable imageDrawable = CommonUtils.getDrawableByNameOrDefault(this, imageName);

                                image.setImageDrawable(imageDrawable);

                                tableRow.addView(subsector, j);
                            }
                            tableLayout3.addView(tableRow, i);

                        }
                    }
                } else if (res == 3) {
                    if (!routesAll.isEmpty()) {
                        lineParent3.setVisibility(View.VISIBLE);
                        int itemCount = routesAll.size();

                        TableLayout tableLayout4 = bonusesLayoutParent.findViewById(R.id.tableLayout4);
                        TextView nameText4 = bonusesLayoutParent.findViewById(R.id.tableLayoutTitle4);
                        nameText4.setVisibility(View.VISIBLE);
                        nameText4.setText(routeTitle);

                        tableLayout4.removeAllViews();
                        int nextElementNumber = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(itemCount, SERVICES_IN_ROW); i++) {
                            TableRow tableRow = new TableRow(this);
                            tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            for (int j = 0; j < SERVICES_IN_ROW; j++) {
                                View subsector = getLayoutInflater().inflate(R.layout.services_item_layout, tableRow, false);//setting the rows elements
                                ImageView image = subsector.findViewById(R.id.line_1_image);

                                String imageName = nextElementNumber < itemCount ?
                                        getValueFromDictionaryOrDefault(routesAll.get(nextElementNumber++), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary) :
                                        CommonUtils.DEFAULT_IMAGE_NAME;

                                Drawable imageDrawable = CommonUtils.getDrawableByNameOrDefault(this, imageName);

                                image.setImageDrawable(imageDrawable);

                                tableRow.addView(subsector, j);
                            }
                            tableLayout4.addView(tableRow, i);

                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the refund rules from the search data at start-up. Passing the chosen item selects the
     * journey-based branch of setRefundConditions. The timetable observer later redraws the
     * outbound section with null.
     */
    public void setRefundLayerView() {

        setRefundConditions(middlePartView.findViewById(R.id.content_layout_layer_5_content_1), routesResult, thisChosenItem);
        if (hasAirBack) {
            setRefundConditions(linearLayoutAirBack.findViewById(R.id.content_layout_layer_5_content_1), routesResult, thisChosenItem);
        }
    }

    /**
     * Lists cancellation rules. With data null they come from the timetable results, then from
     * journey bus routes for anything not covered. Otherwise they come only from bus routes in the
     * journey.
     */
    public void setRefundConditions(View refundLayoutParent, List<ApiGetAllRoutes.ApiGetAllRoutesResult> routes, SearchResultsItemClass data) {
        LinearLayout refundLayout = refundLayoutParent.findViewById(R.id.line_2_linear_layout);

        LayoutInflater inflater = getLayoutInflater();
        if (data == null) {
            // Old views are removed first, so each redraw from timetable data replaces the list.
            refundLayout.removeAllViews();
            List<String> res_list = new ArrayList<>();
            for (ApiGetAllRoutes.ApiGetAllRoutesResult res : routes) {
                if (res.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute model : res.getRoutes()) {
                        refundLayoutParent.setVisibility(View.VISIBLE);
                        final View textItemView = inflater.inflate(R.layout.cancelation_policy_text_item_name, refundLayout, false);
                        TextView textItem = textItemView.findViewById(R.id.line_1_text);

                        String title2 = null;
                        for (ApiGetRoutes.IApiRoute model2 : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dir : model2.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dir.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), model.getRouteId())) {
                                        title2 = model2.getTitle();
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(title2)) {
                            try {
                                title2 = model.getStations().get(0).getPointName() + " - " +
                                        model.getStations().get(model.getStations().size() - 1).getPointName();
                            } catch (Exception e) {
                                title2 = model.getRouteName();
                            }
                        }
                        textItem.setText(title2);

                        ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> list = model.getCancelHoursInfo();
                        // A route heading is added only when there is more than one result and the
                        // route has rules. res_list records the route ids that were covered, so
                        // the fallback below can skip them.
                        if (routes.size() > 1 && list.size() > 0) {
                            refundLayout.addView(textItemView);
                        }
                        if (list.size() > 0) {
                            res_list.add(model.getRouteId());
                        }
                        for (ApiGetRoutes.ApiCancelHoursInfo el : list) {
                            final View textItemView2 = inflater.inflate(R.layout.cancelation_policy_text_item, refundLayout, false);
                            TextView textItem2 = textItemView2.findViewById(R.id.line_1_text);

                            StringBuilder timeText = new StringBuilder();

                            // Each rule becomes "time text - penalty". An after-departure value
                            // below 10001 gives "less than X" when the before value is 0, and
                            // "from X" otherwise. A non-zero before value below 10001 adds "to Y".
                            // Values of 10001 or more are left out of the text.
                            if (el.getHoursAfterDepar() < 10001) {
                                if (el.getHoursBeforeDepar() == 0) {
                                    timeText
                                            .append(getString(R.string.trip_detail_cancel_hour_less))
                                            .append(" ")
                                            .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                                } else {
                                    timeText
                                            .append(getString(R.string.trip_detail_cancel_hour_from))
                                            .append(" ")
                                            .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                                }
                            }
                            if (el.getHoursBeforeDepar() < 10001 && el.getHoursBeforeDepar() != 0) {
                                if (timeText.length() > 0) {
                                    timeText.append(" ");
                                }
                                timeText
                                        .append(getString(R.string.trip_detail_cancel_hour_to))
                                        .append(" ")
                                        .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursBeforeDepar()));
                            }
                            // A negative hour value on either side labels the rule as after
                            // departure; otherwise it is labelled before departure. No label is
                            // added when the time text is empty.
                            if (el.getHoursBeforeDepar() < 0 || el.getHoursAfterDepar() < 0) {
                                if (timeText.length() > 0) {
                                    timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_after_dep));
                                }
                            } else {
                                if (timeText.length() > 0) {
                                    timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_before_dep));
                                }
                            }
                            String penaltyText;

                            // A cancel rate of exactly 100 means nothing is refunded. Otherwise a
                            // positive refund amount is shown with the currency from shared
                            // preferences, and failing that the rate is shown with a percent sign.
                            if (el.getCancelRate() == 100.0) {
                                penaltyText = getString(R.string.no_money_back);
                            } else if (el.getMoneyBack() > 0) {
                                final String CurrentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
                                penaltyText = el.getMoneyBack() + " " + CurrentCurrency;
                            } else {
                                penaltyText = el.getCancelRate() + "%";
                            }
                            textItem2.setText(timeText + " - " + penaltyText);

                            refundLayout.addView(textItemView2);
                        }
                    }
                }
            }

            // Journey routes whose first trip's route id has no rules in the timetable data fall
            // back to their own cancel info. Only ApiTripBus routes have any; each one that does
            // gets a heading and makes the section visible.
            if (res_list.size() < chosenJourney.getRoutes().size()) {
                for (ApiGetRoutes.IApiRoute res : chosenJourney.getRoutes()) {
                    if (!res_list.contains(res.getDirs().get(0).getTrips().get(0).getRouteId())) {
                        final View textItemView = inflater.inflate(R.layout.cancelation_policy_text_item_name, refundLayout, false);
                        TextView textItem = textItemView.findViewById(R.id.line_1_text);
                        textItem.setText(res.getTitle());

                        ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> list = res instanceof ApiTripBases.ApiTripBus ? ((ApiTripBases.ApiTripBus) res).getCancelHoursInfo() : null;
                        if (list != null && !list.isEmpty()) {
                            refundLayoutParent.setVisibility(View.VISIBLE);
                            refundLayout.addView(textItemView);
                            for (ApiGetRoutes.ApiCancelHoursInfo el : list) {
                                final View textItemView2 = inflater.inflate(R.layout.cancelation_policy_text_item, refundLayout, false);
                                TextView textItem2 = textItemView2.findViewById(R.id.line_1_text);

                                StringBuilder timeText = new StringBuilder();

                                if (el.getHoursAfterDepar() < 10001) {
                                    if (el.getHoursBeforeDepar() == 0) {
                                        timeText
                                                .append(getString(R.string.trip_detail_cancel_hour_less))
                                                .append(" ")
                                                .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                                    } else {
                                        timeText
                                                .append(getString(R.string.trip_detail_cancel_hour_from))
                                                .append(" ")
                                                .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                                    }
                                }
                                if (el.getHoursBeforeDepar() < 10001 && el.getHoursBeforeDepar() != 0) {
                                    if (timeText.length() > 0) {
                                        timeText.append(" ");
                                    }
                                    timeText
                                            .append(getString(R.string.trip_detail_cancel_hour_to))
                                            .append(" ")
                                            .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursBeforeDepar()));
                                }
                                if (el.getHoursBeforeDepar() < 0 || el.getHoursAfterDepar() < 0) {
                                    if (timeText.length() > 0) {
                                        timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_after_dep));
                                    }
                                } else {
                                    if (timeText.length() > 0) {
                                        timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_before_dep));
                                    }
                                }
                                String penaltyText;

                                if (el.getCancelRate() == 100.0) {
                                    penaltyText = getString(R.string.no_money_back);
                                } else if (el.getMoneyBack() > 0) {
                                    final String CurrentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
                                    penaltyText = el.getMoneyBack() + " " + CurrentCurrency;
                                } else {
                                    penaltyText = el.getCancelRate() + "%";
                                }
                                textItem2.setText(timeText + " - " + penaltyText);

                                refundLayout.addView(textItemView2);
                            }
                        }
                    }
                }
            }
        } else {
            // The section starts hidden and appears only if some bus route in the journey has
            // rules. Headings are added only for journeys with more than one route. Unlike the
            // other branch, existing views are not removed first.
            refundLayoutParent.setVisibility(View.GONE);
            for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                final View textItemView = inflater.inflate(R.layout.cancelation_policy_text_item_name, refundLayout, false);
                TextView textItem = textItemView.findViewById(R.id.line_1_text);
                textItem.setText(route.getTitle());

                ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> list = route instanceof ApiTripBases.ApiTripBus ? ((ApiTripBases.ApiTripBus) route).getCancelHoursInfo() : null;
                if (list != null && !list.isEmpty()) {
                    refundLayoutParent.setVisibility(View.VISIBLE);

                    if (chosenJourney.getRoutes().size() > 1) {
                        refundLayout.addView(textItemView);
                    }


                    for (ApiGetRoutes.ApiCancelHoursInfo el : list) {
                        final View textItemView2 = inflater.inflate(R.layout.cancelation_policy_text_item, refundLayout, false);
                        TextView textItem2 = textItemView2.findViewById(R.id.line_1_text);

                        StringBuilder timeText = new StringBuilder();

                        if (el.getHoursAfterDepar() < 10001) {
                            if (el.getHoursBeforeDepar() == 0) {
                                timeText
                                        .append(getString(R.string.trip_detail_cancel_hour_less))
                                        .append(" ")
                                        .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                            } else {
                                timeText
                                        .append(getString(R.string.trip_detail_cancel_hour_from))
                                        .append(" ")
                                        .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursAfterDepar()));
                            }
                        }
                        if (el.getHoursBeforeDepar() < 10001 && el.getHoursBeforeDepar() != 0) {
                            if (timeText.length() > 0) {
                                timeText.append(" ");
                            }
                            timeText
                                    .append(getString(R.string.trip_detail_cancel_hour_to))
                                    .append(" ")
                                    .append(CommonUtils.getHoursAndMinutesFromDoubleTime(el.getHoursBeforeDepar()));
                        }
                        if (el.getHoursBeforeDepar() < 0 || el.getHoursAfterDepar() < 0) {
                            if (timeText.length() > 0) {
                                timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_after_dep));
                            }
                        } else {
                            if (timeText.length() > 0) {
                                timeText.append(" ").append(getString(R.string.trip_detail_cancel_hour_before_dep));
                            }
                        }
                        String penaltyText;

                        if (el.getCancelRate() == 100.0) {
                            penaltyText = getString(R.string.no_money_back);
                        } else if (el.getMoneyBack() > 0) {
                            final String CurrentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
                            penaltyText = el.getMoneyBack() + " " + CurrentCurrency;
                        } else {
                            penaltyText = el.getCancelRate() + "%";
                        }
                        textItem2.setText(timeText + " - " + penaltyText);

                        refundLayout.addView(textItemView2);
                    }
                }
            }
        }
    }

    /**
     * Hides the section when the bonus is zero. Otherwise it shows the two text parts around the
     * bonus, which is cut to a whole number, coloured and enlarged; for example, 12.7 is shown as
     * 12.
     */
    private void setLayerBonuses(View bonusesLayoutParent, SearchResultsItemClass data) {
        TextView line_1_text = bonusesLayoutParent.findViewById(R.id.line_1_text);
        if (data.getBonusesEur() == 0) {
            bonusesLayoutParent.setVisibility(View.GONE);
        } else {
            String str1 = "" + (int) data.getBonusesEur();
            bonusesLayoutParent.setVisibility(View.VISIBLE);
            CharSequence str2 = getString(R.string.search_results_description_needs_bonus_1);
            String str3 = getString(R.string.search_results_description_needs_bonus_2);
            SpannableString coloredBonus = CommonUtils.getSpannableColoredSizedString(str1, 1.1f, getColorFromRes(R.color.intro_text_color));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(str2).append(" ").append(coloredBonus).append(" ").append(str3);
            line_1_text.setText(spannableStringBuilder);
        }
    }

    /**
     * hasFiscSales and hasFiscCheck both read the same needs-printed flag, so they are always
     * equal. hasExchangeableTicket is true exactly when the exchange value equals "0". Everything
     * is hidden first, then the layer and each row are shown for their own condition.
     */
    private void setImportance(View importanceLayer, SearchResultsItemClass route) {
        RelativeLayout sub1 = importanceLayer.findViewById(R.id.line_2);
        RelativeLayout sub2 = importanceLayer.findViewById(R.id.line_3);
        RelativeLayout sub3 = importanceLayer.findViewById(R.id.line_4);

        SearchResultsItemClass.SearchResultsItemAlertsClass resultAlert = route.getAlerts();

        boolean hasFiscSales = resultAlert.isNeedsPrinted();
        boolean hasFiscCheck = resultAlert.isNeedsPrinted();
        boolean hasExchangeableTicket = !(!resultAlert.getExchangeTicket().equals("0"));

        importanceLayer.setVisibility(View.GONE);
        sub1.setVisibility(View.GONE);
        sub2.setVisibility(View.GONE);
        sub3.setVisibility(View.GONE);

        if (hasFiscSales || hasFiscCheck || hasExchangeableTicket) {
            importanceLayer.setVisibility(View.VISIBLE);
        }

        if (hasFiscCheck) {
            sub1.setVisibility(View.VISIBLE);
        }

        if (hasFiscSales) {
            sub2.setVisibility(View.VISIBLE);
        }

        if (hasExchangeableTicket) {
            sub3.setVisibility(View.VISIBLE);
        }

        // With the hide flag set, the first two rows are hidden again, and the layer's visibility
        // depends only on the exchangeable-ticket row.
        if (TO_HIDE_NEED_PRINTED_AND_DOCUMENTS) {
            sub1.setVisibility(View.GONE);
            if (hasExchangeableTicket) {
                importanceLayer.setVisibility(View.VISIBLE);
            } else {
                importanceLayer.setVisibility(View.GONE);
            }
            sub2.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true to the base class's offline hook, whatever the connection state.
     */
    @Override
    protected boolean handleOffline() {
        return true;
    }
}
