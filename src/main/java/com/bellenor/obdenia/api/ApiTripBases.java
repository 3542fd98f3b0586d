/*
 * Models one bookable trip for each transport kind (bus, train and air) and keeps each one in
 * three interchangeable forms: built from a parsed route response object (or a flight segment for
 * air), built from an XML element, or rebuilt from a binary stream. The abstract base holds what
 * all kinds share: passenger-data flags, border alert text, interval and timetable ids, the
 * refundable flag and two lazily cached description strings. Each subclass's save writes its
 * fields in exactly the order its stream constructor reads them back, so the two must always
 * change together. Bus and train trips act as their own route and direction by wrapping themselves
 * in a one-element list.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiDiscountInfo;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopBase;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopBus;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopTrain;
import com.bellenor.obdenia.api.ApiGetRoutes.ChangeRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRouteDir;
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem;
import com.bellenor.obdenia.api.ApiPlaces.ApiBusStopId;
import com.bellenor.obdenia.api.ApiPlaces.ApiTrainStationId;
import com.bellenor.obdenia.api.ApiTrips.IApiTrip;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.utils.RouteUtilsKt;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.w3c.dom.Element;

/**
 * Shared state and defaults for every trip kind; subclasses assign the protected fields in their
 * constructors and supply stops, prices, duration and baggage through the abstract methods.
 */
public abstract class ApiTripBases extends ApiBase.ApiParcelable implements ApiTrips.IApiTrip {
    protected String theTransportId;
    /**
     * Starts as an empty string so a subclass that never assigns it, such as the air trip, returns
     * "" rather than null from getDayOpen.
     */
    protected String dayOpen = "";
    /**
     * Package-private unlike its sibling flags, but it is assigned and serialized the same way by
     * the bus and train subclasses; air trips leave it false.
     */
    boolean needBirth;
    protected boolean needDoc;
    protected boolean needBorderAlert;
    protected boolean needCitizenship;
    protected boolean needGender;
    protected boolean needMiddleName;
    protected boolean needDocExpireDate;
    protected String eticket;
    /**
     * Both alert strings default to empty; the response-based constructors replace them only when
     * alert info is present, so a trip without an alert keeps "" in both.
     */
    protected String borderAlertTitle = "";
    protected String borderAlertDesc = "";
    /**
     * Air trips declare their own private field with this name and override getRegulationsUrl, so
     * for them this inherited field stays null and is never read.
     */
    protected String regulationsUrl;
    /**
     * Every constructor first sets this from its class's refundableByDefault (true); only the bus
     * trip then refines it through initCancelHours, so train and air trips always report
     * refundable.
     */
    protected boolean refundableTicket;
    /**
     * Cache for getTripDescShort; it is not saved by any save method, so a trip rebuilt from a
     * stream starts with null and recomputes it on first use.
     */
    private CharSequence tripDescShort;
    private CharSequence tripDescLong;


    /**
     * Defaults to empty; bus and train constructors fill it from the data, and only the bus trip
     * lets setInterval replace it later.
     */
    String intervalId = "";


    String timetableId = "";

    public String getTheTransportId() {
        return theTransportId;
    }

    @Override
    public String getTimetableId() {
        return timetableId;
    }

    public boolean isNeedBorderAlert() {
        return needBorderAlert;
    }

    public String getBorderAlertTitle() {
        return borderAlertTitle;
    }

    public String getBorderAlertDesc() {
        return borderAlertDesc;
    }

    @Override
    public String getIntervalId() {
        return intervalId;
    }

    public String getEticket() {
        return eticket;
    }

    @Override
    public String getRegulationsUrl() {
        return regulationsUrl;
    }

    @Override
    public boolean getRefundable() {
        return refundableTicket;
    }

    public boolean getNeedDoc() {
        return needDoc;
    }

    public boolean getNeedCitizenship() {
        return needCitizenship;
    }

    public boolean getNeedGender() {
        return needGender;
    }

    public boolean isNeedMiddleName() {
        return needMiddleName;
    }

    public boolean getNeedDocExpireDate() {
        return needDocExpireDate;
    }

    public boolean getNeedBirth() {
        return needBirth;
    }


    @Override
    public String getDayOpen() {
        return dayOpen;
    }

    @Override
    public CharSequence getTripDescShort() {
        // Built once from the transport kind, route name and carrier code, then reused on every
        // later call; the cache is never cleared, so it reflects the values present at the first
        // call.
        if (tripDescShort == null) {
            tripDescShort = ApiTrips.ApiTrip.getTripDescShort(getTrans(), getRouteName(), getCarrierCode());
        }
        return tripDescShort;
    }

    @Override
    public CharSequence getTripDescLong() {
        if (tripDescLong == null) {
            // Same lazy caching as the short form, with the carrier name added; for a train the
            // carrier falls back to the firm name, and for air it is empty when supplier and
            // supplier code match.
            tripDescLong = ApiTrips.ApiTrip.getTripDescLong(getTrans(), getRouteName(), getCarrierCode(), getCarrier());
        }
        return tripDescLong;
    }

    public boolean isRecommendationsTag() {
        return false;
    }

    public boolean isDiscountsHotTag() {
        return false;
    }

    public boolean isTrip() {
        return true;
    }

    @Override
    public boolean isOpenDate() {
        // Open-date status is decided by the departure stop alone; the arrival stop is not
        // consulted.
        return getStopFrom().getIsOpenDate();
    }

    public abstract ApiPrice getPrice();

    /**
     * Base default meaning no previous price; only the bus trip overrides it, so train and air
     * trips always return INVALID here.
     */
    public ApiPrice getOldPrice() {
        return ApiPrice.INVALID;
    }

    public ApiPrice getPriceOneWayMax() {
        return ApiPrice.INVALID;
    }

    /**
     * Base default of no bonus; the bus override returns its stored int, which holds hundredths,
     * so a bonus of 7.50 comes back as 750.0.
     */
    public float getBonus_eur() {
        return 0;
    }

    @Override
    public boolean canShowOnMap() {
        // Whether a map can be shown is decided from the two stops together, so it depends on
        // whatever coordinates each subclass put into its stops.
        return ApiTrips.ApiTrip.canShowOnMap(getStopFrom(), getStopTo());
    }

    public abstract boolean canOnboard();

    @Override
    public abstract String getBaggage();

    public abstract DateTime getBaseDate();

    @Override
    public abstract Duration getDuration();

    @Override
    public String getRouteInfo() {
        return "";
    }

    @Override
    public abstract boolean hasHandBag();

    public abstract void setArrivalStationId(String arrivalStationId);

    public abstract void setDepartureStationId(String departureStationId);

    /**
     * Bus trip that carries the full set of booking rules, prices, discounts, seats, stations and
     * cancellation rules; it is also its own route and single direction. Fields are assigned in
     * one of three constructors and several list fields can be replaced later through setters.
     */
    public static class ApiTripBus extends ApiTripBases implements IApiRoute, IApiRouteDir, Serializable {
        /**
         * Starting value for refundableTicket in every constructor, before initCancelHours looks
         * at the cancellation rules.
         */
        private boolean refundableByDefault = true;
        /**
         * Final and set only by constructors: the response path takes it from the route item, the
         * XML path always uses 0, and the stream path reads it back first.
         */
        private final long changeDuration;
        private String routeId;
        /**
         * The raw flags as received; note that getBuy and getReserve return the negation of buy
         * and reserve, while canOnboard returns reserve unchanged.
         */
        private boolean buy, reserve, request, canGetFreeSeats, canGetDiscount, onlyEnglish;
        private boolean international, inland, needOrderdata;
        private int countryFrom, countryTo;
        private boolean lockOrder;
        private int lockMin;
        private int reserveMin;
        private int startSaleDay;
        private int stopSaleHours;
        private int cancelFreeMin;
        /**
         * Numeric plan value returned by getPlan; it is separate from hasPlan(), which ignores
         * this field and looks only at bustypeId.
         */
        private int hasPlan;
        private int maxSeats;
        private ApiRouteStopBus stopFrom;
        private ApiRouteStopBus stopTo;
        private ApiPrice priceOneWay, priceOneWayMax,priceOld, priceTwoWay;
        private ImmutableList<ApiDiscount> discounts;
        private ImmutableList<String> freeSeats, trainIds;
        private String routeName;
        private String carrier;
        private String carrierId;
        private String carrierRating;
        private String bustypeId;
        private String bustype;
        private String luggage;
        private String routeInfo;
        private ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo;
        private ImmutableList<String> routeFoto;
        private Duration duration;
        private ImmutableList<ChangeRoute> changeRoutes;
        /**
         * True only when the source sent the literal string "1" for the unknown-change marker; any
         * other value, including null, gives false.
         */
        private final boolean changeRoutesUnknown;
        /**
         * Bonus in hundredths of a unit, rounded to the nearest hundredth; stays 0 when the source
         * has no bonus.
         */
        private int bonus_eur;
        private ImmutableList<ApiDiscountInfo> discountsInfo;
        private ImmutableList<ApiLuggageInfo> luggageInfo;
        private ImmutableList<String> comfort;
        private boolean recommendationsTag;
        private boolean discountsHotTag;
        private boolean mobileTag;
        private ImmutableList<StationItem> departureStations;
        private ImmutableList<StationItem> arrivalStations;
        private String departureStationId;
        private String arrivalStationId;
        /**
         * Seat-specific discount lists keyed by seat string; null until setDiscountsBySeat is
         * called, and it is not written by save, so a trip read back from a stream starts with
         * null again.
         */
        private ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> discountsInfoBySeat;
        private final String changeType;
        private final String changeStations;

        /**
         * Lazily created one-element list holding this trip, shared by getDirs and getTrips.
         */
        private ImmutableList<ApiTripBus> trips;

