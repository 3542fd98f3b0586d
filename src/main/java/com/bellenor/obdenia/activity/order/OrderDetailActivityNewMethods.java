/*
 * Turns one route of a booked order into the same SearchResultsItemClass model that the search
 * results list uses, so the order details screen can reuse the search adapter's view binders.
 * createChosenItem picks a route by position and reads its trip times, duration, open-date and
 * baggage data. It fills prices and alerts with fixed placeholder values and gets the transfers
 * block from getTransfers, which walks the route's change routes. setFirstLayerView then draws
 * that item into an existing row view.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bellenor.obdenia.activity.search.SearchResultAdapterMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class OrderDetailActivityNewMethods
{


    /**
     * The result depends on the trip transport and the change routes. With no change routes, or
     * with a trip transport other than BUS or TRAIN, it holds one transport entry, a count of 1
     * and no TransferItem. For BUS or TRAIN trips, each change route adds one transport entry and
     * each adjacent pair adds one TransferItem. For example, three change routes give three
     * transports, two TransferItems and cntTransfers 2.
     */
    public static SearchResultsItemClass.SearchResultsItemTransfersClass getTransfers(ApiGetOrder.ApiOrderRoute apiOrderRoute)
    {
        apiOrderRoute.getTrip().getTrans();
        ArrayList<ApiEnums.ApiTrans> transList = new ArrayList<>();
        ArrayList<ApiEnums.ApiTrans> mainTransList = new ArrayList<>();
        ArrayList<String> carrierList = new ArrayList<>();
        ArrayList<String> carrierICAOList = new ArrayList<>();
        ArrayList<TransferItem> transfersList = new ArrayList<>();
        ArrayList<String> iconList = new ArrayList<>();
        ArrayList<String> alertList = new ArrayList<>();
        String name = apiOrderRoute.getTrip().getStopFrom().getNamePrimary();
        String stationName = apiOrderRoute.getTrip().getStopFrom().getStation();
        String name2 = apiOrderRoute.getTrip().getStopTo().getNamePrimary();
        String stationName2 = apiOrderRoute.getTrip().getStopTo().getStation();
        // cancelHoursInfo and alertList are never filled, so the result always carries them as
        // empty lists.
        ArrayList<ImmutableList<ApiGetRoutes.ApiCancelHoursInfo>> cancelHoursInfo = new ArrayList<>();
        boolean isChangeRoutesUnknown = apiOrderRoute.isChangeRoutesUnknown();
        int cntTransfers = 0;

        // The carrier, main transport and carrier code lists each get exactly one trip-level
        // entry, whatever the number of change routes; iconList gets one empty string beside it.
        carrierList.add(apiOrderRoute.getTrip().getCarrier());
        mainTransList.add(apiOrderRoute.getTrip().getTrans());


        carrierICAOList.add(apiOrderRoute.getTrip().getCarrierCode());
        iconList.add("");

        // A route with no change routes is a single direct leg, counted as 1.
        if (apiOrderRoute.getChangeRoutes().isEmpty())
        {
            cntTransfers = 0;
            transList.add(apiOrderRoute.getTrip().getTrans());

            cntTransfers++;
        }
        else if (apiOrderRoute.getTrip().getTrans() == ApiEnums.ApiTrans.BUS)
        {
            for (int i = 0; i < apiOrderRoute.getChangeRoutes().size(); i++)
            {
                ApiGetRoutes.ChangeRoute changeRoute = apiOrderRoute.getChangeRoutes().get(i);
                // Only the exact strings "bus" and "train" map to their enum values; any other
                // value maps to AIR, including null, which Objects.equals compares without
                // throwing.
                if (Objects.equals(changeRoute.getTrans(), "bus"))
                {
                    transList.add(ApiEnums.ApiTrans.BUS);
                }
                else if (Objects.equals(changeRoute.getTrans(), "train"))
                {
                    transList.add(ApiEnums.ApiTrans.TRAIN);
                }
                else
                {
                    transList.add(ApiEnums.ApiTrans.AIR);
                }
                // A transfer exists only between two legs, so the first leg is skipped and each
                // later leg is paired with the one before it. The wait runs from the previous
                // leg's arrival to this leg's departure; for example, arriving 10:00 and leaving
                // 11:30 gives a 90-minute Duration.
                if (i > 0)
                {
                    ApiGetRoutes.ChangeRoute changeRoutePrev = apiOrderRoute.getChangeRoutes().get(i - 1);
                    DateTime dateBefore = changeRoutePrev.getDateTo();
                    DateTime dateAfter = changeRoute.getDateFrom();
                    Duration duration = new Duration(dateBefore, dateAfter);
                    transfersList.add(
                            new TransferItem(
                                changeRoutePrev.getPointTo(),
                                changeRoutePrev.getStationTo(),
                                dateBefore,
                                changeRoute.getPointFrom(),
                                changeRoute.getStationFrom(),
                                dateAfter, duration,
                                changeRoute.getChangeType(),
                                changeRoute.getChangeStations(),
                                changeRoute.getChangeDuration())
                    );
                    cntTransfers++;
                }
            }
        }
        else if (apiOrderRoute.getTrip().getTrans() == ApiEnums.ApiTrans.TRAIN)
        {
            // Same per-leg transport mapping and pairing as the BUS branch, applied to TRAIN
            // trips.
            for (int i = 0; i < apiOrderRoute.getChangeRoutes().size(); i++)
            {
                ApiGetRoutes.ChangeRoute changeRoute = apiOrderRoute.getChangeRoutes().get(i);
                if (Objects.equals(changeRoute.getTrans(), "bus"))
                {
                    transList.add(ApiEnums.ApiTrans.BUS);
                }
                else if (Objects.equals(changeRoute.getTrans(), "train"))
                {
                    transList.add(ApiEnums.ApiTrans.TRAIN);
                }
                else
                {
                    transList.add(ApiEnums.ApiTrans.AIR);
                }
                if (i > 0)
                {
                    ApiGetRoutes.ChangeRoute changeRoutePrev = apiOrderRoute.getChangeRoutes().get(i - 1);
                    DateTime dateBefore = changeRoutePrev.getDateTo();
                    DateTime dateAfter = changeRoute.getDateFrom();
                    Duration duration = new Duration(dateBefore, dateAfter);

                    transfersList.add(new TransferItem(changeRoutePrev.getPointTo(), changeRoutePrev.getStationTo(),
                            dateBefore,
                            changeRoute.getPointFrom(), changeRoute.getStationFrom(),
                            dateAfter, duration, changeRoute.getChangeType(), changeRoute.getChangeStations(), changeRoute.getChangeDuration()));
                    cntTransfers++;
                }
            }
        }
        else
        {
            // Any other trip transport ignores its change routes and is reported like a direct
            // route: one transport entry, count 1.
            cntTransfers = 0;
            transList.add(apiOrderRoute.getTrip().getTrans());

            cntTransfers++;
        }


        // Departure and arrival names come from the trip's own stops, not from the first and last
        // change routes.
        return new SearchResultsItemClass.SearchResultsItemTransfersClass(isChangeRoutesUnknown,
                cntTransfers, transList,
                mainTransList,
                carrierList,
                carrierICAOList,
                carrierICAOList, iconList,
                transfersList,
                name, stationName,
                name2, stationName2,
                cancelHoursInfo, alertList);

    }

    /**
     * position indexes order.getRoutes(), so it must be a valid route index. Departure time is the
     * from-stop's base date and arrival is the to-stop's date time. Alerts are all false with
     * "NONE", and the promo kind is the one for no recommendation flags set.
     */
    public static SearchResultsItemClass createChosenItem(ApiGetOrder.ApiOrder order, int position)
    {
        ApiGetOrder.ApiOrderRoute apiOrderRoute = order.getRoutes().get(position);

        ApiTrips.ApiTrip apiTrip = apiOrderRoute.getTrip();
        ApiEnums.ApiTrans trans = apiTrip.getTrans();
        DateTime dateTimeFrom = apiTrip.getStopFrom().getBaseDate();
        Duration duration = apiTrip.getDuration();
        DateTime dateTimeTo = apiTrip.getStopTo().getDateTime();
        SearchResultsItemClass.SearchResultsItemAlertsClass alerts = new SearchResultsItemClass.SearchResultsItemAlertsClass(false, false, false,
                "", false, false, false, "NONE");
        SearchResultsItemClass.SearchResultsItemTransfersClass transfers = getTransfers(apiOrderRoute);
        int promoKind = SearchResultsItemClass.getRecommendPromoConst(false, false, false);
        // One zero-amount "RUB" price object is shared by the min, by and total price fields.
        ApiGetRoutes.ApiPrice apiPriceBy = new ApiGetRoutes.ApiPrice(0, "RUB");
        ApiGetRoutes.ApiPrice apiPriceMin = apiPriceBy;
        ApiGetRoutes.ApiPrice apiPriceTotal = apiPriceBy;
        boolean isOpenDate = apiTrip.isOpenDate();
        String dayOpen = apiTrip.getDayOpen();

        // Baggage is true only for a non-empty value other than "NONE": null or "" gives false,
        // "NONE" gives false, "20kg" gives true.
        boolean baggage = !TextUtils.isEmpty(apiTrip.getBaggage()) && !Objects.equals(apiTrip.getBaggage(), "NONE");

        return new SearchResultsItemClass(trans, dateTimeFrom, dateTimeTo, duration, 0, alerts, promoKind, apiPriceMin,
                apiPriceBy, apiPriceTotal, transfers, false, isOpenDate, dayOpen, baggage, null, null, null, null);
    }




    /**
     * Runs the search adapter's header, time line and transfer icon binders over the item from
     * createChosenItem, in that order, on an already inflated view.
     */
    public static void setFirstLayerView(Context context, View view, SearchResultsItemClass item)
    {
        SearchResultAdapterMethods.setItemHeader(context, view, item);

        SearchResultAdapterMethods.setItemTimeLines(context, view, item, true);

        SearchResultAdapterMethods.setTransfersIcons(context, view, item, false);

    }
}
