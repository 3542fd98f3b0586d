/*
 * Holds an order's id, security value, total price, trips, status, reservation and booking dates
 * and two bonus strings, and moves it between components through the project's ApiParcelable
 * mechanism. CREATOR rebuilds an instance through the stream constructor, which must read fields
 * in exactly the order save writes them. Instances sort by the time they were first created.
 */
package com.bellenor.obdenia.activity.orders;

import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;

public class OrderInfo extends ApiBase.ApiParcelable implements Comparable<OrderInfo> {
    public static final ApiBase.ApiCreator<OrderInfo> CREATOR = new ApiBase.ApiCreator<OrderInfo>() {
        @Override
        public OrderInfo create(ApiDataIO.ApiDataInput in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    private final String orderId;
    private final String security;
    private final ApiGetRoutes.ApiPrice priceTotal;
    /**
     * Creation time in milliseconds; kept through save and the stream constructor, so a restored
     * copy sorts at its original place. Only compareTo reads it.
     */
    private final long timeStamp;
    final ImmutableList<ApiTrips.ApiTrip> trips;
    DateTime reservedUntil;
    DateTime bookingDate;
    String bonus_eur;
    String bonus_eur_pay;
    private String status;

    /**
     * True when the first trip's departure time is earlier than now; an empty trip list gives
     * false. Only the first trip is checked, so later trips do not affect the result.
     */
    public boolean isDatePastDue() {
        boolean expired = false;
        if (!trips.isEmpty())
            expired = trips.get(0).getStopFrom().getDateTime().isBefore(System.currentTimeMillis());
        return expired;
    }

    public DateTime getReservedUntil() {
        return reservedUntil;
    }

    public void setReservedUntil(DateTime reservedUntil) {
        this.reservedUntil = reservedUntil;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public DateTime getBookingDate() {
        return bookingDate;
    }

    public String getBonus_eur() {
        return bonus_eur;
    }

    public String getBonus_eur_pay() {
        return bonus_eur_pay;
    }

    /**
     * Stamps timeStamp with the current time, so orders built later compare as greater.
     */
    public OrderInfo(String orderId, String security, ApiGetRoutes.ApiPrice priceTotal, ImmutableList<ApiTrips.ApiTrip> trips, String status, DateTime reservedUntil, DateTime BookingDate, String bonus_eur, String bonus_eur_pay) {
        this.orderId = orderId;
        this.security = security;
        this.priceTotal = priceTotal;
        this.trips = trips;
        this.timeStamp = System.currentTimeMillis();
        this.status = status;
        this.reservedUntil = reservedUntil;
        this.bookingDate = BookingDate;
        this.bonus_eur = bonus_eur;
        this.bonus_eur_pay = bonus_eur_pay;
    }

    /**
     * Read order must match save field for field; a mismatch shifts every later value.
     */
    OrderInfo(ApiDataIO.ApiDataInput in) {
        this.orderId = in.readString();
        this.security = in.readString();
        this.priceTotal = in.readObject(ApiGetRoutes.ApiPrice.CREATOR);
        this.trips = in.readImmutableList(ApiTrips.ApiTrip.CREATOR);
        this.timeStamp = in.readLong();
        this.status = in.readString();
        this.reservedUntil = in.readDateTime();
        this.bookingDate = in.readDateTime();
        this.bonus_eur = in.readString();
        this.bonus_eur_pay = in.readString();
    }

    @Override
    public void save(ApiDataIO.ApiDataOutput out, int flags) {
        out.write(orderId);
        out.write(security);
        out.write(priceTotal, flags);
        out.write(trips, flags);
        out.write(timeStamp);
        out.write(status);
        out.write(reservedUntil);
        out.write(bookingDate);
        out.write(bonus_eur);
        out.write(bonus_eur_pay);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSecurity() {
        return security;
    }

    public ApiGetRoutes.ApiPrice getPriceTotal() {
        return priceTotal;
    }

    public ImmutableList<ApiTrips.ApiTrip> getTrips() {
        return trips;
    }

    @Override
    public int compareTo(OrderInfo other) {
        // Ascending by creation time: an order created earlier compares as less.
        return Long.compare(timeStamp, other.timeStamp);
    }
}
