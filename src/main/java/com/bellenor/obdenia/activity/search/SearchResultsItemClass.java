/*
 * Holds one search-result entry: route dates and duration, bonuses, a recommend/promo/mobile code,
 * three prices, alert flags, transfer details and the departure and arrival station lists. Each
 * entry is built once through the long constructor and then read through getters, and only a few
 * flags can be changed later by setters. Two nested holders keep the alert flags and the per-leg
 * transfer data, and the alerts holder derives its baggage flag from baggageType. The static
 * getRecommendPromoConst turns three booleans into the single code kept in recommendPromo. The
 * outer class and both nested classes implement Serializable.
 */
package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class SearchResultsItemClass implements Serializable {
    // Данные для верхней строки. Они могут отличаться.
    String alertBorderTitle;
    String alertBorderDesc;
    DateTime startDate;
    /**
     * Final with no setter, unlike startDate and duration, which other classes in this package can
     * reassign directly.
     */
    private final DateTime arrivingDate;
    Duration duration;
    float bonusesEur;
    /**
     * Holds one of the codes RECOMMENDATION to RECOMMEND_PROMO_MOBILE, or
     * NO_RECOMMEND_PROMO_MOBILE (-1) when no flag applies; getRecommendPromoConst produces these
     * values.
     */
    private final int recommendPromo;
    // Цены для нижней строки
    private final ApiGetRoutes.ApiPrice startPrice;
    private final ApiGetRoutes.ApiPrice maxPrice;
    private final ApiGetRoutes.ApiPrice oldPrice;

    boolean hasLuggage;
    private final SearchResultsItemAlertsClass alerts;
    private final ApiEnums.ApiTrans transportType;
    private final SearchResultsItemTransfersClass transfers;
    /**
     * Boxed Boolean, so it can be null as well as true or false, and callers that unbox it must
     * check for null first.
     */
    private final Boolean differentPricesForSeats;
    boolean isOpenDate;
    String openDays;
    /**
     * Guava ImmutableList, so a caller of the getters cannot add or remove stations through the
     * returned list.
     */
    private final ImmutableList<ApiGetRoutes.StationItem> departures;
    private final ImmutableList<ApiGetRoutes.StationItem> arrivals;

    public boolean isOpenDate() {
        return isOpenDate;
    }

    public void setOpenDate(boolean openDate) {
        isOpenDate = openDate;
    }

    public boolean isHasLuggage() {
        return hasLuggage;
    }

    public void setHasLuggage(boolean hasLuggage) {
        this.hasLuggage = hasLuggage;
    }

    public String getOpenDays() {
        return openDays;
    }

    public void setOpenDays(String openDays) {
        this.openDays = openDays;
    }

    public Boolean getDifferentPricesForSeats() {
        return differentPricesForSeats;
    }

    public static final String BUS_TRANSPORT_STRING = "bus";
    public static final String TRAIN_TRANSPORT_STRING = "train";
    public static final String BUS_TRAIN_TRANSPORT_STRING = "bus_train";
    public static final String PLANE_TRANSPORT_STRING = "plane";

    /**
     * Integer transport codes cover only bus, train and plane, while the string codes also include
     * the combined bus_train value.
     */
    public static final int BUS_TRANSPORT = 0;
    public static final int TRAIN_TRANSPORT = 1;
    public static final int PLANE_TRANSPORT = 2;

    /**
     * These are distinct codes, not bit flags: RECOMMENDATION | PROMO gives 3, which is MOBILE,
     * not RECOMMEND_PROMO (4). Combine flags through getRecommendPromoConst only.
     */
    public static final int RECOMMENDATION = 1;
    public static final int PROMO = 2;
    public static final int MOBILE = 3;
    public static final int RECOMMEND_PROMO = 4;
    public static final int RECOMMEND_MOBILE = 5;
    public static final int PROMO_MOBILE = 6;
    public static final int RECOMMEND_PROMO_MOBILE = 7;
    public static final int NO_RECOMMEND_PROMO_MOBILE = -1;

    /**
     * Stores every argument by reference, with no null checks and no copies. The parameter order
     * differs from the field order: transportType comes first and the two alert-border strings
     * come last.
     */
    public SearchResultsItemClass(ApiEnums.ApiTrans transportType, DateTime startDate, DateTime arrivingDate,
                                  Duration duration, float bonusesEur, SearchResultsItemAlertsClass alerts, int recommendPromo,
                                  ApiGetRoutes.ApiPrice startPrice, ApiGetRoutes.ApiPrice maxPrice, ApiGetRoutes.ApiPrice oldPrice,
                                  SearchResultsItemTransfersClass transfers, Boolean differentPricesForSeats, boolean isOpenDate, String openDays, boolean hasLuggage,
                                  ImmutableList<ApiGetRoutes.StationItem> departures, ImmutableList<ApiGetRoutes.StationItem> arrivals,
                                  String alertBorderTitle, String alertBorderDesc
    ) {

        this.alertBorderTitle = alertBorderTitle;
        this.alertBorderDesc = alertBorderDesc;
        this.startDate = startDate;
        this.arrivingDate = arrivingDate;
        this.duration = duration;
        this.bonusesEur = bonusesEur;
        this.recommendPromo = recommendPromo;
        this.startPrice = startPrice;
        this.maxPrice = maxPrice;
        this.oldPrice = oldPrice;
        this.hasLuggage = hasLuggage;
        this.alerts = alerts;
        this.transportType = transportType;
        this.transfers = transfers;
        this.differentPricesForSeats = differentPricesForSeats;
        this.isOpenDate = isOpenDate;
        this.openDays = openDays;
        this.departures = departures;
        this.arrivals = arrivals;
    }

    public ImmutableList<ApiGetRoutes.StationItem> getArrivals() {
        return arrivals;
    }

    public ImmutableList<ApiGetRoutes.StationItem> getDepartures() {
        return departures;
    }


    public ApiEnums.ApiTrans getTransportType() {
        return transportType;
    }

    public SearchResultsItemAlertsClass getAlerts() {
        return alerts;
    }

    public SearchResultsItemTransfersClass getTransfers() {
        return transfers;
    }

    public DateTime getArrivingDate() {
        return arrivingDate;
    }

    public ApiGetRoutes.ApiPrice getStartPrice() {
        return startPrice;
    }

    public ApiGetRoutes.ApiPrice getMaxPrice() {
        return maxPrice;
    }

    public ApiGetRoutes.ApiPrice getOldPrice() {
        return oldPrice;
    }

    public int getRecommendPromo() {
        return recommendPromo;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public Duration getDuration() {
        return duration;
    }

    public float getBonusesEur() {
        return bonusesEur;
    }


    /**
     * Tests combinations from the most flags to the fewest, so the three-way case wins before any
     * pair and a pair wins before any single flag. Example: recommendation=true, promo=false,
     * mobile=true fails the first two tests and matches the third, giving RECOMMEND_MOBILE (5).
     * All three false falls through to -1.
     */
    public static int getRecommendPromoConst(boolean recommendation, boolean promo, boolean mobile) {
        return recommendation && promo && mobile
                ? RECOMMEND_PROMO_MOBILE
                : recommendation && promo
                ? RECOMMEND_PROMO
                : recommendation && mobile
                ? RECOMMEND_MOBILE
                : promo && mobile
                ? PROMO_MOBILE
                : recommendation
                ? RECOMMENDATION
                : promo
                ? PROMO
                : mobile
                ? MOBILE
                : NO_RECOMMEND_PROMO_MOBILE;
    }


    /**
     * Per-entry alert flags: border crossing, hand luggage, baggage, boarding on board,
     * non-refundable fare, printout required, exchange text and required documents.
     */
    public static class SearchResultsItemAlertsClass implements Serializable {
        boolean border;

        public boolean isNeedsDocuments() {
            return needsDocuments;
        }

        public boolean isBorder() {
            return border;
        }

        public void setBorder(boolean border) {
            this.border = border;
        }

        boolean handBag; //Ручная кладь
        /**
         * Starts false and becomes true only when baggageType is something other than "NONE";
         * setBaggage can still overwrite it in either direction afterwards.
         */
        boolean baggage = false; //Багаж

        public boolean hasHandBag() {
            return handBag;
        }

        public void setHandBag(boolean handBag) {
            this.handBag = handBag;
        }

        public boolean hasBaggage() {
            return baggage;
        }

        public boolean canOnboard() {
            return onboard;
        }

        boolean onboard; //Прием на борту
        boolean nonRefundable;//Невозвратный тариф
        boolean needsPrinted;//Необходима рапечатка
        String exchangeTicket;//Обмен
        String baggageType;
        /**
         * Set only by the constructor; no setter exists, unlike the other flags.
         */
        private final boolean needsDocuments;

        public void setBaggage(boolean baggage) {
            this.baggage = baggage;
        }

        public String getBaggageType() {
            return baggageType;
        }

        /**
         * Can only turn baggage on. Setting "NONE" after another type leaves baggage true, and a
         * null type throws NullPointerException from equals after the field has already been
         * assigned.
         */
        public void setBaggageType(String baggageType) {
            this.baggageType = baggageType;
            if (!baggageType.equals("NONE")) {
                baggage = true;
            }
        }

        /**
         * Stores the flags as given and then derives baggage from baggageType in the same way as
         * setBaggageType. A null baggageType therefore throws NullPointerException here as well.
         */
        public SearchResultsItemAlertsClass(boolean border, boolean nonRefundable, boolean needsPrinted, String exchangeTicket, boolean needsDocuments, boolean handBag, boolean onboard, String baggageType) {
            this.border = border;
            this.nonRefundable = nonRefundable;
            this.needsPrinted = needsPrinted;
            this.exchangeTicket = exchangeTicket;
            this.needsDocuments = needsDocuments;
            this.handBag = handBag;
            this.onboard = onboard;
            this.baggageType = baggageType;
            if (!baggageType.equals("NONE")) {
                baggage = true;
            }
        }

        public boolean isNonRefundable() {
            return nonRefundable;
        }

        public boolean isNeedsPrinted() {
            return needsPrinted;
        }

        public String getExchangeTicket() {
            return exchangeTicket;
        }
    }

    /**
     * Transfer details of one entry, kept as parallel lists of transport types, carriers, carrier
     * ids, codes, ratings, legs, cancellation-hour info and on-board services.
     */
    public static class SearchResultsItemTransfersClass implements Serializable {
        final boolean changeNotInfo;
        /**
         * Stored as passed in and not computed from the sizes of the lists.
         */
        int amountOfTransfers;
        ArrayList<ApiEnums.ApiTrans> transportTypesArray;
        ArrayList<ApiEnums.ApiTrans> transportCarrierTypesArray;
        ArrayList<String> carriersArray;
        ArrayList<String> carrierIdsArray;
        ArrayList<String> carriersCodeArray;
        /**
         * Public and mutable, so it can be read or replaced directly as well as through its
         * getter.
         */
        public ArrayList<ImmutableList<ApiGetRoutes.ApiCancelHoursInfo>> cancelHoursInfoArrayList;

        public ArrayList<String> getCarriersRatingArray() {
            return carriersRatingArray;
        }

        private final ArrayList<String> carriersRatingArray;
        /**
         * Public field not set by the constructor, so it starts false on each new instance.
         */
        public boolean isExpanded;
        ArrayList<TransferItem> transferItemArray;
        String startStationPoint;
        String startStationAddress;
        String endStationPoint;
        String endStationAddress;
        private final ArrayList<String> servicesOnBoardArray;


        public ArrayList<String> getServicesOnBoardArray() {
            return servicesOnBoardArray;
        }

        public ArrayList<ImmutableList<ApiGetRoutes.ApiCancelHoursInfo>> getCancelHoursInfoArrayList() {
            return cancelHoursInfoArrayList;
        }

        public ArrayList<TransferItem> getTransferItemArray() {
            return transferItemArray;
        }

        /**
         * Keeps references to the caller's ArrayLists without copying them, so later changes the
         * caller makes to those lists show up through the getters.
         */
        public SearchResultsItemTransfersClass(boolean changeNotInfo, int amountOfTransfers, ArrayList<ApiEnums.ApiTrans> transportTypesArray,
                                               ArrayList<ApiEnums.ApiTrans> transportCarrierTypesArray, ArrayList<String> carriersArray,
                                               ArrayList<String> carrierIdsArray, ArrayList<String> carriersCodeArray, ArrayList<String> carriersRatingArray, ArrayList<TransferItem> transferItemArray, String startStationPoint,  String startStationAddress, String endStationPoint, String endStationAddress,
                                               ArrayList<ImmutableList<ApiGetRoutes.ApiCancelHoursInfo>> cancelHoursInfoArrayList, ArrayList<String> servicesOnBoardArray
        ) {
            this.changeNotInfo = changeNotInfo;
            this.amountOfTransfers = amountOfTransfers;
            this.transportTypesArray = transportTypesArray;
            this.transportCarrierTypesArray = transportCarrierTypesArray;
            this.carriersArray = carriersArray;
            this.carrierIdsArray = carrierIdsArray;
            this.carriersCodeArray = carriersCodeArray;
            this.transferItemArray = transferItemArray;
            this.startStationPoint = startStationPoint;
            this.startStationAddress = startStationAddress;
            this.endStationPoint = endStationPoint;
            this.endStationAddress = endStationAddress;
            this.carriersRatingArray = carriersRatingArray;
            this.cancelHoursInfoArrayList = cancelHoursInfoArrayList;
            this.servicesOnBoardArray = servicesOnBoardArray;
        }

        public ApiEnums.ApiTrans getTransportType() {
            // Returns the first leg's transport type only. An empty list throws
            // IndexOutOfBoundsException and a null list throws NullPointerException.
            return transportTypesArray.get(0);
        }

        public int getAmountOfTransfers() {
            return amountOfTransfers;
        }

        public ArrayList<ApiEnums.ApiTrans> getTransportTypesArray() {
            return transportTypesArray;
        }

        public ArrayList<ApiEnums.ApiTrans> getTransportCarrierTypesArray() {
            return transportCarrierTypesArray;
        }

        public ArrayList<String> getCarriersArray() {
            return carriersArray;
        }

        public ArrayList<String> getCarrierIdsArray() {
            return carrierIdsArray;
        }

        public ArrayList<String> getCarriersCodeArray() {
            return carriersCodeArray;
        }

        public String getStartStationPoint() {
            return startStationPoint;
        }

        public String getStartStationAddress() {
            return startStationAddress;
        }

        public String getEndStationPoint() {
            return endStationPoint;
        }

        public String getEndStationAddress() {
            return endStationAddress;
        }
    }
}
