/*
 * Turns the client's bookings from the server into OrderInfo objects and holds them in a map keyed
 * by order id, replacing the whole set on each response. generateOrdersFromResponseNew fills the
 * map and generateOrderInfos hands out a sorted immutable copy. Both lock the instance, so a
 * reader never sees a half-filled map. Each booking route becomes a minimal trip that carries only
 * names, times and transport.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetBookings;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The logged-in client's orders as the server lists them (get_client bookings), kept in memory by
 * order id for the orders screen, which merges them with the local ones.
 */
public class ServerOrdersDb {

    /**
     * A later booking with an order id already present replaces the earlier one.
     */
    private final HashMap<String, OrderInfo> orderInfos = new HashMap<String, OrderInfo>();

    public ServerOrdersDb(GlobalContext ctx) {
    }

    public synchronized void generateOrdersFromResponseNew(Context context, List<ApiGetBookings.BookingResponseItem> bookings) {
        // Cleared first, so a null list leaves no orders rather than the previous ones.
        orderInfos.clear();
        if (bookings == null) return;
        for (ApiGetBookings.BookingResponseItem b : bookings) {
            if (TextUtils.isEmpty(b.getOrder_id())) continue;
            ImmutableList.Builder<ApiTrips.ApiTrip> trips = ImmutableList.builder();
            if (b.getRoutes() != null) {
                for (ApiGetBookings.BookingResponseRoute r : b.getRoutes()) trips.add(trip(r));
            }
            ApiGetRoutes.ApiPrice price = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(b.getPrice()), b.getCurrency());
            DateTime booked = stamp(b.getBookingDateTime());
            // When the booking time is missing or has no space, the order is stamped with the
            // current time.
            orderInfos.put(b.getOrder_id(), new OrderInfo(b.getOrder_id(), b.getSecurity(), price, trips.build(), b.getStatus(),
                    stamp(b.getReservation_until()), booked == null ? DateTime.now() : booked, b.getBonus_eur(), b.getBonus_eur_pay()));
        }
    }

    /**
     * Sorted by OrderInfo's natural order, reversed when the flag is set.
     */
    public synchronized ImmutableList<OrderInfo> generateOrderInfos(boolean dateOfCreateReversed) {
        // Copied under the lock, so sorting never touches the map and the returned list stays
        // fixed after later responses.
        ArrayList<OrderInfo> list = new ArrayList<OrderInfo>(orderInfos.values());
        if (dateOfCreateReversed) {
            Collections.sort(list, Collections.reverseOrder());
        } else {
            Collections.sort(list);
        }
        return ImmutableList.copyOf(list);
    }

    private static ApiTrips.ApiTrip trip(ApiGetBookings.BookingResponseRoute r) {
        DateTime dep = ApiUtils.getDateTime(true, r.getDate_from(), r.getTime_from());
        DateTime arr = ApiUtils.getDateTime(true, r.getDate_to(), r.getTime_to());
        // A booking route carries only names, dates and times, so the stop ids and extra texts are
        // empty and the location is LocPoint.INVALID.
        ApiTrips.ApiTripStop from = new ApiTrips.ApiTripStop(dep, dep, new ApiPlaces.ApiCommonStopId(""), r.getPoint_from(), "", LocPoint.INVALID, "");
        ApiTrips.ApiTripStop to = new ApiTrips.ApiTripStop(dep, arr, new ApiPlaces.ApiCommonStopId(""), r.getPoint_to(), "", LocPoint.INVALID, "");
        return new ApiTrips.ApiTrip(ApiEnums.ApiTrans.getItemByIdOrDefault(r.getTrans()), "", "", r.getRoute_name(), "", "",
                from, to, "", ApiUtils.getDuration(""), ImmutableList.of(),
                TimeAndDistanceUtils.isEmptyStringDate(dep.toString("dd.MM.YYYY")));
    }

    /** "yyyy-MM-dd HH:mm:ss" as the server writes it; null when empty. */
    private static DateTime stamp(String s) {
        if (TextUtils.isEmpty(s) || !s.contains(" ")) return null;
        // Split at the first space only, so any further spaces stay in the time part handed to
        // getDateTime.
        String[] parts = s.split(" ", 2);
        return ApiUtils.getDateTime(true, parts[0], parts[1]);
    }
}
