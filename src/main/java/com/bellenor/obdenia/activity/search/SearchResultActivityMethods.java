/*
 * Builds and applies the filter model for a set of search results. getTransfers and
 * getTransfersPlane flatten one journey into per-leg transport types, carriers and the transfer
 * gaps between legs, and pack them into a SearchResultsItemTransfersClass. getInitialFiltersParams
 * scans all results to build a SearchFilterParamsClass: price bounds, which transport, transfer
 * and luggage options exist, and the carrier, service and station choices. getPostFilteredIdArray
 * then keeps the ids that pass the user's current settings, and getSortedHashMapInteger orders
 * those ids by a per-id key. No state is kept between calls, and every method works only on its
 * arguments.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.activity.search.SearchResultsItemClass.SearchResultsItemTransfersClass;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiJourney;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteDirAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ChangeRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripAir;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripBus;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripTrain;
import com.bellenor.obdenia.api.ApiTrips.IApiTrip;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class SearchResultActivityMethods
{
    /**
     * Copies the elements into a new list in reverse order and leaves the input unchanged, so [3,
     * 1, 2] becomes [2, 1, 3].
     */
    private static ArrayList<Integer> reverseArrayOrder(ArrayList<Integer> sortedIdArray) {
        ArrayList<Integer> sortedIdArrayReverse = new ArrayList<>();
        for (int i = sortedIdArray.size() - 1; i >= 0; i--) {
            sortedIdArrayReverse.add(sortedIdArray.get(i));
        }
        return sortedIdArrayReverse;
    }


    /**
     * Keeps only the ids that have an entry in orderArray. When isSortAlgorithm is true it returns
     * them by ascending value, or descending when isReverse is set. Otherwise it returns them in
     * HashMap iteration order, not input order. For example, ids [5, 7, 9] with orderArray {5:300,
     * 7:100} give [7, 5], or [5, 7] when reversed; 9 is dropped. Duplicate ids collapse to one
     * because they pass through a map.
     */
    static ArrayList<Integer> getSortedHashMapInteger(ArrayList<Integer> filteredPostIdArray, HashMap<Integer, Long> orderArray, boolean isReverse, boolean isSortAlgorithm)
    {
        ArrayList<Integer> sortedIdArray;
        HashMap<Integer, Long> filteredHashMapToSort = new HashMap<>();
        for (Integer filteredKey : filteredPostIdArray)
        {
            // Ids with no sort key are dropped from the result entirely rather than being placed
            // at either end.
            if (orderArray.containsKey(filteredKey))
                filteredHashMapToSort.put(filteredKey, orderArray.get(filteredKey));
        }
        if (isSortAlgorithm) {
            LinkedHashMap<Integer, Long> sortedHashMap = sortHashMapByValues(filteredHashMapToSort);
            sortedIdArray = new ArrayList<>(sortedHashMap.keySet());
            return isReverse ? reverseArrayOrder(sortedIdArray) : sortedIdArray;
        } else {
            // isReverse has no effect on this branch.
            return new ArrayList<>(filteredHashMapToSort.keySet());
        }
    }

    /**
     * Sorts the values and the keys separately, then walks the values in ascending order. For each
     * value it takes the smallest remaining key that maps to it. Ties therefore come out in
     * ascending key order. For {4:20, 2:10, 3:10}: values are [10, 10, 20] and keys are [2, 3, 4].
     * The first 10 picks 2, the second 10 picks 3 and 20 picks 4, giving {2:10, 3:10, 4:20}. Each
     * value scans the key list, so the cost grows with the square of the map size.
     */
    private static LinkedHashMap<Integer, Long> sortHashMapByValues(HashMap<Integer, Long> passedMap)
    {
        List<Integer> mapKeys = new ArrayList<>(passedMap.keySet());
        List<Long> mapValues = new ArrayList<>(passedMap.values());
        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<Integer, Long> sortedMap = new LinkedHashMap<>();

        for (Long val : mapValues) {
            Iterator<Integer> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                Integer key = keyIt.next();
                Long comp1 = passedMap.get(key);
                // equals compares the boxed Longs by value; a reference comparison with == would
                // miss equal values outside the small cached range.
                if (comp1.equals(val)) {
                    // Removing the matched key stops one key from being used for two equal values,
                    // so every key appears exactly once in the output.
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }
        return sortedMap;
    }

    /**
     * Walks the journey's routes in order and turns each bus or train route into legs. A route
     * with no change routes is one leg; otherwise each ChangeRoute is a leg. For every leg it
     * appends a transport type and carrier details, so these lists grow together leg by leg. A
     * TransferItem is recorded for each gap between consecutive legs. For example, a bus route
     * followed by a train route with two change routes gives three legs and two gaps. Routes of
     * any other type add no legs.
     */
    static SearchResultsItemTransfersClass getTransfers(ApiJourney journey)
    {
        ArrayList<ApiTrans> transData = new ArrayList<>();
        ArrayList<ApiTrans> allTransData = new ArrayList<>();

        ArrayList<String> carriersData = new ArrayList<>();
        ArrayList<String> carriersIdData = new ArrayList<>();
        ArrayList<String> carrierRatings = new ArrayList<>();
        ArrayList<String> carrierCodes = new ArrayList<>();

        ArrayList<String> sortedTexts = new ArrayList<>();
        // Holds one entry per bus or train route, in route order. Bus routes add their
        // cancel-hours info and train routes add an empty list.
        ArrayList cancelHours = new ArrayList<>();
        ArrayList<TransferItem> transferItems = new ArrayList<>();

        // Set as soon as any route reports an unknown change, and never cleared.
        boolean isUnknownPoints = false;
        int transfersCount = 0;

        // The endpoint strings stay empty when the first or last route is neither a bus nor a
        // train route.
        String firstPointCode = "";
        String firstPointName = "";
        String lastPointCode = "";
        String lastPointName = "";

        // A bus stop is named by its station and a train stop by its primary name. Both give a
        // point code.
        IApiRoute firstRoute =  journey.getFirstRoute();
        if (firstRoute instanceof ApiTripBus) {
            firstPointCode = ((ApiTripBus) firstRoute).getStopFrom().getPoint();
            firstPointName = ((ApiTripBus) firstRoute).getStopFrom().getStation();
        } else if (firstRoute instanceof ApiTripTrain) {
            firstPointCode = ((ApiTripTrain) firstRoute).getStopFrom().getPoint();
            firstPointName = ((ApiTripTrain) firstRoute).getStopFrom().getNamePrimary();
        }

        IApiRoute lastRoute =  journey.getLastRoute();
        if (lastRoute instanceof ApiTripBus) {
            lastPointCode = ((ApiTripBus) lastRoute).getStopTo().getPoint();
            lastPointName = ((ApiTripBus) lastRoute).getStopTo().getStation();
        } else if (lastRoute instanceof ApiTripTrain) {
            lastPointCode = ((ApiTripTrain) lastRoute).getStopTo().getPoint();
            lastPointName = ((ApiTripTrain) lastRoute).getStopTo().getNamePrimary();
        }

        Log.e("okh2", "" + "start transport types");
        for (int k = 0; k < journey.getRoutes().size(); k++)
        {
            IApiRoute route = journey.getRoutes().get(k);
            // Checked for every route, including routes the type branches below skip.
            if (route.hasUnknownChange())
                isUnknownPoints = true;

            if (route instanceof ApiTripBus)
            {
                Log.e("okh2", "" + "transport types bus - " + k);
                ApiTripBus busRoute = ((ApiTripBus) route);
                // Comfort texts from every bus route are concatenated with duplicates kept. Train
                // routes add no texts.
                sortedTexts.addAll(busRoute.getComfort());
                cancelHours.add(busRoute.getCancelHoursInfo());

                // With no change routes, the whole bus route is a single leg, and its own type and
                // carrier fill each list once.
                if (busRoute.getChangeRoutes().isEmpty())
                {
                    transData.add(busRoute.getTrans());
                    allTransData.add(busRoute.getTrans());
                    carriersData.add(busRoute.getCarrier());
                    carriersIdData.add(busRoute.getCarrierId());
                    carrierRatings.add(busRoute.getCarrierRating());
                    carrierCodes.add(busRoute.getCarrierCode());
                    // Only routes after the first have a previous route. The gap runs from the
                    // previous route's arrival stop to this route's departure stop.
                    if (k > 0)
                    {
                        IApiRoute prevRoute = journey.getRoutes().get(k - 1);

                        String toPoint = busRoute.getStopFrom().getPoint();
                        String toStationName = busRoute.getStopFrom().getStation();
                        DateTime localDateTo = busRoute.getStopFrom().getDateTime();

                        if (prevRoute instanceof ApiTripBus)
                        {
                            DateTime localDateFrom = ((ApiTripBus) prevRoute).getStopTo().getDateTime();
                            // Joda Duration from the previous arrival to this departure; it is
                            // negative if the departure is earlier. Arriving at 10:15 and leaving
                            // at 11:00 gives 45 minutes.
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            // The change type, stations and duration come from the route being
                            // boarded, not from the route being left.
                            transferItems.add(
                                new TransferItem(((ApiTripBus) prevRoute).getStopTo().getPoint(), ((ApiTripBus) prevRoute).getStopTo().getStation(), localDateFrom,
                                    toPoint, toStationName, localDateTo, transfersDuration,
                                    busRoute.getChangeType(), busRoute.getChangeStations(), busRoute.getChangeDuration()
                                )
                            );
                        } else  if (prevRoute instanceof ApiTripTrain)
                        {
                            DateTime localDateFrom = ((ApiTripTrain) prevRoute).getStationTo().getDateTime();
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            transferItems.add(
                                new TransferItem(((ApiTripTrain) prevRoute).getStopTo().getPoint(),
                                    ((ApiTripTrain) prevRoute).getStopTo().getNamePrimary(), localDateFrom,
                                    toPoint, toStationName, localDateTo, transfersDuration,
                                    busRoute.getChangeType(), busRoute.getChangeStations(), busRoute.getChangeDuration()
                                )
                            );
                        }
                        // Counted for every gap after the first route, even when the previous
                        // route is neither bus nor train and no TransferItem is added. So
                        // transfersCount can differ from the number of items.
                        transfersCount++;

                    }


                } else
                {
                    // Each change route is its own leg. The carrier name comes from the change
                    // route, but the carrier id, rating and code repeat the parent bus route's
                    // values for every change.
                    for (int i = 0; i < busRoute.getChangeRoutes().size(); i++)
                    {
                        ChangeRoute changeRoute = busRoute.getChangeRoutes().get(i);
                        String transItem = changeRoute.getTrans();

                        carriersData.add(changeRoute.getCarrier());
                        carriersIdData.add(busRoute.getCarrierId());
                        carrierRatings.add(busRoute.getCarrierRating());
                        carrierCodes.add(busRoute.getCarrierCode());

                        Log.e("okh2", "" + "transport types internal - " + transItem + ", " + i);
                        // Any trans string other than "bus" or "train" is recorded as AIR,
                        // including unrecognised strings.
                        if (transItem.equals("bus")) {
                            transData.add(ApiTrans.BUS);
                            allTransData.add(ApiTrans.BUS);
                        } else if (transItem.equals("train")) {
                            transData.add(ApiTrans.TRAIN);
                            allTransData.add(ApiTrans.TRAIN);
                        } else {
                            transData.add(ApiTrans.AIR);
                            allTransData.add(ApiTrans.AIR);
                        }
                        // Only the first change route links back to the previous route. The
                        // departure point, station and time are taken from that change route.
                        if (k > 0 && i == 0)
                        {
                            IApiRoute prevRoute = journey.getRoutes().get(k - 1);

                            String toPoint = changeRoute.getPointFrom();
                            String toStationName = changeRoute.getStationFrom();
                            DateTime localDateTo = changeRoute.getDateFrom();

                            if (prevRoute instanceof ApiTripBus)
                            {
                                DateTime localDateFrom = ((ApiTripBus) prevRoute).getStopTo().getDateTime();
                                Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                                transferItems.add(
                                    new TransferItem(((ApiTripBus) prevRoute).getStopTo().getPoint(), ((ApiTripBus) prevRoute).getStopTo().getStation(), localDateFrom,
                                        toPoint, toStationName, localDateTo, transfersDuration,
                                        busRoute.getChangeType(), busRoute.getChangeStations(), busRoute.getChangeDuration()
                                    )
                                );
                            } else  if (prevRoute instanceof ApiTripTrain)
                            {
                                DateTime localDateFrom = ((ApiTripTrain) prevRoute).getStationTo().getDateTime();
                                Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                                transferItems.add(
                                    new TransferItem(((ApiTripTrain) prevRoute).getStopTo().getPoint(),
                                        ((ApiTripTrain) prevRoute).getStopTo().getNamePrimary(), localDateFrom,
                                        toPoint, toStationName, localDateTo, transfersDuration,
                                        busRoute.getChangeType(), busRoute.getChangeStations(), busRoute.getChangeDuration()
                                    )
                                );
                            }
                            transfersCount++;
                        }
                        // Gaps inside the same route run from change i-1's arrival to change i's
                        // departure, and carry change i's change info. For example, arriving at Y
                        // at 12:00 and leaving Y at 12:40 gives a 40-minute TransferItem at Y.
                        if (i > 0)
                        {
                            String toPoint = changeRoute.getPointFrom();
                            String toStationName = changeRoute.getStationFrom();
                            DateTime localDateTo = changeRoute.getDateFrom();

                            ChangeRoute prevRoute = busRoute.getChangeRoutes().get(i - 1);

                            DateTime localDateFrom = prevRoute.getDateTo();
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            transferItems.add(
                                new TransferItem(prevRoute.getPointTo(), prevRoute.getStationTo(), localDateFrom,
                                    toPoint, toStationName, localDateTo, transfersDuration,
                                    changeRoute.getChangeType(), changeRoute.getChangeStations(), changeRoute.getChangeDuration())
                            );
                            transfersCount++;
                        }
                    }
                }
            }
            else if (route instanceof ApiTripTrain)
            {
                Log.e("okh2", "" + "transport types train - " + k);
                ApiTripTrain trainRoute = ((ApiTripTrain) route);
                // Adds an empty list so each train route still has its own slot in cancelHours, in
                // route order.
                cancelHours.add(new ImmutableList.Builder<String>().build());

                // Same single-leg handling as for bus routes, using the train's departure station
                // for the gap.
                if (trainRoute.getChangeRoutes().isEmpty())
                {
                    transData.add(trainRoute.getTrans());
                    carriersData.add(trainRoute.getCarrier());
                    carriersIdData.add(trainRoute.getCarrierId());
                    carrierRatings.add(trainRoute.getCarrierRating());
                    allTransData.add(trainRoute.getTrans());
                    carrierCodes.add(trainRoute.getCarrierCode());
                    if (k > 0) {
                        IApiRoute prevRoute = journey.getRoutes().get(k - 1);

                        String toPoint = trainRoute.getStationFrom().getPoint();
                        String toStationName = trainRoute.getStationFrom().getNamePrimary();
                        DateTime localDateTo = trainRoute.getStationFrom().getDateTime();

                        if (prevRoute instanceof ApiTripBus) {
                            DateTime localDateFrom = ((ApiTripBus) prevRoute).getStopTo().getDateTime();
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            transferItems.add(
                                new TransferItem(((ApiTripBus) prevRoute).getStopTo().getPoint(), ((ApiTripBus) prevRoute).getStopTo().getStation(), localDateFrom,
                                    toPoint, toStationName, localDateTo, transfersDuration,
                                    trainRoute.getChangeType(), trainRoute.getChangeStations(), trainRoute.getChangeDuration()
                                )
                            );
                        } else if (prevRoute instanceof ApiTripTrain) {
                            DateTime localDateFrom = ((ApiTripTrain) prevRoute).getStationTo().getDateTime();
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            transferItems.add(
                                new TransferItem(((ApiTripTrain) prevRoute).getStopTo().getPoint(),
                                    ((ApiTripTrain) prevRoute).getStopTo().getNamePrimary(), localDateFrom,
                                    toPoint, toStationName, localDateTo, transfersDuration,
                                    trainRoute.getChangeType(), trainRoute.getChangeStations(), trainRoute.getChangeDuration()
                                )
                            );
                        }
                        transfersCount++;

                    }

                } else
                {
                    // For each change leg, transData gets the change's own type, but allTransData
                    // gets the parent train route's type. So for train routes with changes the two
                    // lists can hold different types at the same position.
                    for (int i = 0; i < trainRoute.getChangeRoutes().size(); i++)
                    {
                        ChangeRoute changeRoute = trainRoute.getChangeRoutes().get(i);
                        String transItem = changeRoute.getTrans();
                        carriersData.add(changeRoute.getCarrier());
                        carriersIdData.add(trainRoute.getCarrierId());
                        carrierRatings.add(trainRoute.getCarrierRating());
                        allTransData.add(trainRoute.getTrans());
                        carrierCodes.add(trainRoute.getCarrierCode());
                        if (transItem.equals("bus"))
                            transData.add(ApiTrans.BUS);
                        else if (transItem.equals("train"))
                            transData.add(ApiTrans.TRAIN);
                        else
                            transData.add(ApiTrans.AIR);

                        if (k > 0 && i == 0)
                        {
                            IApiRoute prevRoute = journey.getRoutes().get(k - 1);

                            String toPoint = changeRoute.getPointFrom();
                            String toStationName = changeRoute.getStationFrom();
                            DateTime localDateTo = changeRoute.getDateFrom();

                            if (prevRoute instanceof ApiTripBus)
                            {
                                DateTime localDateFrom = ((ApiTripBus) prevRoute).getStopTo().getDateTime();
                                Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                                transferItems.add(new TransferItem(((ApiTripBus)prevRoute).getStopTo().getPoint(), ((ApiTripBus)prevRoute).getStopTo().getStation(), localDateFrom,
                                        toPoint, toStationName, localDateTo, transfersDuration,
                                        trainRoute.getChangeType(), trainRoute.getChangeStations(), trainRoute.getChangeDuration()));
                            } else  if (prevRoute instanceof ApiTripTrain)
                            {
                                DateTime localDateFrom = ((ApiTripTrain) prevRoute).getStationTo().getDateTime();
                                Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                                transferItems.add(new TransferItem(((ApiTripTrain)prevRoute).getStopTo().getPoint(), ((ApiTripTrain)prevRoute).getStopTo().getNamePrimary(), localDateFrom,
                                        toPoint, toStationName, localDateTo, transfersDuration,
                                        trainRoute.getChangeType(), trainRoute.getChangeStations(), trainRoute.getChangeDuration())
                                );
                            }
                            transfersCount++;
                        }
                        if (i > 0)
                        {
                            String toPoint = changeRoute.getPointFrom();
                            String toStationName = changeRoute.getStationFrom();
                            DateTime localDateTo = changeRoute.getDateFrom();

                            ChangeRoute prevRoute = trainRoute.getChangeRoutes().get(i - 1);

                            DateTime localDateFrom = prevRoute.getDateTo();
                            Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                            transferItems.add(new TransferItem(prevRoute.getPointTo(), prevRoute.getStationTo(), localDateFrom, toPoint,
                                    toStationName, localDateTo, transfersDuration, changeRoute.getChangeType(), changeRoute.getChangeStations(), changeRoute.getChangeDuration()));

                            transfersCount++;
                        }
                    }
                }
            }
        }
        // Arguments are positional. Here the order is carrier ids, then codes, then ratings;
        // getTransfersPlane passes codes, alternate codes and ratings in these slots.
        return new SearchResultsItemTransfersClass(isUnknownPoints, transfersCount, transData, allTransData, carriersData,
                carriersIdData, carrierCodes, carrierRatings, transferItems, firstPointCode, firstPointName, lastPointCode,
                lastPointName, cancelHours, sortedTexts);
    }

    /**
     * Builds the same summary for an air journey, using direction index i of every route. Every
     * route is cast to ApiRouteAir, so a non-air route throws ClassCastException. The legs are the
     * trips of direction i, and gaps are recorded only between consecutive trips of that
     * direction, with empty change info. For one route whose direction has three trips, tripCount
     * is 3, giving a transfer count of 2 and two TransferItems.
     */
    public static SearchResultsItemTransfersClass getTransfersPlane(ApiJourney journey, int i)
    {
        ArrayList<String> carrierRatings = new ArrayList<>();

        ArrayList<ApiTrans> transData = new ArrayList<>();
        ArrayList<ApiTrans> allTransData = new ArrayList<>();

        ArrayList<String> carrierCodes = new ArrayList<>();
        ArrayList<String> carriersData = new ArrayList<>();
        ArrayList<String> carrierCodesAlt = new ArrayList<>();

        ArrayList<TransferItem> transfersRoutes = new ArrayList<>();

        ArrayList<String> sortedTexts = new ArrayList<>();
        ArrayList cancelHours = new ArrayList<>();
        boolean isUnknownPoints = false;

        // Route 0 must exist and direction i must hold at least one trip, or these list lookups
        // throw IndexOutOfBoundsException.
        ApiRouteAir route1 = (ApiRouteAir) journey.getRoutes().get(0);

        ApiRouteStopAir stopFrom = ((ApiRouteStopAir) route1.getDirs().get(i).getTrips().get(0).getStopFrom());
        ApiRouteStopAir stopTo = ((ApiRouteStopAir) route1.getDirs().get(i).getTrips().get(route1.getDirs().get(i).getTrips().size() - 1).getStopTo());

        // Endpoint codes combine the primary name and the IATA code in the form "Name (ABC)"; the
        // secondary name becomes the display name.
        String firstPointCode = stopFrom.getNamePrimary() + " (" + stopFrom.getIataCode() + ")";
        String firstPointName = stopFrom.getNameSecondary();
        String lastPointCode = stopTo.getNamePrimary() + " (" + stopTo.getIataCode() + ")";
        String lastPointName = stopTo.getNameSecondary();

        int tripCount = 0;

        for (IApiRoute route : journey.getRoutes())
        {
            if (route.hasUnknownChange())
                isUnknownPoints = true;

            ApiRouteAir route2 = ((ApiRouteAir) route);
            ApiRouteDirAir dir = route2.getDirs().get(i);
            // One rating and one empty cancel list are added per route, not per trip.
            carrierRatings.add(route2.getCarrierRating());
            cancelHours.add(new ImmutableList.Builder<String>().build());

            // A direction with no trips still counts as one leg using the route's own type. It
            // adds nothing to the carrier lists, so those lists then have fewer entries than
            // transData.
            if (dir.getTrips().isEmpty()) {
                transData.add(route2.getTrans());
                tripCount++;
            } else
                for (int j = 0; j < dir.getTrips().size(); j++) {
                    ApiTripAir trip = dir.getTrips().get(j);

                    // Gaps are recorded only between trips of the same route's direction; no gap
                    // is recorded where one route ends and the next begins.
                    if (j > 0) {

                        IApiTrip prevTrip = dir.getTrips().get(j - 1);

                        String toPoint = trip.getStopFrom().getNamePrimary();
                        String toStationName = trip.getStopFrom().getNameSecondary();
                        DateTime localDateTo = trip.getStopFrom().getDateTime();
                        DateTime localDateFrom = prevTrip.getStopTo().getDateTime();
                        Duration transfersDuration = new Duration(localDateFrom, localDateTo);
                        transfersRoutes.add(new TransferItem(prevTrip.getStopTo().getNamePrimary(), prevTrip.getStopTo().getNameSecondary(),
                            localDateFrom, toPoint, toStationName, localDateTo, transfersDuration, "", "", 0L
                        ));
                    }
                    ApiTrans transItem = trip.getTrans();

                    carriersData.add(trip.getCarrier());
                    carrierCodes.add(trip.getCarrierCode());
                    allTransData.add(trip.getTrans());
                    // carrierCodesAlt receives exactly the same codes as carrierCodes.
                    carrierCodesAlt.add(trip.getCarrierCode());
                    transData.add(transItem);
                    tripCount++;
                }
        }

        // tripCount counts legs; one less than that is the transfers count, which goes in the same
        // slot where getTransfers passes transfersCount.
        return new SearchResultsItemTransfersClass(isUnknownPoints, tripCount - 1, transData, allTransData, carriersData, carrierCodes,
                carrierCodesAlt, carrierRatings, transfersRoutes, firstPointCode, firstPointName, lastPointCode, lastPointName, cancelHours, sortedTexts
        );
    }

    /**
     * Returns true when the item uses transType, either as its main transport type or as the type
     * of any leg. An AIR item with legs [AIR, BUS] matches BUS.
     */
    private static boolean isNeedFilterTransType(ApiTrans transType, SearchResultsItemClass itemClass)
    {
        boolean isMatchTransportTypeFull = false;
        boolean isMatchTransportType = itemClass.getTransportType() == transType;
        for (ApiTrans type : itemClass.getTransfers().getTransportTypesArray()) {
            if (type == transType) {
                isMatchTransportTypeFull = true;
                break;
            }
        }
        return isMatchTransportType || isMatchTransportTypeFull;
    }

    /**
     * Keeps each id from mainResultsIds, in input order, whose main result passes every check in
     * turn. The checks are: price and hour ranges (inclusive); no unticked transport type; the
     * transfer and direct settings; the luggage settings; no unticked carrier; and every ticked
     * service present. retResults is read only for air results' transfer check. Every id must have
     * a mainResults entry, or the first lookup throws NullPointerException.
     */
    static ArrayList<Integer> getPostFilteredIdArray(SearchFilterParamsClass params, ArrayList<Integer> mainResultsIds, HashMap<Integer, ? extends SearchResultsItemClass> mainResults, HashMap<Integer, ? extends SearchResultsItemClass> retResults)
    {
        ArrayList<Integer> filteredArray = new ArrayList<>();

        int departureMinHour = params.getDepartureMinHour();
        int departureMaxHour = params.getDepartureMaxHour();

        int arrivalMinHour = params.getArrivalMinHour();
        int arrivalMaxHour = params.getArrivalMaxHour();

        int minSetPrice = params.getMinSetPrice();
        int maxSetPrice = params.getMaxSetPrice();

        // A filter flag is true only when the option exists and the user has switched it off. An
        // option that never existed therefore never excludes anything.
        boolean isNeedFilterTransBus = params.isTransBusExist() && !params.isTransBus();
        boolean isNeedFilterTransTrain = params.isTransTrainExist() && !params.isTransTrain();
        boolean isNeedFilterTransPlane = params.isTransPlaneExist() && !params.isTransPlane();

        boolean isNeedFilterWithTransfer = params.isWithTransferExist() && !params.isWithTransfer();
        // This flag comes from the no-transfer option and is used below to drop results with fewer
        // than two legs.
        boolean isNeedFilterWithoutLuggage = params.isWithNoTransferExist() && !params.isWithNoTransfer();

        boolean isNeedFilterWithLuggage = params.isWithLuggageExist() && !params.isWithLuggage();
        // This flag comes from the no-luggage option and is paired with isNeedFilterWithLuggage in
        // the luggage checks below.
        boolean isNeedFilterWithoutLabel = params.isWithNoLuggageExist() && !params.isWithNoLuggage();

        HashMap<String, Boolean> filterCarrier = params.getCarriersCheckboxesValue();
        HashMap<String, Boolean> filterSorted = params.getServicesCheckboxesValue();

        // Keeps only the ticked services, each of which a result must offer. Unticked services
        // place no demand on a result.
        HashMap<String, Boolean> filterTextDisplayTemp = new HashMap<>();
        for (Map.Entry<String, Boolean> entry : filterSorted.entrySet()) {
            if (entry.getValue()) {
                filterTextDisplayTemp.put(entry.getKey(), entry.getValue());
            }
        }

        for (Integer result : mainResultsIds)
        {
            SearchResultsItemClass mainResult = ((mainResults).get(result));

            int mainPriceE3 = mainResult.getStartPrice().getPriceE3();
            int mainDepartureHour = mainResult.getStartDate().getHourOfDay();
            int mainArrivingHour = mainResult.getArrivingDate().getHourOfDay();

            // All bounds are inclusive. Price is compared in getPriceE3 units, the same units
            // getMinMaxPrices reports. getHourOfDay returns 0 to 23, so a departure at 23:30 (hour
            // 23) passes a maximum of 24.
            if (mainPriceE3 >= minSetPrice && mainPriceE3 <= maxSetPrice &&
                    mainDepartureHour >= departureMinHour && mainDepartureHour <= departureMaxHour &&
                    mainArrivingHour >= arrivalMinHour && mainArrivingHour <= arrivalMaxHour
            )
            {
                // A result is dropped if it uses any unticked transport type, whether as its main
                // type or in any leg.
                if (!(
                        isNeedFilterTransBus && isNeedFilterTransType(ApiTrans.BUS, mainResult)

                        || isNeedFilterTransTrain && isNeedFilterTransType(ApiTrans.TRAIN, mainResult)

                        || isNeedFilterTransPlane && isNeedFilterTransType(ApiTrans.AIR, mainResult)
                )

                    )
                {
                    boolean withTransferCheck;

                    // For air results, the return result with the same id is also checked. More
                    // than one leg in either direction counts as a result with transfers.
                    if (mainResult.getTransportType() == ApiTrans.AIR)
                    {
                        SearchResultsItemClass retResult = (retResults).get(result);
                        if (retResult != null)
                        {

                            // Passes unless the with-transfer filter is on and the result has more
                            // than one leg.
                            if (!isNeedFilterWithTransfer || !(mainResult.getTransfers().getTransportTypesArray().size() > 1 || retResult.getTransfers().getTransportTypesArray().size() > 1))
                                withTransferCheck = true;
                            else
                                withTransferCheck = false;

                        } else {
                            if (!isNeedFilterWithTransfer || !(mainResult.getTransfers().getTransportTypesArray().size() > 1 ))
                                withTransferCheck = true;
                            else
                                withTransferCheck = false;
                        }
                    } else {
                        if (!isNeedFilterWithTransfer || !(mainResult.getTransfers().getTransportTypesArray().size() > 1))
                            withTransferCheck = true;
                        else
                            withTransferCheck = false;
                    }

                    // The direct check drops results with fewer than two legs. The luggage checks
                    // drop results with luggage when only the with-luggage flag is on, and results
                    // without luggage when only the no-luggage flag is on. When both flags are on,
                    // neither luggage check removes anything.
                    if (withTransferCheck
                            &&
                            (!isNeedFilterWithoutLuggage || !(mainResult.getTransfers().getTransportTypesArray().size() < 2))
                            &&
                            (!isNeedFilterWithLuggage || isNeedFilterWithoutLabel || !(mainResult.isHasLuggage())) &&
                            (!isNeedFilterWithoutLabel || isNeedFilterWithLuggage || (mainResult.isHasLuggage()))
                            )
                    {
                        // A result is excluded if any of its carriers is present in the map and
                        // unticked. Carriers missing from the map never exclude a result.
                        boolean isFilterCarrierExistInA = false;
                        for (String carrierCheck : mainResult.getTransfers().getCarriersArray())
                        {
                            if ((filterCarrier.containsKey(carrierCheck)) && (!filterCarrier.get(carrierCheck)))
                            {
                                isFilterCarrierExistInA = true;
                                break;
                            }
                        }
                        if (!isFilterCarrierExistInA)
                        {
                            ArrayList<String> booleanSortedArray = mainResult.getTransfers().getServicesOnBoardArray();
                            boolean containAll = true;

                            // With no ticked services the loop does nothing and containAll stays
                            // true, so every result passes this step.
                            for (Map.Entry<String, Boolean> entry : filterTextDisplayTemp.entrySet())
                            {
                                if (!booleanSortedArray.contains(entry.getKey())) {
                                    containAll = false;
                                    break;
                                }
                            }
                            if (containAll) {
                                filteredArray.add(result);
                            }

                        }

                    }
                }

            }

        }

        return filteredArray;
    }


    /**
     * Looks up keys 0 to size-1, so the map must be keyed by consecutive integers from zero or a
     * lookup returns null and throws. Slot 0 turns true if any result has fewer than two legs, and
     * slot 1 if any has two or more. The loop stops once both are true.
     */
    private static Boolean[] getTransferExistence(HashMap<Integer, ? extends SearchResultsItemClass> mainResults)
    {
        Boolean[] mainStatus = new Boolean[2];
        mainStatus[0] = false; //direct
        mainStatus[1] = false; //transfer
        for (int i = 0; i < mainResults.size(); i++)
        {
            if (mainResults.get(i).getTransfers().getTransportTypesArray().size() < 2)
                mainStatus[0] = true;
            else
                mainStatus[1] = true;

            if (mainStatus[0] && mainStatus[1])
                break;
        }
        return mainStatus;
    }

    /**
     * Collects into bus, train and air slots every type used by any result, whether as its main
     * type or by a leg. Types outside these three leave all slots unchanged. The loop stops early
     * once all three are true.
     */
    private static Boolean[] getTransportExistence(HashMap<Integer, ? extends SearchResultsItemClass> mainResults)
    {
        Boolean[] mainStatus = new Boolean[3];
        mainStatus[0] = false; //bus
        mainStatus[1] = false; //train
        mainStatus[2] = false; //air
        for (int i = 0; i < mainResults.size(); i++)
        {
            SearchResultsItemClass mainItem = mainResults.get(i);
            ApiTrans rootType = mainItem.getTransportType();
            switch (rootType) {
                case BUS:
                    mainStatus[0] = true;
                    break;
                case TRAIN:
                    mainStatus[1] = true;
                    break;
                case AIR:
                    mainStatus[2] = true;
                    break;
            }

            for (ApiTrans transport : mainItem.getTransfers().getTransportTypesArray()) {
                switch (transport) {
                    case BUS:
                        mainStatus[0] = true;
                        break;
                    case TRAIN:
                        mainStatus[1] = true;
                        break;
                    case AIR:
                        mainStatus[2] = true;
                        break;
                }
            }
            if (mainStatus[0] && mainStatus[1] && mainStatus[2])
                break;
        }
        return mainStatus;
    }

    /**
     * Each result overwrites both slots: bus and train set both to false, and air sets both to
     * true and ends the loop. The result is therefore [true, true] if any result is AIR, and
     * [false, false] otherwise.
     */
    private static Boolean[] getLuggageExistence(HashMap<Integer, ? extends SearchResultsItemClass> mainResults)
    {
        Boolean[] mainStatus = new Boolean[2];
        mainStatus[0] = false; //with
        mainStatus[1] = false; //no
        for (int i = 0; i <mainResults.size(); i++)
        {

            ApiTrans rootType = mainResults.get(i).getTransportType();

            switch (rootType) {
                case BUS:
                case TRAIN:
                    mainStatus[0] = false;
                    mainStatus[1] = false;
                    break;
                case AIR:
                    mainStatus[0] = true;
                    mainStatus[1] = true;
                    break;
            }

            if (mainStatus[0] && mainStatus[1])
                break;
        }
        return mainStatus;
    }

    /**
     * Returns [min, max] of the start prices in getPriceE3 units over keys 0 to size-1. An empty
     * map makes Collections.min throw NoSuchElementException.
     */
    private static ArrayList<Integer> getMinMaxPrices(HashMap<Integer, ? extends SearchResultsItemClass> mainResults)
    {
        ArrayList<Integer> temp = new ArrayList<>();
        ArrayList<Integer> output = new ArrayList<>();

        for (int i = 0; i < mainResults.size(); i++)
        {
            int search = mainResults.get(i).getStartPrice().getPriceE3();
            temp.add(search);
        }

        output.add(Collections.min(temp));
        output.add(Collections.max(temp));
        return output;
    }

    /**
     * Appends each distinct carrier in first-seen order, uses the carrier itself as its display
     * name and ticks it by default. Null items, and items without transfers, are skipped.
     */
    private static void setCarriersFiltersParams(HashMap<Integer, ? extends SearchResultsItemClass> mainResults, ArrayList<String> filterPassedArray, HashMap<String, String> webNamePassedArray, HashMap<String, Boolean> carriersValue)
    {
        for (int i = 0; i < mainResults.size(); i++)
        {
            SearchResultsItemClass mainItem = mainResults.get(i);
            if (mainItem != null && mainItem.getTransfers() != null) {
                for (String carrierKey : mainItem.getTransfers().getCarriersArray()) {
                    if (!filterPassedArray.contains(carrierKey)) {
                        filterPassedArray.add(carrierKey);
                        webNamePassedArray.put(carrierKey, carrierKey);
                        carriersValue.put(carrierKey, true);
                    }
                }
            }
        }
    }
    /**
     * Keys stations by name, so the first StationItem seen for a name is kept. Arrivals go into
     * filterPassedArray and departures into departurePassedArray.
     */
    private static void setStationFiltersParams(HashMap<Integer, ? extends SearchResultsItemClass> mainResults,
                                                HashMap<String, ApiGetRoutes.StationItem> filterPassedArray,
                                                HashMap<String, ApiGetRoutes.StationItem> departurePassedArray)
    {
        for (int i = 0; i < mainResults.size(); i++)
        {
            SearchResultsItemClass mainItem = mainResults.get(i);
            if (mainItem != null && mainItem.getArrivals() != null) {
                for (ApiGetRoutes.StationItem station : mainItem.getArrivals()) {
                    if (filterPassedArray.get(station.getStationName()) == null) {
                        filterPassedArray.put(station.getStationName(), station);
                    }
                }
            }
            if (mainItem != null && mainItem.getDepartures() != null) {
                for (ApiGetRoutes.StationItem station : mainItem.getDepartures()) {
                    if (departurePassedArray.get(station.getStationName()) == null) {
                        departurePassedArray.put(station.getStationName(), station);
                    }
                }
            }
        }
    }

    /**
     * Collects each distinct service in first-seen order. Its display name comes from the string
     * dictionary when the key is known, otherwise the raw key is used. Services start unticked,
     * which matches getPostFilteredIdArray requiring only ticked ones, so by default none excludes
     * a result.
     */
    private static void setServicesFiltersParams(Context context, HashMap<Integer, ? extends SearchResultsItemClass> mainResults, ArrayList<String> filterPassedArray, HashMap<String, String> webNamePassedArray, HashMap<String, Boolean> servicesValue)
    {
        HashMap<String, String> servicesOnBoardDictionary = getTextServicesDictionary(context);

        for (int i = 0; i < mainResults.size(); i++)
            for (String servicesOnBoardKey : mainResults.get(i).getTransfers().getServicesOnBoardArray())
            {
                if (!filterPassedArray.contains(servicesOnBoardKey))
                {
                    filterPassedArray.add(servicesOnBoardKey);
                    if (servicesOnBoardDictionary.containsKey(servicesOnBoardKey))
                        webNamePassedArray.put(servicesOnBoardKey, servicesOnBoardDictionary.get(servicesOnBoardKey));
                    else
                        webNamePassedArray.put(servicesOnBoardKey, servicesOnBoardKey);
                    servicesValue.put(servicesOnBoardKey, false);
                }
            }
    }

    /**
     * Builds a new map on each call, mapping known service keys to their localised resource
     * strings.
     */
    private static HashMap<String, String> getTextServicesDictionary(Context context)
    {
        HashMap<String, String> textServicesDictionary = new HashMap<>();
        textServicesDictionary.put("wifi", context.getString(R.string.services_wifi));
        textServicesDictionary.put("220v", context.getString(R.string.services_220v));
        textServicesDictionary.put("conditioner", context.getString(R.string.services_conditioner));
        textServicesDictionary.put("coffee", context.getString(R.string.services_coffee));
        textServicesDictionary.put("food", context.getString(R.string.services_food));
        textServicesDictionary.put("music", context.getString(R.string.services_music));
        textServicesDictionary.put("sms_ticket", context.getString(R.string.services_sms_ticket));
        textServicesDictionary.put("wc", context.getString(R.string.services_wc));
        textServicesDictionary.put("1_baggage_free", context.getString(R.string.services_1_baggage_free));
        textServicesDictionary.put("tv", context.getString(R.string.services_tv));
        return textServicesDictionary;
    }

    /**
     * The map must be non-empty and keyed 0 to size-1, because every helper reads keys in that
     * range and the currency is taken from key 0. Each option's activation copies its existence,
     * so every available option starts switched on. Combined with the full price and hour ranges,
     * the initial settings filter no result out.
     */
    static SearchFilterParamsClass getInitialFiltersParams(Context context, HashMap<Integer, SearchResultsItemClass> mainResults)
    {
        ArrayList<Integer> prices = getMinMaxPrices(mainResults);
        String currency = mainResults.get(0).getStartPrice().getCurrency();

        Boolean[] transportExistential = getTransportExistence(mainResults);
        Boolean[] transferExistential = getTransferExistence(mainResults);
        Boolean[] luggageExistential = getLuggageExistence(mainResults);

        ArrayList<String> sortedArray = new ArrayList<>();
        HashMap<String, String> webNamePassedArray = new HashMap<>();
        HashMap<String, Boolean> servicesValue = new HashMap<>();
        setServicesFiltersParams(context, mainResults, sortedArray, webNamePassedArray, servicesValue);

        ArrayList<String> filterPassedArray = new ArrayList<>();
        HashMap<String, String> filterNamePassedArray = new HashMap<>();
        HashMap<String, Boolean> carriersValue = new HashMap<>();
        setCarriersFiltersParams(mainResults, filterPassedArray, filterNamePassedArray, carriersValue);

        HashMap<String, ApiGetRoutes.StationItem> arrivalStation = new HashMap<>();
        HashMap<String, ApiGetRoutes.StationItem> departureStation = new HashMap<>();
        setStationFiltersParams(mainResults, arrivalStation, departureStation);

        //set up priceMin and priceMax
        int initialMinPrice = prices.get(0);
        int initialMaxPrice = prices.get(1);

        // Hour values start at 0 and the maxima are 24. Because getHourOfDay never exceeds 23, a
        // maximum of 24 admits every hour.
        int departureStartTime = 0;
        int departureEndTime = 0;
        int departureMaxHour = 24;
        int desiredDepartureMaxHour = 24;

        int arrivalStartTime = 0;
        int arrivalEndTime = 0;
        int arrivalMaxHour = 24;
        int desiredArrivalMaxHour = 24;

        // Each Existence/Activation pair starts equal, so an option is on exactly when at least
        // one result can use it.
        boolean busPassedExistence = transportExistential[0];
        boolean busPassedActivation = transportExistential[0];

        boolean trainPassedExistence = transportExistential[1];
        boolean trainPassedActivation = transportExistential[1];

        boolean planePassedExistence = transportExistential[2];
        boolean planePassedActivation = transportExistential[2];

        boolean directPassedExistence = transferExistential[0];
        boolean directPassedActivation = transferExistential[0];

        boolean transferPassedExistence = transferExistential[1];
        boolean transferPassedActivation = transferExistential[1];

        boolean withLuggagePassedExistence = luggageExistential[0];
        boolean withLuggagePassedActivation = luggageExistential[0];

        boolean withoutLuggagePassedExistence = luggageExistential[1];
        boolean withoutLuggagePassedActivation = luggageExistential[1];

        // Both values start at zero.
        int timeDepMin = 0;
        int timeDepMax = 0;

        // Arguments are positional. The min and max prices are passed twice, once as the initial
        // bounds and once as the current selection.
        return new SearchFilterParamsClass(
            currency, initialMinPrice, initialMaxPrice,
            prices.get(0), prices.get(1), departureStartTime, departureEndTime,
            departureMaxHour, desiredDepartureMaxHour, arrivalStartTime, arrivalEndTime, arrivalMaxHour,
            desiredArrivalMaxHour, busPassedExistence, busPassedActivation, trainPassedExistence, trainPassedActivation, planePassedExistence,
            planePassedActivation, directPassedExistence, directPassedActivation, transferPassedExistence, transferPassedActivation,
            withLuggagePassedExistence, withLuggagePassedActivation, withoutLuggagePassedExistence, withoutLuggagePassedActivation, sortedArray,
            webNamePassedArray, servicesValue, filterPassedArray, filterNamePassedArray, carriersValue, arrivalStation, departureStation,
            timeDepMin, timeDepMax
        );
    }

    /**
     * Whole-day hour bounds, equal to the defaults used in getInitialFiltersParams; 24 works as an
     * inclusive maximum because hour-of-day stops at 23.
     */
    public static final int START_HOUR = 0;
    public static final int END_HOUR = 24;
}