        /**
         * Reads fields in exactly the order save writes them; inserting, removing or reordering a
         * read here without the same change in save shifts every later field and corrupts the
         * trip.
         */
        ApiTripBus(ApiDataIO.ApiDataInput input) {
            changeDuration = input.readLong();
            borderAlertTitle = input.readString();
            borderAlertDesc = input.readString();

            intervalId = input.readString();

            routeId = input.readString();
            theTransportId = input.readString();
            buy = input.readBoolean();
            reserve = input.readBoolean();
            request = input.readBoolean();
            canGetFreeSeats = input.readBoolean();
            canGetDiscount = input.readBoolean();
            onlyEnglish = input.readBoolean();

            dayOpen = input.readString();

            timetableId = input.readString();

            international = input.readBoolean();
            inland = input.readBoolean();
            needOrderdata = input.readBoolean();
            needBirth = input.readBoolean();
            needDoc = input.readBoolean();
            needBorderAlert = input.readBoolean();
            needCitizenship = input.readBoolean();
            needGender = input.readBoolean();
            needMiddleName = input.readBoolean();
            needDocExpireDate = input.readBoolean();
            countryFrom = input.readInt();
            countryTo = input.readInt();
            lockOrder = input.readBoolean();
            lockMin = input.readInt();
            reserveMin = input.readInt();
            startSaleDay = input.readInt();
            stopSaleHours = input.readInt();
            cancelFreeMin = input.readInt();
            hasPlan = input.readInt();

            maxSeats = input.readInt();

            // Nested objects and lists are read through their own CREATOR instances, which must
            // read exactly what their save methods wrote.
            stopFrom = input.readObject(ApiRouteStopBus.CREATOR);
            stopTo = input.readObject(ApiRouteStopBus.CREATOR);
            priceOneWay = input.readObject(ApiPrice.CREATOR);
            priceOneWayMax = input.readObject(ApiPrice.CREATOR);
            priceOld = input.readObject(ApiPrice.CREATOR);
            priceTwoWay = input.readObject(ApiPrice.CREATOR);
            discounts = input.readImmutableList(ApiDiscount.CREATOR);
            freeSeats = input.readStrings();
            trainIds = input.readStrings();
            routeName = input.readString();
            carrier = input.readString();
            carrierId = input.readString();
            this.carrierRating = input.readString();
            this.bustypeId = input.readString();
            this.bustype = input.readString();
            this.luggage = input.readString();
            this.routeInfo = input.readString();
            this.cancelHoursInfo = input.readImmutableList(ApiGetRoutes.ApiCancelHoursInfo.CREATOR);
            this.routeFoto = input.readStrings();
            this.duration = input.readDuration();
            regulationsUrl = input.readString();
            changeRoutes = input.readImmutableList(ChangeRoute.CREATOR);
            changeRoutesUnknown = input.readBoolean();
            bonus_eur = input.readInt();
            discountsInfo = input.readImmutableList(ApiDiscountInfo.CREATOR);
            luggageInfo = input.readImmutableList(ApiLuggageInfo.CREATOR);
            comfort = input.readStrings();
            recommendationsTag = input.readBoolean();
            discountsHotTag = input.readBoolean();
            mobileTag = input.readBoolean();
            // Must come after cancelHoursInfo has been read, because initCancelHours reads that
            // list and it is still null before the assignment above; refundableTicket itself is
            // not stored in the stream and is recomputed here instead.
            refundableTicket = refundableByDefault;
            initCancelHours();
            // The e-ticket, station lists, station ids and change fields are read after the tags,
            // matching the tail of save.
            eticket = input.readString();
            departureStations = input.readImmutableList(StationItem.CREATOR);
            arrivalStations = input.readImmutableList(StationItem.CREATOR);
            departureStationId = input.readString();
            arrivalStationId = input.readString();
            changeType = input.readString();
            changeStations = input.readString();
        }

        /**
         * Builds a bus trip from a parsed route item; baseDate may be null, as in
         * getApiTripBusFrom_GetRoutesResponse_RouteItem, and is only handed on to the departure
         * stop.
         */
        public ApiTripBus(final DateTime baseDate, final RouteItem r) {
            Log.d("okh", "creatin route 1 " + r.getRouteName());

            // The alert flag and the two alert strings both follow the presence of alert info, so
            // when it is absent the strings keep their empty defaults.
            this.needBorderAlert = r.getAlertInfo() != null;
            if (r.getAlertInfo() != null) {
                this.borderAlertTitle = r.getAlertInfo().getText();
                this.borderAlertDesc = r.getAlertInfo().getLongText();
            }

            // A null or zero Cyrillic flag means only Latin text is accepted; for example 1 gives
            // onlyEnglish false and null gives true.
            this.onlyEnglish = (r.getCanCyrillic() == null) || (r.getCanCyrillic() == 0);

            // The selected station ids start empty and are set later through setDepartureStationId
            // and setArrivalStationId.
            this.departureStationId = "";
            this.arrivalStationId = "";



            this.intervalId = r.getIntervalId();

            this.routeId = r.getRouteId();
            this.theTransportId = r.getBusId();
            this.buy = r.isBuyOpen();
            this.reserve = r.isReserve();
            this.request = r.isRequest();
            this.canGetFreeSeats = r.isRequestGetFreeSeats();
            this.canGetDiscount = r.isCanDiscount();

            this.dayOpen = r.getDayOpen();

            this.timetableId = r.getTimetableId();

            this.international = r.isInternational();
            this.inland = r.isInland();
            this.needOrderdata = r.isNeedOrderData();
            this.needBirth =  r.isNeedBirth();
            this.needDoc =  r.isNeedDoc();
            this.needCitizenship =  r.isNeedCitizenship();
            this.needGender = r.isNeedGender();
            this.needMiddleName = r.isNeedMiddleName();
            this.needDocExpireDate = r.isNeedDocExpireDate();
            this.countryFrom = ApiUtils.getInt(r.getCountryFromId());
            this.countryTo = ApiUtils.getInt(r.getCountryToId());
            this.lockOrder = r.isLockOrder();
            this.lockMin = ApiUtils.getInt(r.getLockMin());
            this.reserveMin = ApiUtils.getInt(r.getReserveMin());
            this.startSaleDay = ApiUtils.getInt(r.getStartSaleDay());
            this.stopSaleHours = ApiUtils.getInt(r.getStopSaleHours());
            this.cancelFreeMin = ApiUtils.getInt(r.getCancelFreeMin());
            this.hasPlan = ApiUtils.getInt(r.getHasPlan());

            Log.d("okh", "creatin route 1/1");
            this.maxSeats = ApiUtils.getInt(r.getMaxSeats());
            final ApiBusStopId fromBusStopId = new ApiBusStopId(r.getPointFromId());
            final String fromStopName = r.getPointFrom();
            final String fromBusStationPointCityName = r.getStationFrom();
            // The station-point city name and the effective city name both come from the same
            // station field, so the departure stop receives that value twice.
            final String fromEffectiveCityName = r.getStationFrom();


            Log.d("okh", "creatin route 1/2");
            final DateTime fromEffectiveDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(r).getDateFrom(), r.getTimeFrom());
            // Starts as INVALID so the stop can still be built without coordinates; a missing
            // latitude or longitude (rejected by requireNonNull) or a non-numeric one (rejected by
            // parseDouble) is caught below and leaves INVALID in place.
            LocPoint station_from_lat=LocPoint.INVALID;

            try {
                station_from_lat = new LocPoint(
                        Double.parseDouble(Objects.requireNonNull(r.getStationFromLat())),
                        Double.parseDouble(Objects.requireNonNull(r.getStationFromLon()))
                );
            }catch (Exception e){
                e.printStackTrace();
            }

            Log.d("okh", "creatin route 3 ");

            // The arrival stop is assembled the same way as the departure stop, again using the
            // station field for both city names.
            final ApiBusStopId toBusStopId = new ApiBusStopId(r.getPointToId());
            final String toStopName = r.getPointTo();
            final String toBusStationPointCityName = r.getStationTo();
            final String toEffectiveCityName = r.getStationTo();
            Log.d("okh", "creatin route 3/1");

            final DateTime toEffectiveDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(r).getDateTo(), r.getTimeTo());
            Log.d("okh", "creatin route 3/2");
            // Same fallback as for departure: any failure to read or parse the arrival coordinates
            // keeps INVALID instead of aborting the constructor.
            LocPoint station_to_lat = LocPoint.INVALID;

            try {
                 station_to_lat = new LocPoint(
                        Double.parseDouble(Objects.requireNonNull(r.getStationToLat())),
                        Double.parseDouble(Objects.requireNonNull(r.getStationToLon()))
                );
            }catch (Exception e){
                e.printStackTrace();
            }


            this.stopFrom = new ApiRouteStopBus(baseDate, fromBusStopId, fromStopName, fromBusStationPointCityName, fromEffectiveCityName, fromEffectiveDateTime, station_from_lat);
            // The arrival stop is anchored to the base date the departure stop reports rather than
            // to the raw argument, so both stops share one reference date.
            this.stopTo = new ApiRouteStopBus(stopFrom.getBaseDate(), toBusStopId, toStopName, toBusStationPointCityName, toEffectiveCityName, toEffectiveDateTime, station_to_lat);

            // Change type and stations come from the route item's safe getters, while the duration
            // of the change is taken from its new duration field.
            this.changeType = r.getSafeChangeType();
            this.changeStations = r.getSafeChangeStations();
            this.changeDuration = r.getDurationNew();

            // Unlike the XML constructor, these prices are built without checking for an empty
            // currency or a non-positive amount, and priceOld is filled from the old price field
            // instead of being INVALID.
            priceOneWay = new ApiPrice(ApiUtils.getIntE3(r.getPriceOneWay()), r.getCurrency());
            priceOneWayMax = new ApiPrice(ApiUtils.getIntE3(r.getPriceOneWayMax()), r.getCurrency());
            priceOld = new ApiPrice(ApiUtils.getIntE3(r.getOldPrice()), r.getCurrency());
            priceTwoWay = new ApiPrice(ApiUtils.getIntE3(r.getPriceTwoWay()), r.getCurrency());
            ImmutableList.Builder<ApiDiscount> discountsB= new ImmutableList.Builder<>();
            ImmutableList.Builder<ApiDiscountInfo> discountsS= new ImmutableList.Builder<>();
            Log.d("okh", "creatin stop disc " + r.getDiscountList());
            Log.d("okh2", "creatin priceOld " + r.getOldPrice());
            Log.d("okh2", "creatin priceOld " + priceOld.getPriceE3());
            // Each discount yields two entries, a short ApiDiscount and a detailed ApiDiscountInfo
            // carrying the currency, so both lists have the same length and order; a null list or
            // a null inner list leaves both empty.
            if (r.getDiscountList()!=null&&r.getDiscountList().getDiscounts()!=null) {
                for (Discount discount : r.getDiscountList().getDiscounts()) {
                    discountsB.add(new ApiDiscount(discount.getDiscountId(), discount.getDiscountName(), discount.getDiscountPrice()));
                    discountsS.add(new ApiDiscountInfo(discount, r.getCurrency()));
                }
            }

            discounts= discountsB.build();
            discountsInfo= discountsS.build();
            // Starts empty; setLuggage or setLuggageInfo replace it later with detailed luggage
            // data.
            luggageInfo= new ImmutableList.Builder<ApiLuggageInfo>().build();

            Log.d("okh", "creatin stop disc cr " + discounts+", " + discounts.size());

            // Collects the item string of each free seat; with no seat data the list stays empty.
            // This path keeps seats even for open-date trips, which the XML path skips.
            List<SeatResponse> seats = new ArrayList<>();
            if(r.getFreeSeats()!=null&&r.getFreeSeats().getSeats()!=null){
                seats = r.getFreeSeats().getSeats();

            }

            List<String> st = new ArrayList<>();


            for(SeatResponse s:seats){
                st.add(s.getItem());
            }

            freeSeats = ImmutableList.copyOf(st);

            Log.d("okh", "creatin route freeSeats " + freeSeats);

            List<String> trainI = new ArrayList<>();


            // Train ids are copied as given, or left empty when absent.
            if(r.getTrainId()!=null){

                trainI.addAll(r.getTrainId());

            }

            trainIds = ImmutableList.copyOf(trainI);

            Log.d("okh", "creatin route trainIds " + trainIds);

