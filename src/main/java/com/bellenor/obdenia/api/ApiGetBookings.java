/*
 * Holds booking data as plain Serializable value objects. Each BookingResponseItem is one order
 * with its price, bonus and status strings plus a list of BookingResponseRoute legs. All values
 * are kept as unparsed strings exactly as passed in, and every field has a public getter and
 * setter. Nothing here validates or converts data.
 */
package com.bellenor.obdenia.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no state and serves only as the enclosing type for the two nested holders.
 */
public class ApiGetBookings {

    public ApiGetBookings(){
    }

    /**
     * Serializes together with its routes, since BookingResponseRoute is Serializable as well and
     * the list is an ArrayList.
     */
    public static class BookingResponseItem implements Serializable {

        /**
         * Fields are package-private, so code in com.bellenor.obdenia.api can read and write them
         * directly without going through the setters.
         */
        String order_id;
        String security;
        String status;
        String bookingDateTime;
        String startTripDate;
        String reservation_until;
        String price;
        String currency;
        String bonus_eur;
        String bonus_eur_pay;
        ArrayList<BookingResponseRoute> routes;

        public String getStartTripDate()
        {
            return startTripDate;
        }

        public void setStartTripDate(String startTripDate)
        {
            this.startTripDate = startTripDate;
        }

        /**
         * Argument order differs from field order: startTripDate comes last, after routes, so
         * callers must pass it in that position. The routes list is stored by reference, not
         * copied.
         */
        public BookingResponseItem(String order_id, String security, String status, String bookingDateTime, String reservation_until, String price, String currency, String bonus_eur, String bonus_eur_pay, ArrayList<BookingResponseRoute> routes, String startTripDate)
        {
            this.order_id = order_id;
            this.security = security;
            this.status = status;
            this.bookingDateTime = bookingDateTime;
            this.reservation_until = reservation_until;
            this.price = price;
            this.currency = currency;
            this.bonus_eur = bonus_eur;
            this.bonus_eur_pay = bonus_eur_pay;
            this.routes = routes;
            this.startTripDate = startTripDate;
        }

        public String getOrder_id()
        {
            return order_id;
        }

        public void setOrder_id(String order_id)
        {
            this.order_id = order_id;
        }

        public String getSecurity()
        {
            return security;
        }

        public void setSecurity(String security)
        {
            this.security = security;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public String getBookingDateTime()
        {
            return bookingDateTime;
        }

        public void setBookingDateTime(String bookingDateTime)
        {
            this.bookingDateTime = bookingDateTime;
        }

        /**
         * Only this getter turns null into an empty string; the other getters return null for a
         * field that was never set.
         */
        public String getReservation_until()
        {
            return reservation_until == null ? "" : reservation_until;
        }

        public void setReservation_until(String reservation_until)
        {
            this.reservation_until = reservation_until;
        }

        public String getPrice()
        {
            return price;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public String getCurrency()
        {
            return currency;
        }

        public void setCurrency(String currency)
        {
            this.currency = currency;
        }

        public String getBonus_eur()
        {
            return bonus_eur;
        }

        public void setBonus_eur(String bonus_eur)
        {
            this.bonus_eur = bonus_eur;
        }

        public String getBonus_eur_pay()
        {
            return bonus_eur_pay;
        }

        public void setBonus_eur_pay(String bonus_eur_pay)
        {
            this.bonus_eur_pay = bonus_eur_pay;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this item.
         */
        public ArrayList<BookingResponseRoute> getRoutes()
        {
            return routes;
        }

        public void setRoutes(ArrayList<BookingResponseRoute> routes)
        {
            this.routes = routes;
        }
    }

    /**
     * One leg of a booking: the transport string, route name, start and end points, and departure
     * and arrival date and time, each kept as a separate string.
     */
    public static class BookingResponseRoute implements Serializable {
        String trans;
        String route_name;
        String point_from;
        String point_to;
        String date_from;
        String time_from;
        String date_to;
        String time_to;

        /**
         * Parameters follow field order; dates and times are stored as given, with no parsing or
         * checking.
         */
        public BookingResponseRoute(String trans, String route_name, String point_from, String point_to, String date_from, String time_from, String date_to, String time_to)
        {
            this.trans = trans;
            this.route_name = route_name;
            this.point_from = point_from;
            this.point_to = point_to;
            this.date_from = date_from;
            this.time_from = time_from;
            this.date_to = date_to;
            this.time_to = time_to;
        }

        public String getTrans()
        {
            return trans;
        }

        public void setTrans(String trans)
        {
            this.trans = trans;
        }

        public String getRoute_name()
        {
            return route_name;
        }

        public void setRoute_name(String route_name)
        {
            this.route_name = route_name;
        }

        public String getPoint_from()
        {
            return point_from;
        }

        public void setPoint_from(String point_from)
        {
            this.point_from = point_from;
        }

        public String getPoint_to()
        {
            return point_to;
        }

        public void setPoint_to(String point_to)
        {
            this.point_to = point_to;
        }

        public String getDate_from()
        {
            return date_from;
        }

        public void setDate_from(String date_from)
        {
            this.date_from = date_from;
        }

        public String getTime_from()
        {
            return time_from;
        }

        public void setTime_from(String time_from)
        {
            this.time_from = time_from;
        }

        public String getDate_to()
        {
            return date_to;
        }

        public void setDate_to(String date_to)
        {
            this.date_to = date_to;
        }

        public String getTime_to()
        {
            return time_to;
        }

        public void setTime_to(String time_to)
        {
            this.time_to = time_to;
        }
    }
}
