/*
 * Turns a server order response (OrderResponse) into a tree of client-side models: an order, its
 * routes, each route's passengers and ticket, and the order's payment systems with their pay
 * variants. Each model has two constructors, one that maps the response object and one that reads
 * the stream written by its own save method. So ApiOrder(OrderResponse) builds the whole tree, and
 * ApiOrder.save writes it recursively by passing flags to each nested object and list. Every
 * stream constructor must read fields in the same order that save writes them. Two static helpers
 * scan an order's routes for trips marked with an open date.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiEnums.ApiDocType;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiGetRoutes.ChangeRoute;
import com.bellenor.obdenia.api.ApiTrips.ApiTrip;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;

public class ApiGetOrder {

    /**
     * Collects, in route order, the routes whose trip reports an open date into a new list; an
     * order with no routes yields an empty list. mOrder must not be null, since its routes are
     * read straight away.
     */
    public static ArrayList<ApiOrderRoute> getRoutesWithOpenDate(ApiOrder mOrder) {
        ArrayList<ApiOrderRoute> output = new ArrayList<>();
        for (ApiOrderRoute or : mOrder.getRoutes()) {
            if (or.getTrip().isOpenDate()) {
                output.add(or);
            }
        }
        return output;
    }
    /**
     * Applies the same open-date test as getRoutesWithOpenDate but returns at the first match, so
     * it is true exactly when that method's result would be non-empty.
     */
    public static boolean isAnyWithOpenDate(ApiOrder mOrder) {
        for (ApiOrderRoute or : mOrder.getRoutes()) {
            if (or.getTrip().isOpenDate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whole order as shown to the client. Most fields are final; status can be replaced through
     * setStatus, and save writes whatever value status holds at that moment.
     */
    public static class ApiOrder extends ApiParcelable {
        /**
         * Rebuilds an ApiOrder from a stream through the package-private stream constructor, so a
         * caller never needs direct access to that constructor.
         */
        public static final ApiCreator<ApiOrder> CREATOR = new ApiCreator<ApiOrder>() {
            @Override public ApiOrder create(ApiDataInput src) { return new ApiOrder(src); }
            @Override public ApiOrder[] newArray(int size) { return new ApiOrder[size]; }
        };

        /**
         * Known status strings. The constructor copies the server's status as is and does not
         * check it against these values.
         */
        public static final String STATUS_RESERVE_OK = "reserve_ok";
        public static final String STATUS_RESERVE = "reserve";
        public static final String STATUS_BUY = "buy";
        public static final String STATUS_CANCEL = "cancel";
        public static final String STATUS_OPEN = "open";
        public static final String STATUS_CONFIRMATION = "confirmation";

        private final String orderId;
        private final String security;
        private String status;
        private final String url;
        private final ApiPrice price;

        private final String promoValue;
        private final ApiPrice promoDiscount;

        private final ImmutableList<ApiOrderRoute> routes;
        private final DateTime date;
        private final DateTime reservationUntil;
        /**
         * Computed from the device clock when the object is built, unlike reservationUntil, which
         * comes from the server.
         */
        private final DateTime reservationUntilPlusMin;
        /**
         * Kept as the raw string the server sent; the constructor parses it only to derive
         * reservationUntilPlusMin.
         */
        String reservationMinutes;
        private final DateTime dateReservationOk;
        private final String nameReservationOk;
        private final DateTime dateBuy;
        private final String nameBuy;
        private final DateTime dateCancel;
        private final String nameCancel;

        private final String cardNumber;
        private final String email;
        private final String phone;
        private final String phone2;
        private final String info;
        private final ImmutableList<ApiPaySystem> systems;

        public String getSecurity() {
            return security;
        }


        public void setStatus(String status) {
            this.status = status;
        }


        public DateTime getDate() {
            return date;
        }

        /**
         * Maps the response field by field. Optional sections (promocode info, route list,
         * history, client, payment systems) are tested for null so that each field still receives
         * a value.
         */
        public ApiOrder(OrderResponse src) {
            super();

            orderId = src.getOrderId();
            security = src.getSecurity();
            status = src.getStatus();
            url = src.getUrl();

            // A promo counts only when the promocode block and its price are present and the valid
            // flag is exactly "1". Otherwise promoValue is "" and promoDiscount is a zero amount
            // in the order currency, so this constructor never leaves either field null.
            if (src.getPromocodeInfo() != null && src.getPromocodeInfo().getPromocodePrice() != null && Objects.equals(src.getPromocodeInfo().getPromocodeValid(), "1")) {
                promoValue = src.getPromocodeInfo().getPromocodeName();
                promoDiscount = new ApiPrice(ApiUtils.getIntE3(src.getPromocodeInfo().getPromocodePrice()), src.getCurrency());
            } else {
                promoValue = "";
                promoDiscount = new ApiPrice(ApiUtils.getIntE3("0"), src.getCurrency());
            }

            // Uses the same ApiUtils.getIntE3 conversion as the promo amount, so price and
            // promoDiscount are directly comparable within one currency.
            price = new ApiPrice(ApiUtils.getIntE3(src.getPrice()), src.getCurrency());

            ImmutableList.Builder<ApiOrderRoute> routesb = ImmutableList.builder();
            // A missing route list gives an empty immutable list rather than null, which lets the
            // static helpers iterate it without a check.
            if (src.getListRoutes() != null) {
                for (OrderResponse.OrderRoute r : src.getListRoutes()) {
                    routesb.add(new ApiOrderRoute(r));
                }
            }
            routes = routesb.build();

            OrderResponse.OrderHistory history = src.getHistory();
            // When history is absent, null is passed to getAttrDateTimeTicket, and each date field
            // gets whatever that method returns for null.
            date = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDate() : null);
            // Defaults to "0" without history, so the parse below yields 0. Float.parseFloat
            // accepts a fractional string such as "15.5", which the int cast truncates to 15. A
            // null or non-numeric value from history makes the parse throw.
            reservationMinutes = history != null ? history.getReservationUntilMin() : "0";
            int reservationMinutesInt = (int)Float.parseFloat(reservationMinutes);
            reservationUntil = ApiUtils.getAttrDateTimeTicket(history != null ? history.getReservationUntil() : null);
            // Adds the parsed minutes to the current time. For example, "30" read at 10:00 on the
            // device gives 10:30.
            reservationUntilPlusMin = new DateTime().plusMinutes(reservationMinutesInt);
            dateReservationOk = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateReservationOk() : null);
            // Name fields default to "" without history, while the matching date fields take the
            // null-input result of getAttrDateTimeTicket.
            nameReservationOk = history != null ? history.getNameReservationOk() : "";
            dateBuy = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateBuy() : null);
            nameBuy = history != null ? history.getNameBuy() : "";
            dateCancel = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateCancel() : null);
            nameCancel = history != null ? history.getNameCancel() : "";

            OrderResponse.OrderClient client = src.getClient();
            // An absent client block sets all five contact strings to "". A present block copies
            // its values as given, including any nulls.
            cardNumber = client != null ? client.getCardNumber() : "";
            email = client != null ? client.getEmail() : "";
            phone = client != null ? client.getPhone() : "";
            phone2 = client != null ? client.getPhone2() : "";
            info = client != null ? client.getInfo() : "";

            ImmutableList.Builder<ApiPaySystem> systemsb = ImmutableList.builder();
            // Each response payment system becomes an ApiPaySystem, which in turn builds its pay
            // variants and card types. A missing list gives an empty list.
            if (src.getListPaymentSystems() != null) {
                for (OrderResponse.PaymentSystem os : src.getListPaymentSystems()) {
                    systemsb.add(new ApiPaySystem(os));
                }
            }
            systems = systemsb.build();
        }

        /**
         * Reads in exactly the order save writes. promoValue, systems and promoDiscount come last
         * in both methods, after the client fields, not in declaration order. A change to either
         * method must be mirrored in the other, or every later field is read from the wrong
         * position.
         */
        ApiOrder(ApiDataInput src) {
            super();

            orderId = src.readString();
            security = src.readString();
            status = src.readString();
            url = src.readString();
            price = src.readObject(ApiPrice.CREATOR);
            routes = src.readImmutableList(ApiOrderRoute.CREATOR);
            date = src.readDateTime();
            reservationUntil = src.readDateTime();
            reservationUntilPlusMin = src.readDateTime();
            reservationMinutes = src.readString();
            dateReservationOk = src.readDateTime();
            nameReservationOk = src.readString();
            dateBuy = src.readDateTime();
            nameBuy = src.readString();
            dateCancel = src.readDateTime();
            nameCancel = src.readString();

            cardNumber = src.readString();
            email = src.readString();
            phone = src.readString();
            phone2 = src.readString();
            info = src.readString();

            promoValue = src.readString();
            systems = src.readImmutableList(ApiPaySystem.CREATOR);
            promoDiscount = src.readObject(ApiPrice.CREATOR);
        }

        /**
         * Nested models and lists receive the same flags so they can save themselves.
         * reservationUntilPlusMin is written as stored and not recomputed, so a read-back object
         * keeps the original deadline.
         */
        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(orderId);
            dest.write(security);
            dest.write(status);
            dest.write(url);
            dest.write(price, flags);
            dest.write(routes, flags);
            dest.write(date);
            dest.write(reservationUntil);
            dest.write(reservationUntilPlusMin);
            dest.write(reservationMinutes);
            dest.write(dateReservationOk);
            dest.write(nameReservationOk);
            dest.write(dateBuy);
            dest.write(nameBuy);
            dest.write(dateCancel);
            dest.write(nameCancel);

            dest.write(cardNumber);
            dest.write(email);
            dest.write(phone);
            dest.write(phone2);
            dest.write(info);

            dest.write(promoValue);
            dest.write(systems, flags);
            dest.write(promoDiscount, flags);
        }

        public String getPromoValue() {
            return promoValue;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public ApiPrice getPrice() {
            return price;
        }

        public ApiPrice getPromoDiscount() {
            return promoDiscount;
        }

        public ImmutableList<ApiOrderRoute> getRoutes() {
            return routes;
        }

        public DateTime getReservationUntil() {
            return reservationUntil;
        }

        public DateTime getReservationUntilPlusMin() { return reservationUntilPlusMin; }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getInfo() {
            return info;
        }

        public ImmutableList<ApiPaySystem> getSystems() {
            return systems;
        }
    }

    /**
     * One leg of the order: its trip, the passengers travelling on it, and the alternative routes
     * it can be changed to.
     */
    public static class ApiOrderRoute extends ApiParcelable {
        public static final ApiCreator<ApiOrderRoute> CREATOR = new ApiCreator<ApiOrderRoute>() {
            @Override public ApiOrderRoute create(ApiDataInput src) { return new ApiOrderRoute(src); }
            @Override public ApiOrderRoute[] newArray(int size) { return new ApiOrderRoute[size]; }
        };

        private final ApiTrip trip;
        private final ImmutableList<ApiOrderPassenger> passengers;
        private final ImmutableList<ChangeRoute> changeRoutes;
        private final boolean changeRoutesUnknown;

        ApiOrderRoute(OrderResponse.OrderRoute src) {
            super();

            // ApiTrip is built from the same route response object, so trip details and passengers
            // come from one source record.
            trip = new ApiTrip(src);

            ImmutableList.Builder<ApiOrderPassenger> passengersb = ImmutableList.builder();
            // Unlike the change-route list, the passenger list is iterated without a null check,
            // so the response must always supply it.
            for (OrderResponse.OrderPassenger op : src.getListPassenger()) {
                passengersb.add(new ApiOrderPassenger(op));
            }
            passengers = passengersb.build();

            ImmutableList.Builder<ChangeRoute> changeRoutesb = ImmutableList.builder();
            if (src.getListChangeRoutes() != null) {
                for (OrderResponse.OrderChangeRoute cr : src.getListChangeRoutes()) {
                    changeRoutesb.add(new ChangeRoute(cr));
                }
            }
            changeRoutes = changeRoutesb.build();

            // True only when the server sends exactly "1"; null or any other value gives false.
            changeRoutesUnknown = Objects.equals(src.getChangeRouteNotInfo(), "1");
        }
        /**
         * Reads trip, passengers, change routes and the flag, in the order save writes them.
         */
        ApiOrderRoute(ApiDataInput src) {
            super();
            trip = src.readObject(ApiTrip.CREATOR);
            passengers = src.readImmutableList(ApiOrderPassenger.CREATOR);
            changeRoutes = src.readImmutableList(ChangeRoute.CREATOR);
            changeRoutesUnknown = src.readBoolean();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(trip, flags);
            dest.write(passengers, flags);
            // Falls back to an empty list, so the stream always holds a list at this position and
            // the reader stays aligned. Both constructors set this field to a list.
            if (changeRoutes != null) dest.write(changeRoutes, flags);
            else dest.write(ImmutableList.of(), flags);
            dest.write(changeRoutesUnknown);
        }

        public ApiTrip getTrip() {
            return trip;
        }

        public ImmutableList<ApiOrderPassenger> getPassengers() {
            return passengers;
        }

        public ImmutableList<ChangeRoute> getChangeRoutes() {
            return changeRoutes;
        }

        public boolean isChangeRoutesUnknown() {
            return changeRoutesUnknown;
        }
    }


    /**
     * One payment option within a payment system: where to go, the text to show, and an icon.
     */
    public static class ApiPayVariant extends ApiParcelable {
        public static final ApiCreator<ApiPayVariant> CREATOR = new ApiCreator<ApiPayVariant>() {
            @Override public ApiPayVariant create(ApiDataInput src) { return new ApiPayVariant(src); }
            @Override public ApiPayVariant[] newArray(int size) { return new ApiPayVariant[size]; }
        };

        private final String url;
        private final String text;
        private String icon;

        public String getIcon() {
            return icon;
        }

        ApiPayVariant(OrderResponse.PaymentSystemOption src) {
            super();
            
            url = src.getUrl();
            // text holds the option's total from the response, not a label.
            text = src.getTotal();
            icon = src.getIcon();
            // Only icon is normalised from null to ""; url and text keep any null the response
            // gives.
            if (icon == null) icon = "";
        }
        ApiPayVariant(ApiDataInput src) {
            super();

            url = src.readString();
            text = src.readString();
            icon = src.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(url);
            dest.write(text);
            dest.write(icon);
        }



        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Payment method offered for the order. It is both stream-saveable and Serializable. iconUrl
     * and payVariants can be replaced through setters, while the other fields are fixed.
     */
    public static class ApiPaySystem extends ApiParcelable implements Serializable {
        public static final ApiCreator<ApiPaySystem> CREATOR = new ApiCreator<ApiPaySystem>() {
            @Override public ApiPaySystem create(ApiDataInput src) { return new ApiPaySystem(src); }
            @Override public ApiPaySystem[] newArray(int size) { return new ApiPaySystem[size]; }
        };

        private final String type;
        private final String title;
        private final String descHtml;
        private String iconUrl;
        private final String url;
        private ImmutableList<ApiPayVariant> payVariants;
        private final ImmutableList<String> cardTypes;
        private final String type_pay;

        public String getType_pay() {
            return type_pay;
        }

        /**
         * Returns a new object that shares the same immutable lists and strings. Calling
         * setIconUrl or setPayVariants on the copy replaces the copy's fields and leaves the
         * original unchanged.
         */
        public ApiPaySystem getCloneOfApyPaySystem() {
            return new ApiPaySystem(this);
        }

        ApiPaySystem(OrderResponse.PaymentSystem src) {
            super();

            type = src.getType();
            title = src.getTitle();
            descHtml = src.getDesc();
            iconUrl = src.getIcon();
            url = src.getUrl();

            ImmutableList.Builder<ApiPayVariant> payVariantsb = ImmutableList.builder();
            if (src.getListPayVariants() != null) {
                for (OrderResponse.PaymentSystemOption sov : src.getListPayVariants()) {
                    payVariantsb.add(new ApiPayVariant(sov));
                }
            }
            payVariants = payVariantsb.build();

            // Flattens every card type's item list into one list in order. For example, types with
            // items [a, b] and [c] give [a, b, c], and the grouping is lost. Each type's inner
            // item list is iterated without a null check.
            ImmutableList.Builder<String> cardTypesb = ImmutableList.builder();
            if (src.getListCardTypes() != null) {
                    for (OrderResponse.CardType cardType : src.getListCardTypes()) {
                        for (String s : cardType.getListItems()) {
                            cardTypesb.add(s);
                        }
                    }
            }
            cardTypes = cardTypesb.build();

            type_pay = src.getTypePay();
        }

        /**
         * Field-by-field copy used by getCloneOfApyPaySystem; list fields are shared, not rebuilt.
         */
        ApiPaySystem(ApiPaySystem src) {
            type = src.type;
            title = src.title;
            descHtml = src.descHtml;
            iconUrl = src.iconUrl;
            url = src.url;
            payVariants = src.payVariants;
            cardTypes = src.cardTypes;
            type_pay = src.type_pay;
        }
        ApiPaySystem(ApiDataInput src) {
            super();
            type = src.readString();
            title = src.readString();
            descHtml = src.readString();
            iconUrl = src.readString();
            url = src.readString();
            payVariants = src.readImmutableList(ApiPayVariant.CREATOR);
            // cardTypes uses the plain string-list pair readStrings and writeStrings rather than a
            // CREATOR-based list.
            cardTypes = src.readStrings();
            type_pay = src.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(type);
            dest.write(title);
            dest.write(descHtml);
            dest.write(iconUrl);
            dest.write(url);
            dest.write(payVariants, flags);
            dest.writeStrings(cardTypes);
            dest.write(type_pay);
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescHtml() {
            return descHtml;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUrl() {
            return url;
        }

        public ImmutableList<ApiPayVariant> getPayVariants() {
            return payVariants;
        }

        public void setPayVariants(ImmutableList<ApiPayVariant> payVariants) {
            this.payVariants = payVariants;
        }

        public ImmutableList<String> getCardTypes() {
            return cardTypes;
        }
    }

    /**
     * Issued ticket for one passenger: id, security value, status, and luggage entries.
     */
    public static class ApiOrderTicket extends ApiParcelable {
        public static final ApiCreator<ApiOrderTicket> CREATOR = new ApiCreator<ApiOrderTicket>() {
            @Override public ApiOrderTicket create(ApiDataInput src) { return new ApiOrderTicket(src); }
            @Override public ApiOrderTicket[] newArray(int size) { return new ApiOrderTicket[size]; }
        };

        private final String ticketId;
        private final String security;
        private final String ticketStatus;
        private final ImmutableList<ApiLuggageInfo> luggage;

        ApiOrderTicket(OrderResponse.OrderTicket src) {
            super();

            ticketId = src.getTicketId();
            security = src.getSecurity();
            ticketStatus = src.getTicketStatus();

            // A missing luggage list leaves an empty list, so getLuggage does not return null for
            // a ticket built from a response.
            ImmutableList.Builder<ApiLuggageInfo> luggageb = new ImmutableList.Builder<>();
            if (src.getLuggage() != null) {
                for (OrderResponse.OrderBaggage l : src.getLuggage()) {
                    luggageb.add(new ApiLuggageInfo(l));
                }
            }

            luggage = luggageb.build();
        }
        ApiOrderTicket(ApiDataInput src) {
            super();
            ticketId = src.readString();
            security = src.readString();
            ticketStatus = src.readString();
            luggage = src.readImmutableList(ApiLuggageInfo.CREATOR);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(ticketId);
            dest.write(security);
            dest.write(ticketStatus);
            // Writes an empty list when luggage is null, so readImmutableList in the stream
            // constructor always finds a list.
            if (luggage != null) dest.write(luggage, flags);
            else dest.write(ImmutableList.of(), flags);
        }

        public String getTicketId() {
            return ticketId;
        }

        public ImmutableList<ApiLuggageInfo> getLuggage() {
            return luggage;
        }
    }

    /**
     * One traveller on a route, with identity document, prices, seat and the ticket issued for
     * that traveller.
     */
    public static class ApiOrderPassenger extends ApiParcelable {
        public static final ApiCreator<ApiOrderPassenger> CREATOR = new ApiCreator<ApiOrderPassenger>() {
            @Override public ApiOrderPassenger create(ApiDataInput src) { return new ApiOrderPassenger(src); }
            @Override public ApiOrderPassenger[] newArray(int size) { return new ApiOrderPassenger[size]; }
        };

        private final String clientId;
        private final String clientName;
        private final String clientSurname;
        private final String clientMiddleName;
        private final DateTime birthDate;
        private final ApiDocType docType;
        private final String docNumber;
        private final DateTime docExpireDate;
        private final String citizenship;
        private final String gender;
        private final ApiPrice price;
        private final ApiPrice priceTrf;
        private final String seat;
        private final String discount;
        private final String changes;
        private final ApiOrderTicket ticket;

        ApiOrderPassenger(OrderResponse.OrderPassenger src) {
            super();

            clientId = src.getClientId();
            clientName = src.getClientName();
            clientSurname = src.getClientSurname();
            clientMiddleName = src.getClientMiddleName();
            // Birth and document expiry dates are parsed with ApiUtils.getDate, which differs from
            // the getAttrDateTimeTicket parser used for order history.
            birthDate = ApiUtils.getDate(src.getBirthDate());
            // The document type arrives as a string. It is converted with ApiUtils.getInt and then
            // looked up with ApiDocType.getItemByIdOrDefault.
            docType = ApiDocType.getItemByIdOrDefault(ApiUtils.getInt(src.getDocType()));
            docNumber = src.getDocNumber();
            docExpireDate = ApiUtils.getDate(src.getDocExpireDate());
            citizenship = src.getCitizenship();
            gender = src.getGender();
            price = new ApiPrice(ApiUtils.getIntE3(src.getPrice()), src.getCurrency());
            // The tariff has its own currency field, so priceTrf and price can be in different
            // currencies.
            priceTrf = new ApiPrice(ApiUtils.getIntE3(src.getTariff()), src.getCurrencyTariff());
            seat = src.getSeat();
            // Discount name and allow-changes value both pass through ApiUtils.getStringNoZero
            // before they are stored.
            discount = ApiUtils.getStringNoZero(src.getDiscountName());
            changes = ApiUtils.getStringNoZero(src.getAllowChanges());
            // The ticket is built without a null check, and the ApiOrderTicket constructor reads
            // from it directly, so each passenger must carry a ticket.
            ticket = new ApiOrderTicket(src.getTicket());
        }
        /**
         * Mirrors save field for field. docType, prices and ticket are read through their own
         * CREATORs because save writes them as nested objects.
         */
        ApiOrderPassenger(ApiDataInput src) {
            super();

            clientId = src.readString();
            clientName = src.readString();
            clientSurname = src.readString();
            clientMiddleName = src.readString();
            birthDate = src.readDateTime();
            docType = src.readObject(ApiDocType.CREATOR);
            docNumber = src.readString();
            docExpireDate = src.readDateTime();
            citizenship = src.readString();
            gender = src.readString();
            price = src.readObject(ApiPrice.CREATOR);
            priceTrf = src.readObject(ApiPrice.CREATOR);
            seat = src.readString();
            discount = src.readString();
            changes = src.readString();
            ticket = src.readObject(ApiOrderTicket.CREATOR);

        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(clientId);
            dest.write(clientName);
            dest.write(clientSurname);
            dest.write(clientMiddleName);
            dest.write(birthDate);
            dest.write(docType, flags);
            dest.write(docNumber);
            dest.write(docExpireDate);
            dest.write(citizenship);
            dest.write(gender);
            dest.write(price, flags);
            dest.write(priceTrf, flags);
            dest.write(seat);
            dest.write(discount);
            dest.write(changes);
            dest.write(ticket, flags);
        }

        public String getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public DateTime getBirthDate() {
            return birthDate;
        }

        public ApiDocType getDocType() {
            return docType;
        }

        public String getDocNumber() {
            return docNumber;
        }

        public DateTime getDocExpireDate() {
            return docExpireDate;
        }

        public String getCitizenship() {
            return citizenship;
        }

        public String getGender() {
            return gender;
        }

        public String getClientSurname() {
            return clientSurname;
        }

        public String getClientMiddleName() {
            return clientMiddleName;
        }

        public ApiPrice getPrice() {
            return price;
        }

        public String getSeat() {
            return seat;
        }

        public String getDiscount() {
            return discount;
        }

        public String getChanges() {
            return changes;
        }

        public ApiOrderTicket getTicket() {
            return ticket;
        }
    }

}