            this.routeName = r.getRouteName();
            this.carrier = r.getCarrier();
            this.carrierId = r.getCarrierId();
            this.carrierRating = r.getRating();
            this.bustypeId = r.getBusTypeId();
            this.bustype = r.getBusType();
            this.luggage = r.getLuggage();
            this.routeInfo = r.getRouteInfo();
            // Every cancellation rule from the response is kept here, with rate and refund
            // converted to doubles; the XML constructor instead drops rules whose cancel rate is
            // empty.
            List<CancelHoursInfo> cancelHoursInfoResponses= r.getCancelHoursInfo();
            List<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo = new ArrayList<>();
            if(cancelHoursInfoResponses!=null){

                for (CancelHoursInfo c:cancelHoursInfoResponses){
                    cancelHoursInfo.add(new ApiGetRoutes.ApiCancelHoursInfo(
                            c.getHoursAfterDepar(),
                            c.getHoursBeforeDepar(),
                            ApiUtils.getDouble(c.getCancelRate()),
                            ApiUtils.getDouble(c.getMoneyBack())
                    ));
                }


            }

            this.cancelHoursInfo = ImmutableList.copyOf(cancelHoursInfo);


            Log.d("okh", "creatin route cancelHoursInfo " + this.cancelHoursInfo);
            List<String> ph = new ArrayList<>();


            if(r.getRoutePhotos()!=null){

                ph.addAll(r.getRoutePhotos());

            }

            this.routeFoto = ImmutableList.copyOf(ph);

            Log.d("okh", "creatin route routeFoto " + routeFoto);

            ImmutableList.Builder<StationItem> departureStations = new ImmutableList.Builder<>();
            ImmutableList.Builder<StationItem> arrivalStations = new ImmutableList.Builder<>();

            // Departure and arrival station choices are filled only when the stations block and
            // each side are present; each item is priced in the route's currency.
            if(r.getStations()!=null){
                if(r.getStations().getDeparture()!=null){
                    for(StationItemResponse i:r.getStations().getDeparture()){

                        departureStations.add(new StationItem(i,r.getCurrency()));

                    }
                }
                if(r.getStations().getArrival()!=null){
                    for(StationItemResponse i:r.getStations().getArrival()){

                        arrivalStations.add(new StationItem(i,r.getCurrency()));

                    }
                }

            }



            this.departureStations=departureStations.build();
            this.arrivalStations=arrivalStations.build();
            Log.d("okh", "creatin route departureStations " + this.departureStations);


            // Travel time is parsed from the route item's time-in-way field by
            // ApiUtils.getDuration.
            this.duration = ApiUtils.getDuration(r.getTimeInWay());
            this.regulationsUrl = r.getRegulationsUrl();

            Log.d("okh", "creatin route duration " + duration);


            ImmutableList.Builder<ChangeRoute> changeRoutes = new ImmutableList.Builder<>();
            // Change routes are copied one by one; a missing block or missing route list leaves an
            // empty list rather than null.
            if (r.getChangeRoute() != null && r.getChangeRoute().getRoutes() != null) {
                for (OrderResponse.OrderChangeRoute cr : r.getChangeRoute().getRoutes()) {
                    changeRoutes.add(new ChangeRoute(cr));
                }
            }

            this.changeRoutes = changeRoutes.build();

            this.changeRoutesUnknown = Objects.equals(r.getChangeRouteNotInfo(), "1");

            // Stores the bonus in hundredths as an int, so "7.50" becomes 750. It rounds to the
            // nearest hundredth like the XML constructor, so "7.999" gives 800. A null or empty
            // bonus leaves it at 0. A non-numeric one throws NumberFormatException, which is not
            // caught, so the whole trip fails to build.
            if (!TextUtils.isEmpty(r.getBonusEur())) {
                this.bonus_eur = Math.round(Float.parseFloat(r.getBonusEur()) * 100);
            }
            Log.d("okh", "creatin route 10");
            // Splits the comfort string on commas; a null comfort throws inside the try and falls
            // back to an empty list, while an empty string splits into a single empty entry.
            try {
                this.comfort = ImmutableList.copyOf(new ArrayList<>(Arrays.asList(r.getComfort().split(","))));
            } catch (Exception e) {
                this.comfort = new ImmutableList.Builder<String>().build();
            }

            // Tags are matched by substring, so one sale string can set several; for example
            // "recommend,discount" sets both the recommendation and the hot-discount tags, and a
            // null or empty string sets none.
            String sale = r.getSale();
            if (sale != null && !sale.isEmpty()) {
                if (sale.contains("recommend")) {
                    recommendationsTag = true;
                }
                if (sale.contains("discount")) {
                    discountsHotTag = true;
                }
                if (sale.contains("price_only_app")) {
                    mobileTag = true;
                }
            }

