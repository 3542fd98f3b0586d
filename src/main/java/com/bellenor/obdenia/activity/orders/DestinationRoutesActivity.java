/*
 * Shows each route of an order as a tappable card; tapping a card starts turn-by-turn navigation
 * in the Google Maps app to that route's departure stop. onCreate inflates the screen into the
 * base activity's middle area, reads the order from the launching intent and then calls
 * createRoutes, which needs both tripsLinearLayout and order to be set already. Each card is
 * filled through OrderDetailActivityNewMethods using the route's position in the order.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNewMethods;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.google.common.collect.ImmutableList;

import md.svs.app.R;

public class DestinationRoutesActivity extends BaseActivityNew {
    /**
     * Read from the "ORDER_DATA_TAG" extra in onCreate; createRoutes dereferences it, so the
     * launching intent must carry it.
     */
    private ApiGetOrder.ApiOrder order;

    LinearLayout tripsLinearLayout;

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
     * The returned intent has no extras; callers must add "ORDER_DATA_TAG" before starting it,
     * because onCreate builds the list from that extra.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DestinationRoutesActivity.class);
    }

    public void createRoutes() {
        // Clearing first lets createRoutes be called again to rebuild the list without duplicating
        // cards.
        tripsLinearLayout.removeAllViews();
        // Position of the current route in order.getRoutes(); createChosenItem uses it to pick the
        // matching route, so it must advance once per card, as it does at the loop's end.
        int routeId = 0;

        ImmutableList<ApiGetOrder.ApiOrderRoute> routes = order.getRoutes();
        for(ApiGetOrder.ApiOrderRoute route : routes) {
            // Passing the parent with attachToRoot false gives the card the parent's layout
            // params, while the card is only added by the explicit addView at the end of the loop.
            LinearLayout root = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.order_detail_activity_trips_linear_layout, tripsLinearLayout,false);

            LinearLayout linearLayout = root.findViewById(R.id.trips_layout);
            View passengersLayout = root.findViewById(R.id.passengers_layout);
            passengersLayout.setVisibility(View.GONE);
            View itemLayout = getLayoutInflater().inflate(
                    R.layout.search_results_description_layer_1, linearLayout,false);
            itemLayout.findViewById(R.id.ratingBar_layout).setVisibility(View.INVISIBLE);
            itemLayout.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);

            root.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);

            SearchResultsItemClass t = OrderDetailActivityNewMethods.createChosenItem(order, routeId);
            OrderDetailActivityNewMethods.setFirstLayerView(this, itemLayout, t);

            linearLayout.addView(itemLayout);

            // Opens Google Maps navigation to the departure stop, by name when it has no valid coordinates
            root.setOnClickListener(v -> {
                String mylocation = route.getTrip().getStopFrom().getStation();
                LocPoint locPoint = route.getTrip().getStopFrom().getLocPoint();
                String googleMapLatitude = locPoint.getLatitudeString();
                String googleMapLongitude = locPoint.getLongitudeString();
                Intent intent;

                StringBuilder uri = new StringBuilder();

                // Identity check against the INVALID sentinel; in that case the URI uses the
                // URL-encoded station name, e.g. "google.navigation:q=Central%20Station",
                // otherwise "google.navigation:q=<lat>,<lng>".
                if (locPoint == LocPoint.INVALID) {
                    uri.append("google.navigation:q=").append(Uri.encode(mylocation));
                    Log.e("okh", "invalid "+mylocation);
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri.toString()));
                } else {
                    uri.append("google.navigation:q=").append(googleMapLatitude).append(",").append(googleMapLongitude);
                    Log.e("okh", "valid "+mylocation+" geo:"+googleMapLatitude+","+googleMapLongitude);
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri.toString()));
                }
                // With the intent restricted to the Maps package, startActivity throws when that
                // app is absent; the catch only prints the trace, so the tap then does nothing.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            tripsLinearLayout.addView(root);
            routeId++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());

        middlePartView = LayoutInflater.from(this).inflate(R.layout.destination_route_activity_layout, null, false);
        setMidContentView(middlePartView);
        setActivityTitle(getString(R.string.choose_destination_route_title));

        tripsLinearLayout = middlePartView.findViewById(R.id.trips_layout_main);
        order = getIntent().getParcelableExtra("ORDER_DATA_TAG");

        OrderInfo orderInfo = (OrderInfo) getIntent().getParcelableExtra("ORDER_INFO");

        createRoutes();
    }
}
