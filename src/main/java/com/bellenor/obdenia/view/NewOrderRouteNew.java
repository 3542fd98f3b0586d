/*
 * Builds the view for one passenger's route inside an order, with one row per leg of a bus, train
 * or air route. Each row shows the from and to points, the seat text, a discount line, a luggage
 * list and service entries. The constructor gets leg names from getTxtRouteNameArray and seat
 * texts from getTxtRouteSeatsArray, and reads both by the same leg index. Luggage, discount and
 * service taps are passed to NewOrderPassengerNewInterface with the passenger key and the route's
 * indexInOrder. Afterwards, setDiscountById rewrites the discount line on every row, and
 * getSelectedServices reads back one chosen service id per row.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.order.BaggageAdapterKt;
import com.bellenor.obdenia.activity.order.LuggageSelectAdapter;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import md.svs.app.R;

public class NewOrderRouteNew extends LinearLayout {

    private static final String TAG = NewOrderRouteNew.class.getSimpleName();

    /**
     * Holds the inputs for one passenger route. Most list fields are stored as given; only
     * services is replaced by a filtered list built in the constructor.
     */
    public static class NewOrderRouteData {
        /**
         * Passed to every interface callback so the listener can tell which route of the order the
         * action belongs to.
         */
        final int indexInOrder;
        public final ApiGetRoutes.IApiRoute route;
        public final String seat;
        public final String discountId;
        /**
         * Discounts are looked up here by id; when no id matches, index 0 is used instead.
         */
        final List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts;
        final List<ApiGetDiscount.ApiLuggageInfo> luggage;
        /**
         * Stored as given and passed, together with luggage, to BaggageAdapterKt.getAdapterData
         * and to chooseLuggage.
         */
        final List<kotlin.Pair<Integer, Integer>> luggageId;
        final List<WagonService> services;

        public NewOrderRouteData(int indexInOrder, ApiGetRoutes.IApiRoute route, String seat,
                                 String discountId, List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts,
                                 List<ApiGetDiscount.ApiLuggageInfo> luggage, List<kotlin.Pair<Integer, Integer>> luggageId,
                                 List<WagonService> services) {
            this.indexInOrder = indexInOrder;
            this.route = route;
            this.seat = seat;
            this.discountId = discountId;
            this.pricesWithDiscounts = pricesWithDiscounts;
            this.luggage = luggage;
            this.luggageId = luggageId;
            // keep only services that have both an id and a name
            final List<WagonService> wServices = new ArrayList<>();
            // A null services argument leaves an empty list, so getServices never returns null.
            if (services != null) {
                for (WagonService service : services) {
                    if (service.getId() != null && service.getName() != null) {
                        wServices.add(service);
                    }
                }
            }
            this.services = wServices;
        }

        int getIndexInOrder() {
            return indexInOrder;
        }

        ApiGetRoutes.IApiRoute getRoute() {
            return route;
        }

        public List<WagonService> getServices() {
            return services;
        }

    }

    /**
     * Holds the inflated order_route_line rows in leg order, so that setDiscountById can relabel
     * the discount line on each of them.
     */
    private final ArrayList<View> subRoutesArray;
    private final NewOrderRouteData data;
    /**
     * Holds one services container per row, in the same order as subRoutesArray;
     * getSelectedServices reads them.
     */
    private final List<LinearLayout> services = new ArrayList<>();
    /**
     * Set to true whenever a non-empty discount id is applied, either in the constructor or in
     * setDiscountById.
     */
    boolean discountWasSelected = false;

    /**
     * Scans the list in order and returns the index of the first entry whose discount id equals
     * discountId. If nothing matches, or the list is empty, it returns 0. Example: for ids ["",
     * "s", "p"], asking for "p" gives 2 and asking for "x" gives 0.
     */
    public static int getIndexOfDiscountById(String discountId, List<ApiGetDiscount.ApiDiscountInfo> priceList) {
        int selectedPriceIndex = 0;
        for (int i = 0; i<priceList.size(); i++) {
            if (priceList.get(i).getDiscountId().equals(discountId)) {
                selectedPriceIndex = i;
                break;
            }
        }
        return selectedPriceIndex;
    }

    // Seats that are 0, unparsable or in the 80..99 range are shown as "***"
    private static String SeatNumberConverterBus(final String seat, boolean planLost) {
        Log.e("okh", "SeatNumberConverterBus start " + seat +", "+planLost);
        String sSeats = seat;
        if(seat.contains(",")) {
            final List<String> items = Arrays.asList(seat.split(","));
            StringBuilder sb = new StringBuilder();
            for (int i=0; i<items.size(); i++) {
                int tmpSeat = 0;
                try {
                    tmpSeat = Integer.parseInt(items.get(i));
                }
                catch (Exception ex) { }
                if (tmpSeat == 0 || (tmpSeat >= 80 && tmpSeat <= 99)) {
                    if (i != 0) {
                        sb.append(", ");
                    }
                    Log.e("okh", "SeatNumberConverterBus op 1");
                    sb.append("***");
                }
                else {
                    if (i != 0) {
                        sb.append(", ");
                    }
                    sb.append(tmpSeat);
                }
            }
            sSeats = sb.toString();
        }
        else {
            int tmpSeat = 0;
            try {
                tmpSeat = Integer.parseInt(seat);
            }
            catch (Exception ex) { }
            if (tmpSeat == 0 || (tmpSeat >= 80 && tmpSeat <= 99)) {
                sSeats = "***";
                Log.e("okh", "SeatNumberConverterBus op 2");
            }
            // Masks even a valid seat. Example: "12" becomes "***" when planLost is true and stays
            // "12" when it is false.
            if(planLost) {
                sSeats = "***";
                Log.e("okh", "SeatNumberConverterBus op 3");
            }
        }

        return sSeats;
    }

    /**
     * Takes no argument and changes nothing; it returns the luggage list held in data.
     */
    public List<ApiGetDiscount.ApiLuggageInfo> setLuggageById() {
        return data.luggage;
    }

    /**
     * Picks a price by id, falling back to index 0 when the id is not found. The rows show that
     * price's name, or the choose-discount placeholder when id is empty. The chosen price object
     * is returned in both cases, so an empty id still returns the first entry with an empty id, or
     * else entry 0.
     */
    public ApiGetDiscount.ApiDiscountInfo setDiscountById(String id) {
        Log.d("okh", "set discount id "+id);
        int selectedPriceIndex = getIndexOfDiscountById(id, data.pricesWithDiscounts);
        ApiGetDiscount.ApiDiscountInfo selectedPrice = data.pricesWithDiscounts.get(selectedPriceIndex);
        String discountText = selectedPrice.getName();

        if (!id.isEmpty()) {
            discountWasSelected = true;
        }
        else {
            discountWasSelected = false;
            discountText = getContext().getString(R.string.choose_discount_text);
        }

        // Every row gets the same text, because a discount applies to the whole route rather than
        // to one leg.
        for (View singleSubroute : subRoutesArray) {
            final TextView subRouteDiscountLine = (TextView) singleSubroute.findViewById(R.id.discount_line);
            subRouteDiscountLine.setText(discountText);
        }

        return selectedPrice;
    }

    /**
     * w.discountId and w.seat must be non-null, because isEmpty and equals are called on them. The
     * layout new_order_passenger_route is inflated into this view, and then one order_route_line
     * row is added per leg.
     */
    NewOrderRouteNew(Context context, final String passengerKey, final NewOrderPassengerNewInterface routeInterface, final NewOrderRouteData w)
    {
        super(context, null);
        this.data = w;

        String discountText = getContext().getString(R.string.choose_discount_text);
        final String discountId = w.discountId;
        // The discount label starts as the placeholder and is replaced by the price name only when
        // an id was supplied.
        if (!discountId.isEmpty()) {
            discountWasSelected = true;
            int selectedPriceIndex = getIndexOfDiscountById(discountId, w.pricesWithDiscounts);
            ApiGetDiscount.ApiDiscountInfo selectedPrice = w.pricesWithDiscounts.get(selectedPriceIndex);
            discountText = selectedPrice.getName();
        }

        // Passing true makes air legs show airport codes rather than city names.
        ArrayList<ArrayList<Pair<String, Boolean>>> txtRouteNameArray = NewOrderRouteNew.getTxtRouteNameArray(w, true);
        ArrayList<String> txtRouteSeatsArray = NewOrderRouteNew.getTxtRouteSeatsArray(w);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout subRouteLayout = (LinearLayout)(inflater.inflate(R.layout.new_order_passenger_route, this, true));
        LinearLayout subRouteRes= subRouteLayout.findViewById(R.id.subroutes_layout);
        subRoutesArray = new ArrayList<>();
        services.clear();
        // The leg count comes from the from-list. The seat list can be shorter than the names
        // list: a bus with two change routes but seat "12" gives only one seat entry. The
        // try/catch below covers that case.
        for(int singleRouteIndex=0; singleRouteIndex < txtRouteNameArray.get(0).size(); singleRouteIndex++) {
            final View singleSubroute = inflater.inflate(R.layout.order_route_line, subRouteRes, false);
            final LinearLayout singRouteServices = singleSubroute.findViewById(R.id.services);
            final View luggageLayout = singleSubroute.findViewById(R.id.luggage);
            final RecyclerView subRouteLuggageRecView = singleSubroute.findViewById(R.id.rvLuggage);
            final TextView singleRouteHeader = singleSubroute.findViewById(R.id.header_line);
            final LinearLayout subRouteLayoutRes = singleSubroute.findViewById(R.id.route_line_layout);
            final TextView subRouteDiscountLine = singleSubroute.findViewById(R.id.discount_line);
            final LinearLayout subRouteDiscountBlock = singleSubroute.findViewById(R.id.discount_block);
            final View activeDivider = singleSubroute.findViewById(R.id.active_line_2_divider);

            String point1 = txtRouteNameArray.get(0).get(singleRouteIndex).first;
            String point2 = txtRouteNameArray.get(1).get(singleRouteIndex).first;

            // The adapter callback deletes the item on action 1 and opens the chooser on action 0,
            // labelled "from - to" for this leg; any other action is ignored. Returning null
            // satisfies the Kotlin function type's Unit result.
            if(w.luggage!=null && !w.luggage.isEmpty()) {
                luggageLayout.setVisibility(View.VISIBLE);
                final LuggageSelectAdapter luggageAdapter = new LuggageSelectAdapter(BaggageAdapterKt.getAdapterData(w.luggage, w.luggageId),
                        (luggageItem, action) -> {
                            if(action.intValue() == 1) {
                                routeInterface.deleteLuggage(passengerKey, luggageItem, w.getIndexInOrder());
                            }
                            else if(action.intValue() == 0){
                                routeInterface.chooseLuggage(passengerKey, String.format("%s - %s", point1, point2), w.luggage, w.luggageId, w.getIndexInOrder());
                            }
                            return null;
                        });
                subRouteLuggageRecView.setAdapter(luggageAdapter);
            }
            else {
                luggageLayout.setVisibility(View.GONE);
            }

            // Added even when the container is hidden, so that services stays aligned by leg index
            // with subRoutesArray.
            services.add(singRouteServices);
            if(w.services!=null&&!w.services.isEmpty()) {
                singRouteServices.setVisibility(VISIBLE);
                // Cleared first, then given one WagonServiceView per filtered service. A tap
                // forwards the service key for this passenger.
                singRouteServices.removeAllViews();
                for (WagonService service: w.services) {
                    Log.e("okh", "services "+service.toString());
                    WagonServiceView view = new WagonServiceView(context);
                    view.setData(service, servicesKey -> {
                        routeInterface.chooseService(passengerKey, servicesKey);
                        return null;
                    });
                    singRouteServices.addView(view);
                }
            }
            else {
                singRouteServices.setVisibility(GONE);
            }

            // Shows the prefix plus the seat. A "***" seat shows the by-driver text instead, and
            // an empty seat shows nothing. A leg with no seat entry hits IndexOutOfBounds and ends
            // up blank. Example: bus seat "12" with two legs shows the prefix plus "12" on leg 0
            // and blank on leg 1.
            String txtRouteSeats = "";
            try {
                txtRouteSeats = context.getString(R.string.order_passenger_seat_number)  + txtRouteSeatsArray.get(singleRouteIndex);
                if ("***".equals(txtRouteSeatsArray.get(singleRouteIndex))) {
                    txtRouteSeats = context.getString(R.string.order_passenger_seat_number_by_driver);
                }
                else if ("".equals(txtRouteSeatsArray.get(singleRouteIndex))) {
                    txtRouteSeats = "";
                }
            } catch (Exception e) {
                txtRouteSeats = "";
            }
            singleRouteHeader.setText(txtRouteSeats);

            TextView txtFrom = (TextView) singleSubroute.findViewById(R.id.direction_title_1);
            TextView txtTo = (TextView) singleSubroute.findViewById(R.id.direction_title_2);
            txtFrom.setText(point1);
            txtTo.setText(point2);

            // For air routes the seat field holds a passenger type code. "adt" maps to the adults
            // label, "chd" to the teens label, and anything else to the toddlers label. Air rows
            // get no discount click handler.
            if (w.getRoute().getTrans() == ApiEnums.ApiTrans.AIR) {
                String passengerCountText = "";
                if (w.seat.equals("adt"))
                    passengerCountText = CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_adults_postfix));
                else if (w.seat.equals("chd"))
                    passengerCountText = CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_teens_postfix));
                else
                    passengerCountText = CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_toddlers_postfix));
                subRouteDiscountLine.setText(passengerCountText);
            }
            else {
                // An empty string is passed as the first argument, along with the full price list
                // for this route.
                subRouteDiscountLine.setOnClickListener(view -> {
                    routeInterface.chooseDiscount("",passengerKey, w.pricesWithDiscounts, w.getIndexInOrder());
                });
            }

            if (w.getRoute().getTrans() == ApiEnums.ApiTrans.AIR) {
                // Air keeps the passenger type label set above.
            }
            else if (!discountWasSelected){
                subRouteDiscountLine.setText(discountText);
                Log.e("okh", "NewOrderRouteNew: "+w.pricesWithDiscounts.size());
            }
            else {
                subRouteDiscountLine.setText(discountText);
            }
            // The discount block is shown only on legs flagged true by getTxtRouteNameArray, and
            // only when there is more than one price to choose from. Example: a bus with three
            // change routes and two prices shows it on row 0 only. INVISIBLE keeps the row height
            // unchanged.
            if (txtRouteNameArray.get(0).get(singleRouteIndex).second && w.pricesWithDiscounts.size()>1) {
                subRouteDiscountLine.setVisibility(View.VISIBLE);
                subRouteDiscountBlock.setVisibility(View.VISIBLE);
                activeDivider.setVisibility(View.INVISIBLE);
            }
            else {
                subRouteDiscountLine.setVisibility(View.INVISIBLE);
                subRouteDiscountBlock.setVisibility(View.INVISIBLE);
            }

            // Runs after the discount block and so overrides the divider state set there. Non-air
            // routes show the divider under every row except the last; air routes and the last row
            // never show it.
            if (txtRouteNameArray.get(0).size()>1 && singleRouteIndex < txtRouteNameArray.get(0).size()-1) {
                if (w.getRoute().getTrans() == ApiEnums.ApiTrans.AIR) {
                    activeDivider.setVisibility(View.INVISIBLE);
                }
                else {
                    activeDivider.setVisibility(View.VISIBLE);
                }
            }
            else {
                activeDivider.setVisibility(View.INVISIBLE);
            }
            subRoutesArray.add(singleSubroute);
            subRouteRes.addView(singleSubroute);
        }

    }

    /**
     * Returns one entry per comma-separated seat item for bus and train, and one empty entry per
     * trip for air.
     */
    private static ArrayList<String> getTxtRouteSeatsArray(NewOrderRouteData w){
        String seat = w.seat;
        ArrayList<String> routeSeats = new ArrayList<>();

        if (w.getRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
            // planlost receives getBool(plan) and its negation is passed as planLost. So when the
            // trip has no plan, every seat becomes "***". Example: seat "12,85" with a plan gives
            // ["12", "***"]. An empty seat string splits into [""], which fails to parse and so
            // becomes "***", the by-driver text.
            boolean planlost = true;
            ApiTripBases.ApiTripBus routeBus = ((ApiTripBases.ApiTripBus)w.getRoute());
            if(routeBus!=null) {planlost = ApiUtils.getBool(routeBus.getPlan()); Log.e("okh", "hasPlan - "+planlost);}
            String[] seats= seat.split(",");

            for (String seatFor: seats) {
                Log.e("okh", "iterate seat "+seatFor);
                routeSeats.add(SeatNumberConverterBus(seatFor, !planlost));
            }
        }
        else if (w.getRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {
            String[] seats= seat.split(",");
            for (String seatFor: seats) {
                Log.e("okh", "iterate seat "+seatFor);
                // Trains mask only the literal "99". Every other item, including "", is kept as it
                // is.
                if (Objects.equals(seatFor, "99")) {
                    routeSeats.add("***");
                }
                else {
                    routeSeats.add(seatFor);
                }
            }

        }
        else {
            // For air the seat string is not used; one blank is added per trip so the indices
            // match the names built in getTxtRouteNameArray.
            ApiGetRoutes.ApiRouteAir route = (ApiGetRoutes.ApiRouteAir) w.route;
            for (int singleRouteIndex=0; singleRouteIndex< route.getDirs().size(); singleRouteIndex++)
            {
                ApiGetRoutes.ApiRouteDirAir singleAirRoute = route.getDirs().get(singleRouteIndex);
                for (int singleTripIndex=0; singleTripIndex< singleAirRoute.getTrips().size(); singleTripIndex++) {
                    routeSeats.add("");
                }
            }
        }

        return routeSeats;
    }

    /**
     * Returns [from, to], two lists of equal length with one Pair per leg. The Boolean marks
     * whether that leg may show the discount block. A bus without change routes has one leg from
     * stop to stop; with change routes it has one leg per change route, and only leg 0 is flagged.
     * A train has a single leg. Air lists every trip of every direction, all flagged, named by
     * airport codes or by city names depending on useAirportCodes.
     */
    private static ArrayList<ArrayList<Pair<String, Boolean>>> getTxtRouteNameArray(NewOrderRouteData w, boolean useAirportCodes)
    {
        ArrayList<ArrayList<Pair<String, Boolean>>> ret = new ArrayList<>();
        ArrayList<Pair<String, Boolean>> pointFrom = new ArrayList<>();
        ArrayList<Pair<String, Boolean>> pointTo = new ArrayList<>();

        if (w.getRoute().getTrans() == ApiEnums.ApiTrans.BUS)
        {
            ApiTripBases.ApiTripBus route = (ApiTripBases.ApiTripBus) w.route;
            if (route.getChangeRoutes() == null || route.getChangeRoutes().isEmpty()) {
                pointFrom.add(new Pair(route.getStopFrom().getPoint(),true));
                pointTo.add(new Pair(route.getStopTo().getPoint(),true));
            }
            else {
                for (int singlePointIndex=0; singlePointIndex < route.getChangeRoutes().size(); singlePointIndex++) {
                    pointFrom.add(new Pair(route.getChangeRoutes().get(singlePointIndex).getPointFrom(), (singlePointIndex == 0)));
                    pointTo.add(new Pair(route.getChangeRoutes().get(singlePointIndex).getPointTo(),(singlePointIndex == 0)));
                }
            }
        }
        else if (w.getRoute().getTrans() == ApiEnums.ApiTrans.TRAIN)
        {
            ApiTripBases.ApiTripTrain route = (ApiTripBases.ApiTripTrain) w.route;
            pointFrom.add(new Pair(route.getStationFrom().getPoint(),true));
            pointTo.add(new Pair(route.getStationTo().getPoint(),true));
        }
        else
        {
            ApiGetRoutes.ApiRouteAir route = (ApiGetRoutes.ApiRouteAir) w.route;
            for (int singleRouteIndex=0; singleRouteIndex< route.getDirs().size(); singleRouteIndex++)
            {
                ApiGetRoutes.ApiRouteDirAir singleAirRoute = route.getDirs().get(singleRouteIndex);
                for (int singleTripIndex=0; singleTripIndex< singleAirRoute.getTrips().size(); singleTripIndex++) {
                    ApiTripBases.ApiTripAir singleTrip = singleAirRoute.getTrips().get(singleTripIndex);
                    if (useAirportCodes) {
                        pointFrom.add(new Pair(singleTrip.getDeparture_airport(),true));
                        pointTo.add(new Pair(singleTrip.getArrival_airport(),true));
                    }
                    else {
                        pointFrom.add(new Pair(singleTrip.getAirportFrom().getCityName(), true));
                        pointTo.add(new Pair(singleTrip.getAirportTo().getCityName(), true));
                    }
                }
            }
        }
        ret.add(pointFrom);
        ret.add(pointTo);

        return ret;
    }

    public NewOrderRouteData getData() {
        return data;
    }

    /**
     * Returns one string per row, in leg order. Only direct children of each container are
     * checked, and only CheckBox children whose tag is a WagonService count. When several are
     * checked the last one's id wins; a row with none checked gives "".
     */
    public List<String> getSelectedServices() {
        List<String> res = new ArrayList<>();
        for (LinearLayout item: services) {
            String service = "";
            for ( int i=0; i < item.getChildCount(); i++ ) {
                View ch = item.getChildAt(i);
                if (ch instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) ch;
                    if (checkBox.isChecked()) {
                        Object tag = checkBox.getTag();
                        if (tag instanceof  WagonService) {
                            service = ((WagonService) tag).getId();
                        }
                    }
                }
            }
            res.add(service);
        }
        return res;
    }

}