            // Runs after cancelHoursInfo is assigned above; moving it earlier would call isEmpty
            // on a null list.
            this.refundableTicket = refundableByDefault;
            initCancelHours();
            this.eticket = r.getETicket();
            Log.d("okh", "creatin route 11");


        }



        /**
         * Builds a bus trip from an XML element; attribute names are passed as strings, so a
         * renamed attribute silently yields whatever ApiUtils returns for a missing one.
         */
        ApiTripBus(final DateTime baseDate, final Element bus) {
            this.changeDuration = 0;
            this.departureStationId = "";
            this.arrivalStationId = "";
            this.intervalId = ApiUtils.getString(bus, "interval_id");
            this.routeId = ApiUtils.getString(bus, "route_id");
            // The XML flag is positive, meaning Cyrillic is allowed, so it is inverted to get
            // onlyEnglish.
            this.onlyEnglish = !ApiUtils.getBool(bus, "can_cyrillic_orderdata");
            this.theTransportId = ApiUtils.getString(bus, "bus_id");
            this.buy = ApiUtils.getBool(bus, "buy");
            this.reserve = ApiUtils.getBool(bus, "reserve");
            this.request = ApiUtils.getBool(bus, "request");
            this.eticket = ApiUtils.getString(bus, "eticket");
            this.canGetFreeSeats = ApiUtils.getBool(bus, "request_get_free_seats");
            this.changeType = ApiUtils.getString(bus, "change_typ");
            this.changeStations = ApiUtils.getString(bus, "change_stations");
            this.canGetDiscount = ApiUtils.getBool(bus, "request_get_discount");
            this.dayOpen = ApiUtils.getString(bus, "day_open");

            this.timetableId = ApiUtils.getString(bus, "timetable_id");

            this.international = ApiUtils.getBool(bus, "international");
            this.inland = ApiUtils.getBool(bus, "inland");
            this.needOrderdata = ApiUtils.getBool(bus, "need_order_data");
            this.needBirth = ApiUtils.getBool(bus, "need_birth");
            this.needDoc = ApiUtils.getBool(bus, "need_doc");
            this.needCitizenship = ApiUtils.getBool(bus, "need_citizenship");
            this.needGender = ApiUtils.getBool(bus, "need_gender");
            this.needMiddleName = ApiUtils.getBool(bus, "need_middlename");
            this.needDocExpireDate = ApiUtils.getBool(bus, "need_doc_expire_date");
            this.countryFrom = ApiUtils.getInt(bus, "country_from_id");
            this.countryTo = ApiUtils.getInt(bus, "country_to_id");
            this.lockOrder = ApiUtils.getBool(bus, "lock_order");
            this.lockMin = ApiUtils.getInt(bus, "lock_min");
            this.reserveMin = ApiUtils.getInt(bus, "reserve_min");
            this.startSaleDay = ApiUtils.getInt(bus, "start_sale_day");
            this.stopSaleHours = ApiUtils.getInt(bus, "stop_sale_hours");
            this.cancelFreeMin = ApiUtils.getInt(bus, "cancel_free_min");
            this.hasPlan = ApiUtils.getInt(bus, "has_plan");
            this.maxSeats = ApiUtils.getInt(bus, "max_seats");
            // Each stop gets its own date, time, coordinate, point and station attribute names;
            // both stops read the same station_id attribute.
            this.stopFrom = new ApiRouteStopBus(baseDate, bus, "date_from", "time_from", "station_from_lat", "station_from_lon", "point_from_id", "point_from", "station_from", "station_id");
            this.stopTo = new ApiRouteStopBus(this.stopFrom.getBaseDate(), bus, "date_to", "time_to", "station_to_lat", "station_to_lon","point_to_id", "point_to", "station_to", "station_id");
            final String currency = ApiUtils.getString(bus, "currency");
            final int priceOneWayE3 = ApiUtils.getIntE3(bus, "price_one_way");
            final int priceTwoWayE3 = ApiUtils.getIntE3(bus, "price_two_way");
            final int priceOneWayMaxE3 = ApiUtils.getIntE3(bus, "price_one_way_max");
            // A price is kept only when a currency is present and the amount is positive; for
            // example a price_one_way of 0, or any price with an empty currency, becomes INVALID.
            this.priceOneWay = !TextUtils.isEmpty(currency) && priceOneWayE3 > 0 ? new ApiPrice(priceOneWayE3, currency) : ApiPrice.INVALID;
            this.priceOneWayMax = !TextUtils.isEmpty(currency) && priceOneWayMaxE3 > 0 ? new ApiPrice(priceOneWayMaxE3, currency) : ApiPrice.INVALID;
            // The XML form has no old price, so it is always INVALID here.
            this.priceOld = ApiPrice.INVALID;
            this.priceTwoWay = !TextUtils.isEmpty(currency) && priceTwoWayE3 > 0 ? new ApiPrice(priceTwoWayE3, currency) : ApiPrice.INVALID;

            ImmutableList.Builder<ApiDiscount> discounts= new ImmutableList.Builder<>();
            for(Element discount : ApiUtils.getChildElems(bus, "discounts", "item")) {
                discounts.add(new ApiDiscount(discount));
            }

            this.discounts = discounts.build();

            // These builders receive no items, so both station lists end up empty for XML-built
            // trips.
            ImmutableList.Builder<StationItem> departureStations = new ImmutableList.Builder<>();
            ImmutableList.Builder<StationItem> arrivalStations = new ImmutableList.Builder<>();



            this.departureStations=departureStations.build();
            this.arrivalStations=arrivalStations.build();


            ImmutableList.Builder<String> freeSeats= new ImmutableList.Builder<>();

            // Free seats are read only for dated trips; an open-date departure leaves the list
            // empty even if the element lists seats.
            if(!this.stopFrom.getIsOpenDate()) {
                for(Element freeSeat : ApiUtils.getChildElems(bus, "free_seats", "item")) {
                    freeSeats.add(ApiUtils.getString(freeSeat));
                }
            }

            this.freeSeats = freeSeats.build();

            // XML-built bus trips have no train ids.
            this.trainIds = new ImmutableList.Builder<String>().build();
            this.routeName = ApiUtils.getString(bus, "route_name");

            ImmutableList.Builder<String> comfort= new ImmutableList.Builder<>();
            // Checking for an empty string first avoids a list holding one empty entry; "wifi,tv"
            // gives two entries.
            if(!ApiUtils.getString(bus, "comfort").isEmpty()){

                String[] arrSplit = ApiUtils.getString(bus, "comfort").split(",");

                for (String s:arrSplit){
                    comfort.add(s);
                }


            }
            this.comfort = comfort.build();
            this.carrier = ApiUtils.getString(bus, "carrier");
            this.carrierId = ApiUtils.getString(bus, "carrier_id");
            this.carrierRating = ApiUtils.getString(bus, "rating");
            this.bustypeId = ApiUtils.getString(bus, "bustype_id");
            this.bustype = ApiUtils.getString(bus, "bustype");
            this.luggage = ApiUtils.getString(bus, "luggage");
            this.routeInfo = ApiUtils.getString(bus, "route_info");

            ImmutableList.Builder<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo= new ImmutableList.Builder<>();
            for(Element chi : ApiUtils.getChildElems(bus, "cancel_hours_info", "item")) {
                // Cancellation rules with an empty cancel rate are skipped, so they never take
                // part in the refund check.
                if(!EqualsUtils.equalsCheckNull(ApiUtils.getString(chi, "cancel_rate"),"")) {
                    cancelHoursInfo.add(new ApiGetRoutes.ApiCancelHoursInfo(chi));
                }

            }

            this.cancelHoursInfo = cancelHoursInfo.build();

            ImmutableList.Builder<String> routeFoto= new ImmutableList.Builder<>();
            for(Element routeFt:ApiUtils.getChildElems(bus, "route_foto", "item")) {
                routeFoto.add(ApiUtils.getString(routeFt));
            }

            this.routeFoto = routeFoto.build();
            this.duration = ApiUtils.getDuration(bus, "time_in_way");
            // Read with the NoZero variant of getString, unlike most other attributes here.
            this.regulationsUrl = ApiUtils.getStringNoZero(bus, "regulations_url");
            if(!ApiUtils.getString(bus, "bonus_eur").isEmpty()) {
                this.bonus_eur = Math.round(Float.parseFloat(ApiUtils.getString(bus, "bonus_eur")) * 100);
            }

            ImmutableList.Builder<ChangeRoute> changeRoutes = new ImmutableList.Builder<>();
            for(Element cr : ApiUtils.getChildElems(bus, "change_route", "item")) {
                changeRoutes.add(new ChangeRoute(cr));
            }

            this.changeRoutes = changeRoutes.build();

            // As in the response path, only the exact string "1" marks the change route as
            // unknown.
            this.changeRoutesUnknown = Objects.equals(ApiUtils.getString(bus, "change_route_notinfo"), "1");

            // The same substring tag matching as the response path, applied to the sale attribute.
            String sale = ApiUtils.getString(bus, "sale");
            if(!sale.isEmpty()) {
                if(sale.contains("recommend")) {
                    recommendationsTag = true;
                }
                if(sale.contains("discount")) {
                    discountsHotTag = true;
                }
                if(sale.contains("price_only_app")) {
                    mobileTag = true;
                }
            }

            this.refundableTicket = refundableByDefault;
            // Called last so it sees the filtered cancellation rules built above.
            initCancelHours();
        }

        @Override
        public String getTitle() {
            // Title joins the two stops' primary names with " - ".
            return stopFrom.getNamePrimary() + " - " + stopTo.getNamePrimary();
        }

        public String getArrivalStationId() {
            return arrivalStationId;
        }

        public String getDepartureStationId() {
            return departureStationId;
        }

        @Override
        public void setArrivalStationId(String arrivalStationId) {
            this.arrivalStationId = arrivalStationId;
        }

        public ImmutableList<String> getRouteFoto() {
            return routeFoto;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getChangeStations() {
            return changeStations;
        }

        public long getChangeDuration() {
            return changeDuration;
        }

        @Override
        public void setDepartureStationId(String departureStationId) {
            this.departureStationId = departureStationId;
        }

        public ImmutableList<StationItem> getArrivalStations() {
            return arrivalStations;
        }

        public ImmutableList<StationItem> getDepartureStations() {
            return departureStations;
        }

        public static ApiTripBus getApiTripBusFrom_GetRoutesResponse_RouteItem(final RouteItem r) {
            // Passes a null base date, so the departure stop gets no base date from the caller.
            return new ApiTripBus(null, r);
        }


        /**
         * Sets refundableTicket from the cancellation rules: it becomes false only while every
         * rule seen so far is the full-rate one, and the first other rule sets true and stops.
         * Example: one rule (10001, 0, 100) gives false; rules (10001, 0, 100) then (0, 24, 50)
         * give true. An empty list leaves the current value untouched, which the constructors have
         * just set to true.
         */
        public void initCancelHours(){
            if(!cancelHoursInfo.isEmpty()){
                refundableTicket = true;
                for (int i=0; i<cancelHoursInfo.size(); i++){
                    double hoursAfterDepar = cancelHoursInfo.get(i).getHoursAfterDepar();
                    double hoursBeforeDepar = cancelHoursInfo.get(i).getHoursBeforeDepar();
                    double cancelRate = cancelHoursInfo.get(i).getCancelRate();
                    // only a rule that keeps the full amount at any time makes the ticket non-refundable
                    if( hoursAfterDepar == 10001 && hoursBeforeDepar == 0 && cancelRate == 100){
                        refundableTicket = false;
                    }else{
                        refundableTicket = true;
                        return;
                    }
                }
            }
        }

        @Override
        public ApiPrice getPriceOneWayMax() {
            return priceOneWayMax;
        }

        @Override
        public ApiPrice getOldPrice() {
            return priceOld;
        }

        @Override
        public void save(ApiDataOutput dst, int ver) {
            dst.write(changeDuration);
            dst.write(borderAlertTitle);
            dst.write(borderAlertDesc);

            dst.write(intervalId);

            dst.write(routeId);
            dst.write(theTransportId);
            dst.write(buy);
            dst.write(reserve);
            dst.write(request);
            dst.write(canGetFreeSeats);
            dst.write(canGetDiscount);
            dst.write(onlyEnglish);

            dst.write(dayOpen);

            dst.write(timetableId);

            dst.write(international);
            dst.write(inland);
            dst.write(needOrderdata);
            dst.write(needBirth);
            dst.write(needDoc);
            dst.write(needBorderAlert);
            dst.write(needCitizenship);
            dst.write(needGender);
            dst.write(needMiddleName);
            dst.write(needDocExpireDate);
            dst.write(countryFrom);
            dst.write(countryTo);
            dst.write(lockOrder);
            dst.write(lockMin);
            dst.write(reserveMin);
            dst.write(startSaleDay);
            dst.write(stopSaleHours);
            dst.write(cancelFreeMin);
            dst.write(hasPlan);
            dst.write(maxSeats);
            dst.write(stopFrom, ver);
            dst.write(stopTo, ver);
            dst.write(priceOneWay, ver);
            dst.write(priceOneWayMax, ver);
            dst.write(priceOld, ver);
            dst.write(priceTwoWay, ver);
            dst.write(discounts, ver);

            dst.writeStrings(freeSeats);
            dst.writeStrings(trainIds);

            dst.write(routeName);
            dst.write(carrier);
            dst.write(carrierId);
            dst.write(carrierRating);
            dst.write(bustypeId);
            dst.write(bustype);
            dst.write(luggage);
            dst.write(routeInfo);
            dst.write(cancelHoursInfo, ver);
            dst.writeStrings(routeFoto);
            dst.write(duration);
            dst.write(regulationsUrl);

            // Writing an empty list for null keeps the stream aligned, since the reader expects a
            // list at this position either way.
            if (changeRoutes != null) {
                dst.write(changeRoutes, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }

            dst.write(changeRoutesUnknown);

            // The bonus is written as its int in hundredths and read back with readInt, so no
            // rounding happens on restore.
            dst.write(bonus_eur);
            if (discountsInfo != null) {
                dst.write(discountsInfo, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }
            if (luggageInfo != null) {
                dst.write(luggageInfo, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }
            if (comfort != null) {
                dst.writeStrings(comfort);
            } else {
                dst.writeStrings(ImmutableList.of());
            }
            dst.write(recommendationsTag);
            dst.write(discountsHotTag);
            dst.write(mobileTag);
            // The e-ticket sits after the three tags here and is read at the same place in the
            // stream constructor, after initCancelHours has run.
            dst.write(eticket);
            if (departureStations != null) {
                dst.write(departureStations, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }
            if (arrivalStations != null) {
                dst.write(arrivalStations, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }

            // Station ids chosen through the setters are saved, so a restored trip keeps the
            // selection.
            dst.write(departureStationId);
            dst.write(arrivalStationId);

            dst.write(changeType);
            dst.write(changeStations);
        }

        public ImmutableList<String> getComfort() {
            return comfort;
        }

        @Override
        public String getRouteId() {
            return routeId;
        }

        @Override
        public boolean getBuy() {
            // Returns the negation of the buy flag: a trip whose source says buy is open reports
            // false here.
            return !buy;
        }

        @Override
        public boolean canGetFreeSeats() {
            return canGetFreeSeats;
        }

        @Override
        public boolean canOnboard() {
            // Onboard booking follows the reserve flag directly, whereas getReserve returns its
            // negation.
            return reserve;
        }

        @Override
        public boolean canGetDiscount() {
            return canGetDiscount;
        }

        @Override
        public boolean getIsDiscount() {
            return discountsHotTag;
        }

        @Override
        public boolean getIsMobile() {
            return mobileTag;
        }

        @Override
        public boolean getisRecommend() {
            return recommendationsTag;
        }

        @Override
        public boolean hasUnknownChange() {
            return changeRoutesUnknown;
        }

        @Override
        public boolean getReserve() {
            // Negated like getBuy: reserve true gives false.
            return !reserve;
        }

        @Override
        public int getCountryFrom() {
            return countryFrom;
        }

        @Override
        public boolean noCyrillic() {
            return onlyEnglish;
        }

        @Override
        public int getCountryTo() {
            return countryTo;
        }

        @Override
        public ApiRouteStopBus getStopFrom() {
            return stopFrom;
        }

        @Override
        public ApiRouteStopBus getStopTo() {
            return stopTo;
        }

        public ApiPrice getPriceOneWay() {
            return priceOneWay;
        }

        public ImmutableList<ApiDiscount> getDiscounts() {
            return discounts;
        }

        @Override
        public void setDiscounts(ImmutableList<ApiDiscountInfo> discountsLong)  {
            // Replaces the detailed discounts built at construction; the new list is the one save
            // writes out.
            this.discountsInfo = discountsLong;
        }

        @Override
        public void setLuggage(ImmutableList<ApiLuggageInfo> luggageLong)  {
            this.luggageInfo = luggageLong;
        }

        /**
         * Does the same as setLuggage.
         */
        public void setLuggageInfo(ImmutableList<ApiLuggageInfo> luggageLong)  {
            this.luggageInfo = luggageLong;
        }

        @Override
        public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> discountsBySeat) {
            // Not saved, so seat-specific discounts must be set again after a trip is restored
            // from a stream.
            this.discountsInfoBySeat = discountsBySeat;
        }

        public ImmutableList<String> getFreeSeats() {
            return freeSeats;
        }
        public ImmutableList<String> getTrainIds() {
            return trainIds;
        }

        public void setFreeSeats(ImmutableList<String> freeSeats) {
            this.freeSeats = freeSeats;
        }

        @Override
        public String getRouteName() {
            return routeName;
        }

        @Override
        public String getCarrier() {
            return carrier;
        }

        public String getCarrierId() {
            return carrierId;
        }

        public String getCarrierRating() {
            return carrierRating;
        }

        public String getBustypeId() {
            return bustypeId;
        }

        public String getBustype() {
            return bustype;
        }

        public String getLuggage() {
            return luggage;
        }

        @Override
        public String getRouteInfo() {
            return routeInfo;
        }

        public ImmutableList<ApiCancelHoursInfo> getCancelHoursInfo() {
            return cancelHoursInfo;
        }

        @Override
        public Duration getDuration() {
            return duration;
        }

        public ImmutableList<ChangeRoute> getChangeRoutes() {
            return changeRoutes;
        }

        public boolean isChangeRoutesUnknown() {
            return changeRoutesUnknown;
        }

        @Override
        public float getBonus_eur() {
            return bonus_eur;
        }
        @Override
        public void setInterval(String intervalTripList) {
            this.intervalId = intervalTripList;
        }


        @Override
        public ImmutableList<ApiDiscountInfo> getDiscountsInfo() {
            return discountsInfo;
        }

        @Override
        public ImmutableList<ApiLuggageInfo> getLuggageInfo() {
            return luggageInfo;
        }

        @Override
        public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(final String seat) {
            // The seat argument may hold several seats joined by commas; seats are tried in that
            // order and the first one with an entry wins. Example: "12,14" with an entry only for
            // "14" returns that list. Returns empty when nothing matches or no map was set; once a
            // map is set, a null seat throws.
            if (discountsInfoBySeat == null) return ImmutableList.of();
            for (String s : seat.split(",")) {
                for (Pair<String, ImmutableList<ApiDiscountInfo>> p : discountsInfoBySeat) {
                    if (Objects.equals(p.first, s)) return p.second;
                }
            }
            return ImmutableList.of();
        }

        @Override
        public ApiTrans getTrans() {
            return ApiTrans.BUS;
        }

        @Override
        public List<? extends IApiRouteDir> getDirs() {
            // Both getDirs and getTrips build and return the same cached one-element list, so the
            // trip is its own single direction and trip.
            if (this.trips == null) this.trips = ImmutableList.of(this);
            return this.trips;
        }

        @Override
        public List<? extends IApiTrip> getTrips() {
            if (this.trips == null) this.trips = ImmutableList.of(this);
            return this.trips;
        }

        @Override
        public DateTime getBaseDate() {
            return stopFrom.getBaseDate();
        }

        @Override
        public ApiPrice getPrice() {
            // The displayed price is computed by RouteUtilsKt.getTunePrice from this trip, not
            // read from priceOneWay directly.
            return RouteUtilsKt.getTunePrice(this);
        }

        @Override
        public String getCarrierCode() {
            // Bus trips have no carrier code, so descriptions are built with an empty code.
            return "";
        }

        /**
         * True when bustypeId is non-empty and differs from the no-plan id; for example "5" gives
         * true while "1" or "" give false. The hasPlan int field is not consulted.
         */
        public boolean hasPlan() {
            Log.e("okh", "trip " + bustypeId);
            return !TextUtils.isEmpty( bustypeId) && !bustypeId.equals(BUS_TYPE_ID_NO_PLAN);
        }
        public int getPlan() {
            return hasPlan;
        }
        public int getMaxSeats() {
            return maxSeats;
        }
        public static final String BUS_TYPE_ID_NO_PLAN = "1";

        /**
         * No-op for buses: canGetFreeSeats keeps the value from construction.
         */
        @Override
        public void setCanGetFreeSeats(boolean canGetFreeSeatsNew) {
        }

        @Override
        public String getBaggage() {
            // Bus trips always report no baggage code, whatever the luggage field says.
            return "NONE";
        }

        @Override
        public boolean hasHandBag() {
            return false;
        }

        @Override
        public boolean isTrip() {
            return true;
        }

        /**
         * Restores a bus trip by delegating to the stream constructor.
         */
        public static final ApiCreator<ApiTripBus> CREATOR = new ApiCreator<ApiTripBus>() {
            public ApiTripBus create(ApiDataInput src) { return new ApiTripBus(src); }
            public ApiTripBus[] newArray(int size) { return new ApiTripBus[size]; }
        };
    }

    /**
     * Train trip whose price is the cheapest positive class price; it also acts as its own route
     * and direction. Compared with the bus, it keeps per-class values and baggage options, and
     * several booking flags are fixed rather than read.
     */
    public static class ApiTripTrain extends ApiTripBases implements IApiRoute, IApiRouteDir, Serializable {
        private boolean refundableByDefault = true;
        private final long changeDuration;
        private final String routeId;
        private boolean canGetFreeSeats;
        private final String train;
        private final ApiRouteStopTrain stationFrom;
        private final ApiRouteStopTrain stationTo;
        private final Duration timeInWay;
        /**
         * One int per class code, read from same-named fields or attributes; they are stored and
         * saved but not used to pick the price.
         */
        private final int classL,classM,classK,classP,classS,classO;
        private boolean onlyEnglish;
        private final int countryFrom, hasPlan;
        private final int countryTo;
        private final String bedclothes;
        private final boolean baggageOver;
        private final boolean baggageAnimal;
        private final boolean baggageEquipment;
        private final ImmutableList<ApiDiscount> discounts;
        private ImmutableList<ApiDiscountInfo> discountsInfo;
        private ImmutableList<ApiLuggageInfo> luggageInfo;
        private ImmutableList<String> freeSeats;
        private final ImmutableList<String> trainIds;
        private final ApiPrice lowestPrice;
        private final String firmName;
        private final String carrier;
        private final String carrierId;
        private final String carrierRating;
        private final String routeInfo;
        private final ImmutableList<ChangeRoute> changeRoutes;
        private final boolean changeRoutesUnknown;
        private ImmutableList<ApiTripTrain> trips;
        /**
         * Response-built trips set this from whether any free seat was listed; XML-built trips
         * always set true.
         */
        private final boolean hasSeats;
        private final String changeType;
        private final String changeStations;
        private boolean recommendationsTag;
        private boolean discountsHotTag;
        private boolean mobileTag;
        private ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> discountsInfoBySeat;

        /**
         * Reads fields in the order the train save writes them; any change must be mirrored there.
         */
        ApiTripTrain(ApiDataIO.ApiDataInput input) {
            changeDuration = input.readLong();
            borderAlertTitle = input.readString();
            borderAlertDesc = input.readString();

            intervalId = input.readString();

            routeId = input.readString();
            theTransportId = input.readString();
            train = input.readString();
            dayOpen = input.readString();
            stationFrom = input.readObject(ApiRouteStopTrain.CREATOR);
            stationTo = input.readObject(ApiRouteStopTrain.CREATOR);
            timeInWay = input.readDuration();

            timetableId = input.readString();

            classL = input.readInt();
            classM = input.readInt();
            classK = input.readInt();
            classP = input.readInt();
            classS = input.readInt();
            classO = input.readInt();
            regulationsUrl= input.readString();
            needBirth = input.readBoolean();
            onlyEnglish = input.readBoolean();
            needDoc = input.readBoolean();
            needBorderAlert = input.readBoolean();
            needCitizenship = input.readBoolean();
            needGender = input.readBoolean();
            needMiddleName = input.readBoolean();
            needDocExpireDate = input.readBoolean();
            canGetFreeSeats = input.readBoolean();
            freeSeats = input.readStrings();
            trainIds = input.readStrings();
            countryFrom = input.readInt();
            hasPlan = input.readInt();
            countryTo = input.readInt();
            bedclothes = input.readString();
            baggageOver = input.readBoolean();
            baggageAnimal = input.readBoolean();
            baggageEquipment = input.readBoolean();

            lowestPrice = input.readObject(ApiPrice.CREATOR);

            // Train trips never run a cancellation-rule check, so refundableTicket stays true
            // after restore.
            refundableTicket = refundableByDefault;
            this.eticket = input.readString();

            this.firmName = input.readString();
            this.carrier = input.readString();
            this.carrierId = input.readString();
            this.carrierRating = input.readString();

            discounts = input.readImmutableList(ApiDiscount.CREATOR);
            discountsInfo = input.readImmutableList(ApiDiscountInfo.CREATOR);
            luggageInfo = input.readImmutableList(ApiLuggageInfo.CREATOR);

            this.routeInfo = input.readString();

            this.changeRoutes = input.readImmutableList(ChangeRoute.CREATOR);
            this.changeRoutesUnknown= input.readBoolean();

            hasSeats = input.readBoolean();
            changeType = input.readString();
            changeStations = input.readString();
        }

        @Override
        public String getTitle() {
            return stationFrom.getNamePrimary() + " - " + stationTo.getNamePrimary();
        }

        @Override
        public String getRouteInfo() {
            return routeInfo;
        }

        /**
         * Builds a train trip from a parsed route item; baseDate is handed to the departure
         * station only.
         */
        ApiTripTrain(final DateTime baseDate, final RouteItem r) {
            Log.d("okh", "train 1");

            this.needBorderAlert = r.getAlertInfo() != null;
            if (r.getAlertInfo() != null) {
                this.borderAlertTitle = r.getAlertInfo().getText();
                this.borderAlertDesc = r.getAlertInfo().getLongText();
            }

            this.onlyEnglish = (r.getCanCyrillic() == null) || (r.getCanCyrillic() == 0);
            // True only when the seat list exists and holds at least one seat; a null block, a
            // null list or an empty list all give false.
            this.hasSeats = r.getFreeSeats() != null && r.getFreeSeats().getSeats() != null && r.getFreeSeats().getSeats().size() > 0;

            this.intervalId = r.getIntervalId();
            this.routeId = r.getRouteId();
            this.changeDuration = r.getDurationNew();

            List<String> trainI = new ArrayList<>();
            if (r.getTrainId() != null) {
                trainI.addAll(r.getTrainId());
            }
            this.trainIds = ImmutableList.copyOf(trainI);
            // The transport id is the first train id, or empty when the route item lists none.
            if (trainIds.size() >= 1) {
                this.theTransportId = trainIds.get(0);
            } else {
                this.theTransportId = "";
            }

            this.train = r.getTrain();
            this.changeType = r.getSafeChangeType();
            this.changeStations = r.getChangeStations();
            this.dayOpen = r.getDayOpen();
            this.canGetFreeSeats = r.isRequestGetFreeSeats();
            Log.d("okh", "train 1 canGetFreeSeats " + canGetFreeSeats);

            // Both dates combine date and time fields, and each station id is wrapped in
            // ApiTrainStationId before the stops are built.
            final DateTime fromDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(r).getDateFrom(), r.getTimeFrom());
            final ApiTrainStationId fromStationId = new ApiTrainStationId(r.getPointTrainFromId());
            final DateTime toDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(r).getDateTo(), r.getTimeTo());
            final ApiTrainStationId toStationId = new ApiTrainStationId(r.getPointTrainToId());
            Log.d("okh", "train 2");
            this.stationFrom = new ApiRouteStopTrain(baseDate, fromDateTime, fromStationId, r.getPointFrom());
            // Anchored to the departure station's base date so both stations share one reference
            // date.
            this.stationTo = new ApiRouteStopTrain(stationFrom.getBaseDate(), toDateTime, toStationId, r.getPointTo());
            this.timeInWay = ApiUtils.getDuration(r.getTimeInWay());
            this.timetableId = r.getTimetableId();
            this.hasPlan = ApiUtils.getInt(r.getHasPlan());
            Log.d("okh", "train 3");
            this.classL = ApiUtils.getInt(r.getL());
            this.classM = ApiUtils.getInt(r.getM());
            this.classK = ApiUtils.getInt(r.getK());
            this.classP = ApiUtils.getInt(r.getP());
            this.classS = ApiUtils.getInt(r.getS());
            this.classO = ApiUtils.getInt(r.getO());
            // Uses the NoZero variant for the regulations link, as the XML train path does.
            this.regulationsUrl = ApiUtils.getStringNoZero(r.getRegulationsUrl());
            this.needBirth = r.isNeedBirth();
            Log.d("okh", "train 4 " + needBirth + ", " + r.isNeedBirth());
            this.needMiddleName = r.isNeedMiddleName();
            this.needDoc = r.isNeedDoc();
            this.needCitizenship = r.isNeedCitizenship();
            this.needGender = r.isNeedGender();
            Log.d("okh", "train 5");
            this.needDocExpireDate = r.isNeedDocExpireDate();
            this.countryFrom = ApiUtils.getInt(r.getCountryFromId());
            this.countryTo = ApiUtils.getInt(r.getCountryToId());
            this.bedclothes = r.getBedclothes();
            this.baggageOver = ApiUtils.getBool(r.getBaggageOver());
            this.baggageAnimal = ApiUtils.getBool(r.getBaggageAnimal());
            this.baggageEquipment = ApiUtils.getBool(r.getBaggageEquipment());
            this.eticket = r.getETicket();
            this.routeInfo = r.getRouteInfo();
            Log.d("okh", "train 6");

            ImmutableList.Builder<ApiDiscount> discountsB = new ImmutableList.Builder<>();
            ImmutableList.Builder<ApiDiscountInfo> discountsS = new ImmutableList.Builder<>();
            // Builds parallel short and detailed discount lists in the same order; a null list
            // leaves both empty.
            if (r.getDiscountList() != null && r.getDiscountList().getDiscounts() != null) {
                for (Discount discount : r.getDiscountList().getDiscounts()) {
                    discountsB.add(new ApiDiscount(discount.getDiscountId(), discount.getDiscountName(), discount.getDiscountPrice()));
                    discountsS.add(new ApiDiscountInfo(discount, r.getCurrency()));
                }
            }
            this.discounts = discountsB.build();
            this.discountsInfo = discountsS.build();
            // Starts empty; setLuggage replaces it later.
            this.luggageInfo = ImmutableList.of();
            Log.d("okh", "train 7");

            // Free seats are copied even for open-date trips, unlike the XML train path.
            List<SeatResponse> seats = new ArrayList<>();
            if (r.getFreeSeats() != null && r.getFreeSeats().getSeats() != null) {
                seats = r.getFreeSeats().getSeats();
            }
            List<String> st = new ArrayList<>();
            for (SeatResponse s : seats) {
                st.add(s.getItem());
            }
            this.freeSeats = ImmutableList.copyOf(st);

            // Without a currency the price is INVALID regardless of the class prices. Otherwise
            // the six class prices are scanned and the smallest positive one is kept; if getIntE3
            // yields 0, 1200000 and 950000 for three classes and 0 for the rest, the price is
            // 950000. When none is positive, the MAX_VALUE sentinel survives and the price is
            // INVALID.
            String currency = r.getCurrency();
            if (TextUtils.isEmpty(currency)) {
                this.lowestPrice = ApiPrice.INVALID;
            } else {
                String[] classPrices = new String[]{r.getPriceL(), r.getPriceM(), r.getPriceK(), r.getPriceP(), r.getPriceS(), r.getPriceO()};
                int lowestPriceE3 = Integer.MAX_VALUE;
                for (int i = 0; i < classPrices.length; i++) {
                    int priceE3 = ApiUtils.getIntE3(classPrices[i]);
                    if (priceE3 > 0 && priceE3 < lowestPriceE3) lowestPriceE3 = priceE3;
                }
                if (lowestPriceE3 == Integer.MAX_VALUE) {
                    this.lowestPrice = ApiPrice.INVALID;
                } else {
                    this.lowestPrice = new ApiPrice(lowestPriceE3, currency);
                }
            }
            Log.d("okh", "train 8");
            this.refundableTicket = refundableByDefault;

            // Substring matching sets any combination of the three tags; a null or empty sale
            // string sets none.
            String sale = r.getSale();
            if (sale != null && !sale.isEmpty()) {
                if (sale.contains("recommend")) {
                    recommendationsTag = true;
                }
                if (sale.contains("discount")) {
                    discountsHotTag = true;
                }
                if (sale.contains("price_only_app")) {
                    mobileTag = true;
                }
            }

            // Both firm name and carrier are kept because getCarrier falls back to the firm name
            // when the carrier is empty.
            this.firmName = r.getFirmName();
            this.carrier = r.getCarrier();
            this.carrierId = r.getCarrierId();
            this.carrierRating = r.getRating();

            ImmutableList.Builder<ChangeRoute> changeRoutes = new ImmutableList.Builder<>();
            if (r.getChangeRoute() != null && r.getChangeRoute().getRoutes() != null) {
                for (OrderResponse.OrderChangeRoute cr : r.getChangeRoute().getRoutes()) {
                    changeRoutes.add(new ChangeRoute(cr));
                }
            }
            this.changeRoutes = changeRoutes.build();

            // Only the literal "1" marks the change route as unknown.
            this.changeRoutesUnknown = Objects.equals(r.getChangeRouteNotInfo(), "1");
        }

        /**
         * Builds a train trip from an XML element; border alert fields are not read here, so the
         * alert flag stays false and its strings stay empty.
         */
        ApiTripTrain(final DateTime baseDate, final Element train) {
            this.onlyEnglish = !ApiUtils.getBool(train, "can_cyrillic_orderdata");
            this.routeId = ApiUtils.getString(train, "route_id");
            this.intervalId = ApiUtils.getString(train, "interval_id");
            this.theTransportId = ApiUtils.getString(train, "train_id");
            this.train = ApiUtils.getString(train, "train");
            this.dayOpen = ApiUtils.getString(train, "day_open");
            // Stops read their date, time, station id and name from the named attributes; the
            // arrival stop reuses the departure stop's base date.
            this.stationFrom = new ApiRouteStopTrain(baseDate, train, "date_from", "time_from", "point_train_from_id", "point_from");
            this.stationTo = new ApiRouteStopTrain(this.stationFrom.getBaseDate(), train, "date_to", "time_to", "point_train_to_id", "point_to");
            this.timeInWay = ApiUtils.getDuration(train, "time_in_way");

            this.timetableId = ApiUtils.getString(train, "timetable_id");
            this.hasPlan = ApiUtils.getInt(train, "has_plan");
            this.changeType = ApiUtils.getString(train, "change_typ");
            this.changeStations = ApiUtils.getString(train, "change_stations");
            this.canGetFreeSeats = ApiUtils.getBool(train, "request_get_free_seats");
            // The XML form has no change duration, so it is always 0.
            this.changeDuration = 0;
            this.classL = ApiUtils.getInt(train, "l");
            this.classM = ApiUtils.getInt(train, "m");
            this.classK = ApiUtils.getInt(train, "k");
            this.classP = ApiUtils.getInt(train, "p");
            this.classS = ApiUtils.getInt(train, "s");
            this.classO = ApiUtils.getInt(train, "o");
            this.regulationsUrl = ApiUtils.getStringNoZero(train, "regulations_url");
            this.needBirth = ApiUtils.getBool(train, "need_birth");
            this.needMiddleName = ApiUtils.getBool(train, "need_middlename");
            this.needDoc = ApiUtils.getBool(train, "need_doc");
            this.needCitizenship = ApiUtils.getBool(train, "need_citizenship");
            this.needGender = ApiUtils.getBool(train, "need_gender");
            this.needDocExpireDate = ApiUtils.getBool(train, "need_doc_expire_date");
            this.countryFrom = ApiUtils.getInt(train, "country_from_id");
            this.countryTo = ApiUtils.getInt(train, "country_to_id");
            this.bedclothes = ApiUtils.getString(train, "bedclothes");
            // These attribute names are capitalised, unlike the others read from the same element.
            this.baggageOver = ApiUtils.getBool(train, "BaggageOver");
            this.baggageAnimal = ApiUtils.getBool(train, "BaggageAnimal");
            this.baggageEquipment = ApiUtils.getBool(train, "BaggageEquipment");
            this.eticket = ApiUtils.getString(train, "eticket");
            this.routeInfo = ApiUtils.getString(train, "route_info");

            ImmutableList.Builder<ApiDiscount> discounts= new ImmutableList.Builder<>();
            for(Element discount : ApiUtils.getChildElems(train, "discounts", "item")) {
                discounts.add(new ApiDiscount(discount));
            }
            this.discounts = discounts.build();
            // No detailed discounts or luggage come from XML; both start empty and can be set
            // later.
            this.discountsInfo = ImmutableList.of();
            this.luggageInfo = ImmutableList.of();

            ImmutableList.Builder<String> freeSeats = new ImmutableList.Builder<>();

            // Free seats are read only when the departure is not open-date.
            if(!this.stationFrom.getIsOpenDate()) {
                for (Element freeSeat : ApiUtils.getChildElems(train, "free_seats", "item")) {
                    freeSeats.add(ApiUtils.getString(freeSeat));
                }
            }

            this.freeSeats = freeSeats.build();

            String currency = ApiUtils.getString(train, "currency");
            if(TextUtils.isEmpty(currency)) {
                this.lowestPrice = ApiPrice.INVALID;
            } else {
                // Class codes are joined to "price_" to form attribute names such as price_L; the
                // same smallest-positive rule as the response path picks the price.
                String[] primaryTrainClassTypes = new String[]{"L", "M", "K", "P", "S", "O"};
                int lowestPriceE3 = Integer.MAX_VALUE;
                for(int i = 0; i < primaryTrainClassTypes.length; i++) {
                    int priceE3 = ApiUtils.getIntE3(train, "price_" + primaryTrainClassTypes[i]);
                    if(priceE3 > 0 && priceE3 < lowestPriceE3) lowestPriceE3 = priceE3;
                }
                if(lowestPriceE3 == Integer.MAX_VALUE) {
                    this.lowestPrice = ApiPrice.INVALID;
                } else {
                    this.lowestPrice = new ApiPrice(lowestPriceE3, currency);
                }
            }
            this.refundableTicket = refundableByDefault;

            String sale = ApiUtils.getString(train, "sale");
            if(!sale.isEmpty()) {
                if(sale.contains("recommend")) {
                    recommendationsTag = true;
                }
                if(sale.contains("discount")) {
                    discountsHotTag = true;
                }
                if(sale.contains("price_only_app")) {
                    mobileTag = true;
                }
            }

            this.firmName = ApiUtils.getString(train, "firm_name");
            this.carrier = ApiUtils.getString(train, "carrier");
            this.carrierId = ApiUtils.getString(train, "carrier_id");
            this.carrierRating = ApiUtils.getString(train, "rating");
            // XML-built train trips have no train id list; the transport id comes from the
            // train_id attribute instead.
            this.trainIds =  ImmutableList.of();

            ImmutableList.Builder<ChangeRoute> changeRoutes = new ImmutableList.Builder<>();
            for(Element cr : ApiUtils.getChildElems(train, "change_route", "item")) {
                changeRoutes.add(new ChangeRoute(cr));
            }

            this.changeRoutes = changeRoutes.build();

            this.changeRoutesUnknown = Objects.equals(ApiUtils.getString(train, "change_route_notinfo"),  "1");
            // XML-built trains are always treated as having seats.
            this.hasSeats = true;
        }

        @Override
        public void setCanGetFreeSeats(boolean canGetFreeSeatsNew) {
            // Unlike the bus and air trips, the train trip stores the new value, and save writes
            // it.
            this.canGetFreeSeats = canGetFreeSeatsNew;
        }

        public ImmutableList<ApiDiscount> getDiscounts() {
            return discounts;
        }

        public ImmutableList<String> getFreeSeats() {
            return freeSeats;
        }
        public void setFreeSeats(ImmutableList<String> freeSeats) {
            this.freeSeats = freeSeats;
        }
        public ImmutableList<String> getTrainIds() {
            return trainIds;
        }
        @Override
        public void setDiscounts(ImmutableList<ApiDiscountInfo> discountsInfo) {
            this.discountsInfo = discountsInfo;
        }
        @Override
        public void setLuggage(ImmutableList<ApiLuggageInfo> luggageInfo)  {
            this.luggageInfo = luggageInfo;
        }
        @Override
        public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> discountsBySeat) {
            // Not saved, so it is null again after a trip is read from a stream.
            this.discountsInfoBySeat = discountsBySeat;
        }


        @Override
        public void save(ApiDataOutput dst, int ver) {
            dst.write(changeDuration);
            dst.write(borderAlertTitle);
            dst.write(borderAlertDesc);

            dst.write(intervalId);

            dst.write(routeId);
            dst.write(theTransportId);
            dst.write(train);
            dst.write(dayOpen);
            dst.write(stationFrom, ver);
            dst.write(stationTo, ver);
            dst.write(timeInWay);

            dst.write(timetableId);

            dst.write(classL);
            dst.write(classM);
            dst.write(classK);
            dst.write(classP);
            dst.write(classS);
            dst.write(classO);
            dst.write(regulationsUrl);
            dst.write(needBirth);
            dst.write(onlyEnglish);
            dst.write(needDoc);
            dst.write(needBorderAlert);
            dst.write(needCitizenship);
            dst.write(needGender);
            dst.write(needMiddleName);
            dst.write(needDocExpireDate);
            dst.write(canGetFreeSeats);
            dst.writeStrings(freeSeats);
            dst.writeStrings(trainIds);
            dst.write(countryFrom);
            dst.write(hasPlan);
            dst.write(countryTo);
            dst.write(bedclothes);
            dst.write(baggageOver);
            dst.write(baggageAnimal);
            dst.write(baggageEquipment);
            // The computed lowest price is saved rather than the class prices, so a restored trip
            // does not recompute it.
            dst.write(lowestPrice, ver);
            dst.write(eticket);


            dst.write(firmName);
            dst.write(carrier);
            dst.write(carrierId);
            dst.write(carrierRating);

            dst.write(discounts, ver);

            if (discountsInfo != null) {
                dst.write(discountsInfo, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }

            if (luggageInfo != null) {
                dst.write(luggageInfo, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }

            dst.write(routeInfo);

            if (changeRoutes != null) {
                dst.write(changeRoutes, ver);
            } else {
                dst.write(ImmutableList.of(), ver);
            }

            dst.write(changeRoutesUnknown);

            dst.write(hasSeats);
            dst.write(changeType);
            dst.write(changeStations);
        }

        public ApiRouteStopTrain getStationFrom() {
            return stationFrom;
        }
        public ApiRouteStopTrain getStationTo() {
            return stationTo;
        }

        @Override
        public int getCountryFrom() {
            return countryFrom;
        }

        @Override
        public boolean noCyrillic() {
            return onlyEnglish;
        }

        @Override
        public int getCountryTo() {
            return countryTo;
        }

        public String getBedclothes() {
            return bedclothes;
        }

        public boolean getBaggageOver() {
            return baggageOver;
        }

        public int getHasPlan() {
            return hasPlan;
        }

        public boolean getBaggageAnimal() {
            return baggageAnimal;
        }

        public boolean getBaggageEquipment() {
            return baggageEquipment;
        }

        @Override
        public ImmutableList<ApiDiscountInfo> getDiscountsInfo() {
            return discountsInfo;
        }

        @Override
        public ImmutableList<ApiLuggageInfo> getLuggageInfo() {
            return luggageInfo;
        }

        @Override
        public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(final String seat) {
            // Same comma-separated seat lookup as the bus trip: the first seat with an entry wins,
            // and no map or no match gives an empty list.
            if (discountsInfoBySeat == null) return ImmutableList.of();
            for (String s : seat.split(",")) {
                for (Pair<String, ImmutableList<ApiDiscountInfo>> p : discountsInfoBySeat) {
                    if (Objects.equals(p.first, s)) return p.second;
                }
            }
            return ImmutableList.of();
        }

        public String getChangeType() {
            return changeType;
        }
        public String getChangeStations() {
            return changeStations;
        }

        public boolean isHasSeats() {
            return hasSeats;
        }

        @Override
        public ApiTrans getTrans() {
            return ApiTrans.TRAIN;
        }

        @Override
        public String getRouteId() {
            return routeId;
        }

        @Override
        public ApiRouteStopTrain getStopFrom() {
            return stationFrom;
        }

        @Override
        public ApiRouteStopTrain getStopTo() {
            return stationTo;
        }

        @Override
        public String getRouteName() {
            // A train's route name is its train field, which feeds the cached descriptions.
            return train;
        }

        @Override
        public List<? extends IApiRouteDir> getDirs() {
            if (this.trips == null) this.trips = ImmutableList.of(this);
            return this.trips;
        }

        @Override
        public List<? extends IApiTrip> getTrips() {
            if (this.trips == null) this.trips = ImmutableList.of(this);
            return this.trips;
        }

        @Override
        public Duration getDuration() {
            return timeInWay;
        }

        @Override
        public DateTime getBaseDate() {
            return stationFrom.getBaseDate();
        }

        @Override
        public ApiPrice getPrice() {
            return lowestPrice;
        }

        @Override
        public String getCarrier() {
            // Falls back to the firm name when the carrier is null or empty.
            return TextUtils.isEmpty(carrier) ? firmName : carrier;
        }

        @Override
        public String getCarrierCode() {
            // The carrier id doubles as the carrier code used in the descriptions.
            return carrierId;
        }

        public String getCarrierId() {
            return carrierId;
        }

        public String getCarrierRating() {
            return carrierRating;
        }

        @Override
        public boolean canGetFreeSeats() {
            return canGetFreeSeats;
        }

        @Override
        public boolean getIsDiscount() {
            return discountsHotTag;
        }

        @Override
        public boolean getIsMobile() {
            return mobileTag;
        }

        @Override
        public boolean getisRecommend() {
            return recommendationsTag;
        }

        @Override
        public boolean hasUnknownChange() {
            return changeRoutesUnknown;
        }

        public ImmutableList<ChangeRoute> getChangeRoutes() {
            return changeRoutes;
        }

        public boolean isChangeRoutesUnknown() {
            return changeRoutesUnknown;
        }

        @Override
        public boolean hasHandBag() {
            return false;
        }
        public long getChangeDuration() {
            return changeDuration;
        }

        @Override
        public boolean canGetDiscount() {
            // Fixed for trains: discounts can always be requested, onboard booking is never
            // offered, getBuy is false and getReserve is true, whatever the source data says.
            return true;
        }

        @Override
        public boolean canOnboard() {
            return false;
        }

        @Override
        public String getBaggage() {
            return "NONE" ;
        }

        @Override
        public boolean getBuy() {
            return false;
        }

        @Override
        public boolean getReserve() {
            return true;
        }

        @Override
        public boolean isTrip() {
            return true;
        }

        /**
         * The station-id and interval setters do nothing for trains, so their values stay as
         * constructed.
         */
        @Override
        public void setArrivalStationId(String arrivalStationId) {

        }

        @Override
        public void setDepartureStationId(String departureStationId) {

        }

        @Override
        public void setInterval(String intervalTripList) {

        }

        public static final ApiCreator<ApiTripTrain> CREATOR = new ApiCreator<ApiTripTrain>() {
            public ApiTripTrain create(ApiDataInput src) { return new ApiTripTrain(src); }
            public ApiTripTrain[] newArray(int size) { return new ApiTripTrain[size]; }
        };
    }

    /**
     * One flight segment, built from a Segment object, an XML element or a stream. Unlike bus and
     * train it does not act as its own route, reports no price, duration or route id, and stores
     * most airport details as plain strings beside the two stop objects.
     */
    public static class ApiTripAir extends ApiTripBases {
        /**
         * Baggage code constants; within this class only AIR_BAGGAGE_NONE is used, as the fallback
         * when no baggage is given.
         */
        public static final String AIR_BAGGAGE_20_K = "20K";
        public static final String AIR_BAGGAGE_20_KG = "20KG";
        public static final String AIR_BAGGAGE_23_K = "23K";
        public static final String AIR_BAGGAGE_23_KG = "23KG";
        public static final String AIR_BAGGAGE_ONE_PC = "1PC";
        public static final String AIR_BAGGAGE_TWO_NORM = "2N";
        public static final String AIR_BAGGAGE_ONE_NORM = "1N";

        public static final String AIR_BAGGAGE_NONE = "NONE";
        private final boolean refundableByDefault = true;
        private final ApiRouteStopAir airportFrom;
        private final ApiRouteStopAir airportTo;
        private final String supplier;
        private final String supplierCode;
        private final String flightNumber;
        private final String aircraftCode;
        private final String aircraft;
        private final String serviceClassType;
        private final String serviceClass;
        /**
         * Shadows the base class field of the same name; getRegulationsUrl is overridden to return
         * this one.
         */
        private final String regulationsUrl;
        private String baggage;
        /**
         * No constructor assigns this, so hasHandBag always returns false.
         */
        private boolean handBag = false;
        private final String departure_city_name;
        private final String departure_airport_name;
        private final String departure_country_name;
        private final String departure_lat;
        private final String departure_lon;
        private final String departure_country;
        private final String departure_city;
        private final String departure_airport;
        private final String departure_terminal;
        private final String departure_time;
        private final String arrival_city_name;
        private final String arrival_airport_name;
        private final String arrival_country_name;
        private final String arrival_lat;
        private final String arrival_lon;
        private final String arrival_country;
        private final String arrival_city;
        private final String arrival_airport;
        private final String arrival_terminal;
        private final String arrival_time;

        /**
         * Reads fields in the order save writes them; refundableTicket is not in the stream and is
         * reset from refundableByDefault.
         */
        ApiTripAir(ApiDataIO.ApiDataInput src) {
            airportFrom = src.readObject(ApiRouteStopAir.CREATOR);
            airportTo = src.readObject(ApiRouteStopAir.CREATOR);
            supplier = src.readString();
            supplierCode = src.readString();
            flightNumber = src.readString();
            aircraftCode = src.readString();
            aircraft = src.readString();
            serviceClassType = src.readString();
            serviceClass = src.readString();
            regulationsUrl = src.readString();
            refundableTicket = refundableByDefault;
            departure_city_name = src.readString();
            departure_airport_name = src.readString();
            departure_country_name = src.readString();
            departure_lat = src.readString();
            departure_lon  = src.readString();
            departure_country= src.readString();
            departure_city= src.readString();
            departure_airport= src.readString();
            departure_terminal= src.readString();
            departure_time= src.readString();
            arrival_city_name = src.readString();
            arrival_airport_name = src.readString();
            arrival_country_name = src.readString();
            arrival_lat  = src.readString();
            arrival_lon  = src.readString();
            arrival_country= src.readString();
            arrival_city= src.readString();
            arrival_airport= src.readString();
            arrival_terminal = src.readString();
            arrival_time= src.readString();
            baggage= src.readString();

        }



        /**
         * Builds a flight from a segment; the boolean picks the departure (true) or arrival
         * (false) side of the same segment, and the arrival stop reuses the departure stop's base
         * date.
         */
        ApiTripAir(final DateTime baseDate, final Segment segment) {
            Log.d("okh", "air 1.2.1");
            airportFrom = new ApiRouteStopAir(baseDate, segment, true);
            airportTo = new ApiRouteStopAir(airportFrom.getBaseDate(), segment, false);
            supplier = segment.getSupplier();
            Log.d("okh", "air 1.2.2");
            supplierCode = segment.getSupplierCode();
            flightNumber = segment.getFlightNumber();
            aircraftCode = segment.getAircraftCode();
            aircraft = segment.getAircraft();
            serviceClassType = segment.getServiceClassType();
            serviceClass = segment.getServiceClass();
            // Read with the NoZero variant, as in the other regulations-link reads.
            regulationsUrl = ApiUtils.getStringNoZero(segment.getRegulationsUrl());
            refundableTicket = refundableByDefault;
            Log.d("okh", "air 1.2.3");
            departure_city_name = segment.getDepartureCityName();
            departure_airport_name = segment.getDepartureAirportName();
            departure_country_name = segment.getDepartureCountryName();
            departure_lat  = segment.getDepartureLat();
            departure_lon  = segment.getDepartureLon();
            departure_country= segment.getDepartureCountry();
            departure_city= segment.getDepartureCity();
            Log.d("okh", "air 1.2.4");
            departure_airport= segment.getDepartureAirport();
            departure_terminal= segment.getDepartureTerminal();
            departure_time= segment.getDepartureTime();
            arrival_city_name = segment.getArrivalCityName();
            arrival_airport_name = segment.getArrivalAirportName();
            arrival_country_name = segment.getArrivalCountryName();
            arrival_lat  = segment.getArrivalLat();
            Log.d("okh", "air 1.2.5");
            arrival_lon  = segment.getArrivalLon();
            arrival_country= segment.getArrivalCountry();
            arrival_city= segment.getArrivalCity();
            arrival_airport= segment.getArrivalAirport();
            arrival_terminal = segment.getArrivalTerminal();
            arrival_time= segment.getArrivalTime();
            baggage = segment.getBaggage();

            Log.d("okh", "air 1.2.6");
            // A null or empty baggage code becomes NONE, so getBaggage never returns null or an
            // empty string.
            if(baggage == null  || baggage.isEmpty()){
                baggage = AIR_BAGGAGE_NONE;
            }else{
                Log.d(TAG, "ApiTripAir:  Baggage >>>>>>>>>>>>>>>>>>>>>>>>>> " + baggage);
            }
            Log.d("okh", "air 1.2.10");
        }

        /**
         * Builds a flight from XML; the stops read their fields by the "departure_" and "arrival_"
         * prefixes, the same names the string fields below are read from.
         */
        ApiTripAir(final DateTime baseDate, final Element element) {
            airportFrom = new ApiRouteStopAir(baseDate, element, "departure_");
            airportTo = new ApiRouteStopAir(airportFrom.getBaseDate(), element, "arrival_");
            supplier = ApiUtils.getString(element, "supplier");
            supplierCode = ApiUtils.getString(element, "supplier_code");
            flightNumber = ApiUtils.getString(element, "flight_number");
            aircraftCode = ApiUtils.getString(element, "aircraft_code");
            aircraft = ApiUtils.getString(element, "aircraft");
            serviceClassType = ApiUtils.getString(element, "service_class_type");
            serviceClass = ApiUtils.getString(element, "service_class");
            regulationsUrl = ApiUtils.getStringNoZero(element, "regulations_url");
            refundableTicket = refundableByDefault;

            departure_city_name = ApiUtils.getString(element, "departure_city_name");
            departure_airport_name = ApiUtils.getString(element, "departure_airport_name");
            departure_country_name = ApiUtils.getString(element, "departure_country_name");
            departure_lat  = ApiUtils.getString(element, "departure_lat");
            departure_lon  = ApiUtils.getString(element, "departure_lon");
            departure_country= ApiUtils.getString(element, "departure_country");
            departure_city= ApiUtils.getString(element, "departure_city");
            departure_airport= ApiUtils.getString(element, "departure_airport");
            departure_terminal= ApiUtils.getString(element, "departure_terminal");
            departure_time= ApiUtils.getString(element, "departure_time");
            arrival_city_name = ApiUtils.getString(element, "arrival_city_name");
            arrival_airport_name = ApiUtils.getString(element, "arrival_airport_name");
            arrival_country_name = ApiUtils.getString(element, "arrival_country_name");
            arrival_lat  = ApiUtils.getString(element, "arrival_lat");
            arrival_lon  = ApiUtils.getString(element, "arrival_lon");
            arrival_country= ApiUtils.getString(element, "arrival_country");
            arrival_city= ApiUtils.getString(element, "arrival_city");
            arrival_airport= ApiUtils.getString(element, "arrival_airport");
            arrival_terminal = ApiUtils.getString(element, "arrival_terminal");
            arrival_time= ApiUtils.getString(element, "arrival_time");
            baggage = ApiUtils.getString(element, "baggage");

            // An empty baggage attribute becomes NONE.
            if(baggage.isEmpty()){
                baggage = AIR_BAGGAGE_NONE;
            }else{
                Log.d(TAG, "ApiTripAir:  Baggage >>>>>>>>>>>>>>>>>>>>>>>>>> " + baggage);
            }

        }
        @Override
        public DateTime getBaseDate() {
            // The flight's base date is the one the departure airport stop reports.
            return airportFrom.getBaseDate();
        }

        @Override
        public String getBaggage() {
            return baggage ;
        }

        @Override
        public String getRegulationsUrl() {
            return regulationsUrl;
        }

        @Override
        public boolean hasHandBag() {
            return handBag;
        }

        public String getDeparture_lat() {
            return departure_lat;
        }

        public String getDeparture_lon() {
            return departure_lon;
        }

        public String getDeparture_airport() {
            return departure_airport;
        }

        public String getArrival_lat() {
            return arrival_lat;
        }

        public String getArrival_lon() {
            return arrival_lon;
        }

        public String getArrival_airport() {
            return arrival_airport;
        }

        public String getArrival_time() {
            return arrival_time;
        }

        @Override
        public ApiPrice getPrice() {
            // Flights carry no price here; it is always INVALID.
            return ApiPrice.INVALID;
        }

        @Override
        public void save(ApiDataOutput dst, int ver) {
            dst.write(airportFrom, ver);
            dst.write(airportTo, ver);
            dst.write(supplier);
            dst.write(supplierCode);
            dst.write(flightNumber);
            dst.write(aircraftCode);
            dst.write(aircraft);
            dst.write(serviceClassType);
            dst.write(serviceClass);
            dst.write(regulationsUrl);
            dst.write(departure_city_name);
            dst.write(departure_airport_name);
            dst.write(departure_country_name);
            dst.write(departure_lat);
            dst.write(departure_lon);
            dst.write(departure_country);
            dst.write(departure_city);
            dst.write(departure_airport);
            dst.write(departure_terminal);
            dst.write(departure_time);
            dst.write(arrival_city_name);
            dst.write(arrival_airport_name);
            dst.write(arrival_country_name);
            dst.write(arrival_lat);
            dst.write(arrival_lon);
            dst.write(arrival_country);
            dst.write(arrival_city);
            dst.write(arrival_airport);
            dst.write(arrival_terminal);
            dst.write(arrival_time);
            dst.write(baggage);


        }





        public ApiRouteStopAir getAirportFrom() {
            return airportFrom;
        }

        public ApiRouteStopAir getAirportTo() {
            return airportTo;
        }

        @Override
        public ApiTrans getTrans() {
            return ApiTrans.AIR;
        }

        @Override
        public ApiRouteStopBase getStopFrom() {
            return airportFrom;
        }

        @Override
        public ApiRouteStopBase getStopTo() {
            return airportTo;
        }

        @Override
        public String getRouteName() {
            return flightNumber;
        }

        @Override
        public String getCarrier() {
            // The carrier name is hidden when it equals the supplier code; for example supplier
            // and code both equal to the same string give "", as do two nulls.
            return Objects.equals(supplier, supplierCode) ? "" : supplier;
        }

        @Override
        public String getCarrierCode() {
            return supplierCode;
        }

        @Override
        public Duration getDuration() {
            // Flights report a zero duration rather than a computed one.
            return Duration.ZERO;
        }

        @Override
        public String getRouteId() {
            // Flights have no route id, so an empty string is returned.
            return "";
        }

        @Override
        public boolean canGetFreeSeats() {
            // Free seats can always be requested for flights; the matching setter below does
            // nothing.
            return true;
        }

        @Override
        public void setCanGetFreeSeats(boolean canGetFreeSeats) {
        }

        @Override
        public boolean canOnboard() {
            // Onboard booking is never offered for flights.
            return false;
        }

        /**
         * Station-id and interval setters are no-ops for flights.
         */
        @Override
        public void setArrivalStationId(String arrivalStationId) {

        }

        @Override
        public void setDepartureStationId(String departureStationId) {

        }

        @Override
        public void setInterval(String intervalTripList) {

        }

        /**
         * Restores a flight by delegating to the stream constructor.
         */
        public static final ApiCreator<ApiTripAir> CREATOR = new ApiCreator<ApiTripAir>() {
            @Override
            public ApiTripAir create(ApiDataInput src) { return new ApiTripAir(src); }
            @Override
            public ApiTripAir[] newArray(int size) { return new ApiTripAir[size]; }
        };

        /**
         * Log tag used when a non-empty baggage code is read.
         */
        private static final String TAG = "ApiTripAir";
    }
}
