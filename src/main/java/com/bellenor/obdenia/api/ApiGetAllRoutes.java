/*
 * Defines the "get_all_routes" request and the data model of its answer: routes with their
 * schedule, stops and change stations. The param posts a timetable id taken from a trip. The
 * result turns each response item into an ApiTtRoute, built either from a DOM Element or from
 * typed response objects. Each route then builds its schedule, stops, photos, cancel-hour entries,
 * discounts and comfort tags. Every type can also be written to ApiDataOutput and read back from
 * ApiDataInput, and each reading constructor must consume fields in exactly the order its save
 * writes them.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiDiscount;
import com.bellenor.obdenia.api.ApiPlaces.IApiStop;
import com.bellenor.obdenia.api.ApiRoute.Station;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.joda.time.Duration;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only nested types; the outer class has no state or methods of its own.
 */
public class ApiGetAllRoutes {




    /**
     * Request for all routes of one timetable. It carries the timetable id to post and the trip,
     * which is handed to each parsed route so stops can be picked for that trip.
     */
    public static class ApiGetAllRoutesParam extends ApiParam {

        /**
         * Restores a param through the ApiDataInput constructor, so the restored param has a
         * timetable id but no trip.
         */
        public static final ApiCreator<ApiGetAllRoutesParam> CREATOR = new ApiCreator<ApiGetAllRoutesParam>() {
            @Override
            public ApiGetAllRoutesParam create(ApiDataInput conv) { return new ApiGetAllRoutesParam(conv);  }
            @Override
            public ApiGetAllRoutesParam[] newArray(int size) {
                return new ApiGetAllRoutesParam[size];
            }
        };

        /**
         * The only value that is both posted and persisted.
         */
        private final String timetableId;
        /**
         * The trip this request was made for. save does not write it, so a param read back from
         * ApiDataInput has none.
         */
        private final ApiTrips.IApiTrip trip;
        /**
         * Reads only what save wrote. Because trip is null here, a result built from a Document
         * with a restored param passes a null trip to ApiTtRoute.
         */
        ApiGetAllRoutesParam(ApiDataInput conv){
            timetableId = conv.readString();
            trip = null;
        }
        /**
         * Precondition: trip must be non-null, since its timetable id is read immediately.
         */
        public ApiGetAllRoutesParam(ApiTrips.IApiTrip trip) {
            timetableId = trip.getTimetableId();
            this.trip = trip;
        }

        /**
         * Read by the Document-based result constructor and passed to each ApiTtRoute, where
         * ApiRoute.getStations uses it to choose the stops.
         */
        ApiTrips.IApiTrip getTrip() {
            return trip;
        }

        /**
         * Writes one string; the ApiDataInput constructor reads exactly that one string back.
         */
        @Override
        public void save(ApiDataOutput conv, int flags)
        {
            conv.write(timetableId);
        }

        /**
         * Sends the timetable id under the key "timetable_id"; how the trailing false flag is
         * treated is decided inside ApiUtils.addParam.
         */
        @Override
        public void addPostParams(TaskInterfaces.ITaskContext taskContext, TaskInterfaces.ITask task, Map<String, String> postParams) {
            ApiUtils.addParam(postParams, "timetable_id", timetableId, false);
        }

        /**
         * Called with the parsed response Document; the param passes itself so the result can
         * reach the trip.
         */
        @Override
        protected ApiGetAllRoutesResult createResult(TaskInterfaces.ITaskContext taskContext, Document doc) {
            return new ApiGetAllRoutesResult(this, doc);
        }

        /**
         * Builds a result that holds the error and has a null route list.
         */
        @Override
        public ApiGetAllRoutesResult createErrorResult(TaskErrors.ITaskError error) {
            return new ApiGetAllRoutesResult(this, error);
        }


        /**
         * Identifies this request to the ApiParam base class.
         */
        @Override
        protected String getFuncName() {
            return "get_all_routes";
        }
    }


    /**
     * Outcome of the request: a route list when the base reports a valid result, otherwise null
     * routes.
     */
    public static class ApiGetAllRoutesResult extends ApiResult<ApiGetAllRoutesParam> {
        public static final ApiCreator<ApiGetAllRoutesResult> CREATOR = new ApiCreator<ApiGetAllRoutesResult>() {
            @Override
            public ApiGetAllRoutesResult create(ApiDataInput conv) { return new ApiGetAllRoutesResult(conv);  }
            @Override
            public ApiGetAllRoutesResult[] newArray(int size) { return new ApiGetAllRoutesResult[size];  }
        };

        /**
         * Null after an error, after an invalid Document, or when a typed response has no item
         * list; callers of getRoutes must handle null.
         */
        private final ImmutableList<ApiTtRoute> routes;
        /**
         * Error path: no response data exists, so routes stays null.
         */
        ApiGetAllRoutesResult(ApiGetAllRoutesParam param, TaskErrors.ITaskError error) {
            super(param, error);
            routes = null;
        }
        ApiGetAllRoutesResult(ApiGetAllRoutesParam param, Document doc) {
            // The base receives the Document and the error code GET_ALL_ROUTES_ROUTE_NO_FIND;
            // isValidResult afterwards decides whether any items are parsed.
            super(param, doc, ApiError.GET_ALL_ROUTES_ROUTE_NO_FIND);

            if (isValidResult()) {
                // Each "item" child of the Document becomes one route, in document order. A valid
                // Document with no items yields an empty list, not null.
                ImmutableList.Builder<ApiTtRoute> builder = ImmutableList.builder();
                for (Element routeElem : ApiUtils.getChildElems(doc, "item"))
                    builder.add(new ApiTtRoute(routeElem, param.getTrip()));
                routes = builder.build();

            } else
                routes = null;
        }

        /**
         * Builds the result from typed response objects; the Context is passed down so each route
         * can build its luggage text.
         */
        public ApiGetAllRoutesResult(Context context, ApiGetAllRoutesParam param, GetAllRoutesResponse getAllRoutesResponse) {
            super(param, ApiError.GET_ALL_ROUTES_ROUTE_NO_FIND);
            // A null item list leaves routes null, while an empty list gives an empty
            // ImmutableList.
            if (getAllRoutesResponse.getItemList() != null) {
                ImmutableList.Builder<ApiTtRoute> builder = ImmutableList.builder();
                for (AllRouteItem routeItem: getAllRoutesResponse.getItemList())
                    builder.add(new ApiTtRoute(routeItem, context));
                routes = builder.build();
            } else
                routes = null;
        }


        /**
         * The base fields are read first, and routes are read only when that restored state is
         * valid, matching save.
         */
        ApiGetAllRoutesResult(ApiDataInput conv) {
            super(conv);
            if (isValidResult())
                routes = conv.readImmutableList(ApiTtRoute.CREATOR);
            else
                routes = null;
        }

        /**
         * Mirrors the ApiDataInput constructor: base fields first, then routes only when valid, so
         * both sides agree on whether the list is present.
         */
        @Override
        public void save(ApiDataOutput conv, int flags) {
            super.save(conv, flags);
            if (isValidResult())
                conv.write(routes, flags);
        }

        /**
         * May return null, so a null check is needed before iterating.
         */
        public ImmutableList<ApiTtRoute> getRoutes() { return routes; }
    }


    /**
     * One route of a timetable: sale and booking flags, time limits, names, carrier data,
     * schedule, stops, photos, cancel-hour entries, discounts and comfort tags. It is built from a
     * typed AllRouteItem, from an XML item Element, or from ApiDataInput.
     */
    public static class ApiTtRoute extends ApiParcelable {
        public static final ApiCreator<ApiTtRoute> CREATOR = new ApiCreator<ApiTtRoute>() {
            @Override
            public ApiTtRoute create(ApiDataInput conv) { return new ApiTtRoute(conv);  }
            @Override
            public ApiTtRoute[] newArray(int size) {
                return new ApiTtRoute[size];
            }
        };

        private final String routeId;
        /**
         * In the typed constructor each of these four flags is true unless the raw value is
         * exactly "0", so a missing (null) value counts as true.
         */
        private final boolean buy;
        private final boolean reserve;
        private final boolean request;
        private final boolean international;
        private final boolean inland;
        private final boolean lockOrder;
        /**
         * These limits default to 0 in the typed constructor when the raw value is absent.
         */
        private final int lockMin;
        private final int reserveMin;
        private final int startSaleDay;
        private final int stopSaleHours;
        private final int cancelFreeMin;
        private final String routeName;
        private final String carrier;
        private final String carrierRating;
        private final String bustype;
        private final String luggage;
        private final String routeInfo;
        private final ApiTtSchedules schedules;
        private final ImmutableList<ApiTtStop> stations;
        private final ImmutableList<String> routeFotos;
        /**
         * Holds only entries whose cancel rate is not the empty string.
         */
        private final ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo;
        /**
         * Derived from the stop count rather than read from the response, and saved alongside the
         * other fields.
         */
        private final boolean canShowOnMap;
        private final ImmutableList<ApiGetRoutes.ApiDiscount> discounts;
        /**
         * Tags split from a comma-separated string; an empty or missing string gives an empty
         * list.
         */
        private final ImmutableList<String> comfort;


        /**
         * Typed-response constructor. Missing lists become empty lists, and missing numbers or
         * booleans become 0 or false, except for the four string flags handled below.
         */
        ApiTtRoute(AllRouteItem allRouteResponse, Context context) {
            routeId = allRouteResponse.getRouteId();
            // Objects.equals is null-safe. For example, "0" gives false, "1" gives true, and null
            // gives true.
            buy = !Objects.equals(allRouteResponse.getBuy(), "0");
            reserve = !Objects.equals(allRouteResponse.getReserve(), "0");
            request = !Objects.equals(allRouteResponse.getRequest(), "0");
            international = !Objects.equals(allRouteResponse.getInternational(), "0");
            // The boxed Boolean is unboxed only after the null check, so null gives false.
            inland = allRouteResponse.getInland() != null && allRouteResponse.getInland();
            lockOrder = allRouteResponse.getLockOrder() != null && allRouteResponse.getLockOrder();
            // Null becomes 0. A non-numeric string such as "" makes Integer.parseInt throw
            // NumberFormatException, and nothing in this constructor catches it.
            lockMin = allRouteResponse.getLockMin() == null ? 0 : Integer.parseInt(allRouteResponse.getLockMin());
            reserveMin = allRouteResponse.getReserveMin() == null ? 0 : Integer.parseInt(allRouteResponse.getReserveMin());
            startSaleDay = allRouteResponse.getStartSaleDay() == null ? 0 : Integer.parseInt(allRouteResponse.getStartSaleDay());
            stopSaleHours = allRouteResponse.getStopSaleHours() == null ? 0 : Integer.parseInt(allRouteResponse.getStopSaleHours());
            cancelFreeMin = allRouteResponse.getCancelFreeMin() == null ? 0 : Integer.parseInt(allRouteResponse.getCancelFreeMin());
            routeName = allRouteResponse.getRouteName();
            carrier = allRouteResponse.getCarrier();
            carrierRating = allRouteResponse.getRating();
            bustype = allRouteResponse.getBusType();
            luggage = allRouteResponse.getBaggageInfo(context);
            routeInfo = allRouteResponse.getRouteInfo();
            // The schedule object may be null; the ApiTtSchedules(Schedule) constructor treats
            // null as an empty schedule.
            schedules = new ApiTtSchedules(allRouteResponse.getSchledules());

            ImmutableList.Builder<ApiTtStop> builder = ImmutableList.builder();
            if (allRouteResponse.getStations() != null) {
                for (StationItemResponse stationItemResponse : allRouteResponse.getStations()) {
                    LocPoint locPoint;
                    // When either coordinate is missing, the stop gets the point (0.0, 0.0);
                    // otherwise the latitude and longitude go to ApiUtils.getLocPoint as returned.
                    if (stationItemResponse.getStationLon() == null || stationItemResponse.getStationLat() == null)
                        locPoint = new LocPoint(0.0, 0.0);
                    else
                        locPoint = ApiUtils.getLocPoint(stationItemResponse.getStationLat(), stationItemResponse.getStationLon());
                    ApiTtStop ttStop;
                    // Null day-in-way and point-change become 0. Typed stops get no change
                    // stations, change id 0, no transfer, change type "manual" and no change
                    // station.
                    ttStop = new ApiTtStop(
                            stationItemResponse.getPointId(),
                            stationItemResponse.getPointName(),
                            stationItemResponse.getStationName(),
                            locPoint,
                            stationItemResponse.getArrival(),
                            stationItemResponse.getDeparture(),
                            stationItemResponse.getDayInWay() == null ? 0 : stationItemResponse.getDayInWay(),
                            stationItemResponse.getPointChange() == null ? 0: stationItemResponse.getPointChange(),
                            new ArrayList<>(), 0, false, "manual", false);

                    builder.add(ttStop);
                }
            }
            stations = builder.build();

            //route photos
            ImmutableList.Builder<String> builder1 = ImmutableList.builder();
            // A null photo list leaves routeFotos empty.
            if (allRouteResponse.getRoutePhotos() != null)
            for (String routePhoto : allRouteResponse.getRoutePhotos())
                builder1.add( routePhoto);
            routeFotos = builder1.build();


            ImmutableList.Builder<ApiCancelHoursInfo> builder2 = ImmutableList.builder();
            // Entries whose cancel rate equals "" are dropped; all other entries are kept in
            // order.
            if (allRouteResponse.getCancelHoursInfo() != null)
                for (CancelHoursInfo cancelHoursInfod : allRouteResponse.getCancelHoursInfo())
                    if (!EqualsUtils.equalsCheckNull(cancelHoursInfod.getCancelRate(), ""))
                        builder2.add(new ApiCancelHoursInfo(cancelHoursInfod));
            cancelHoursInfo = builder2.build();


            // For example, one stop gives false and two or more stops give true.
            canShowOnMap = stations.size() >= 2;


            ImmutableList.Builder<ApiDiscount> builder3 = ImmutableList.builder();
            // Both the discount wrapper and its inner list must be non-null before any discount is
            // added.
            if (allRouteResponse.getDiscountList() != null && allRouteResponse.getDiscountList().getDiscounts() != null)
                for (Discount cancelHoursInfod : allRouteResponse.getDiscountList().getDiscounts())
                    builder3.add(new ApiDiscount(cancelHoursInfod));
            discounts = builder3.build();


            ImmutableList.Builder<String> builder4 = ImmutableList.builder();
            // TextUtils.isEmpty covers both null and "". Splitting does no trimming, so "wifi, ac"
            // yields "wifi" and " ac". String.split also drops trailing empty pieces, so "wifi,,"
            // yields only "wifi".
            if (!TextUtils.isEmpty(allRouteResponse.getComfort())) {
                for (String comfortItem : allRouteResponse.getComfort().split(","))
                    builder4.add(comfortItem);
            }
            comfort = builder4.build();

        }


        /**
         * XML item constructor. Scalar fields come from child elements through ApiUtils helpers,
         * and the trip is used only to choose the stops.
         */
        ApiTtRoute(Element elem, ApiTrips.IApiTrip trip) {
            routeId = ApiUtils.getString(elem, "route_id");
            buy = ApiUtils.getBool(elem, "buy");
            reserve = ApiUtils.getBool(elem, "reserve");
            request = ApiUtils.getBool(elem, "request");
            international = ApiUtils.getBool(elem, "international");
            inland = ApiUtils.getBool(elem, "inland");
            lockOrder = ApiUtils.getBool(elem, "lock_order");
            lockMin = ApiUtils.getInt(elem, "lock_min");
            reserveMin = ApiUtils.getInt(elem, "reserve_min");
            startSaleDay = ApiUtils.getInt(elem, "start_sale_day");
            stopSaleHours = ApiUtils.getInt(elem, "stop_sale_hours");
            cancelFreeMin = ApiUtils.getInt(elem, "cancel_free_min");
            routeName = ApiUtils.getString(elem, "route_name");
            carrier = ApiUtils.getString(elem, "carrier");
            carrierRating = ApiUtils.getString(elem, "rating");
            bustype = ApiUtils.getString(elem, "bustype");
            luggage = ApiUtils.getString(elem, "luggage");
            routeInfo = ApiUtils.getString(elem, "route_info");
            // The schedule is read from the child element named "schledules"; the spelling must
            // match the element name in the response.
            schedules = new ApiTtSchedules(ApiUtils.getChildElem(elem, "schledules"));



            // Stays empty when the ApiRoute read returns null. It is replaced by element-parsed
            // stops only if an exception is thrown.
            ImmutableList.Builder<ApiTtStop> builder2 = ImmutableList.builder();

            // Serialize the element back to XML and parse it as ApiRoute; fall back to plain element parsing on failure
            Serializer ser = new Persister();
            ApiRoute ar1 = null;
            try {
                // A Transformer created without a stylesheet copies the element unchanged, so the
                // StringWriter receives this item's XML text.
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                Source source = new DOMSource(elem);
                StreamResult result = new StreamResult(new StringWriter());
                transformer.transform(source, result);
                // With strict set to false, the Simple XML read does not fail on elements or
                // attributes that ApiRoute does not map.
                ar1 = ser.read(ApiRoute.class, result.getWriter().toString(), false);
                // Any exception thrown inside this loop, such as a failed number parse, is caught
                // below and discards every stop added so far.
                if (ar1 != null) {
                    // Stops come from the ApiRoute read of this element, for the trip of this
                    // request. When ar1 is null, the route keeps an empty stop list and the
                    // fallback below is not used.
                    for (ApiRoute.Station station : ar1.getStations(trip)) {
                        LocPoint locPoint;
                        // Missing coordinates give (0.0, 0.0). Present ones are parsed with
                        // Double.parseDouble, so a malformed value sends control to the catch
                        // block.
                        if (station.getStation_lon() == null || station.getStation_lat() == null)
                            locPoint = new LocPoint(0.0, 0.0);
                        else
                            locPoint = ApiUtils.getLocPoint(Double.parseDouble(station.getStation_lat()), Double.parseDouble(station.getStation_lon()));
                        ApiTtStop ttStop;
                        // Here day-in-way arrives as a string and is parsed, with null giving 0.
                        // The change list, change id and transfer flag come from the ApiRoute
                        // station.
                        ttStop = new ApiTtStop(
                                station.getPoint_id(),
                                station.getPoint_name(),
                                station.getStation_name(),
                                locPoint,
                                station.getArrival(),
                                station.getDeparture(),
                                station.getDay_in_way() == null ? 0 : Integer.parseInt(station.getDay_in_way()),
                                station.getPoint_change(),
                                station.getChangesList(),
                                station.getChangeId(),
                                station.isTransfer(),
                                "manual",
                                false
                        );

                        builder2.add(ttStop);

                    }
                }

            } catch (Exception e) {
                // Reached on any failure in the transform, in the read, or while converting a
                // stop.
                e.printStackTrace();
                // The builder is reset so that stops added before the failure are not kept next to
                // the element-parsed ones.
                builder2 = ImmutableList.builder();
                // Fallback: each "stations/item" element is parsed directly with
                // ApiTtStop(Element), which does not use the trip.
                for (Element stationsItem : ApiUtils.getChildElems(elem, "stations", "item"))
                    builder2.add(new ApiTtStop(stationsItem));
            }
            stations = builder2.build();

            ImmutableList.Builder<String> builder = ImmutableList.builder();
            // Photos come from the text of each "route_foto/item" element.
            for (Element routeItem : ApiUtils.getChildElems(elem, "route_foto", "item"))
                builder.add(ApiUtils.getString(routeItem));
            routeFotos = builder.build();


            ImmutableList.Builder<ApiCancelHoursInfo> builder3 = ImmutableList.builder();
            // Same rule as the typed path: an item whose "cancel_rate" equals "" is skipped.
            for (Element cancelHoursInf : ApiUtils.getChildElems(elem, "cancel_hours_info", "item"))
                if (!EqualsUtils.equalsCheckNull(ApiUtils.getString(cancelHoursInf, "cancel_rate"), ""))
                    builder3.add(new ApiCancelHoursInfo(cancelHoursInf));
            cancelHoursInfo = builder3.build();

            // Uses whichever stop list was finally built, so a fallback list also counts.
            canShowOnMap = stations.size() >= 2;


            ImmutableList.Builder<ApiDiscount> builder4 = ImmutableList.builder();
            for (Element cancelHoursInf : ApiUtils.getChildElems(elem, "discounts", "item"))
                builder4.add(new ApiDiscount(cancelHoursInf));
            discounts = builder4.build();


            ImmutableList.Builder<String> builder5 = ImmutableList.builder();
            // The "comfort" text is split on commas with the same behaviour as the typed path; for
            // example, "a,b" gives "a" and "b".
            if (!ApiUtils.getString(elem, "comfort").isEmpty())
            for (String string : ApiUtils.getString(elem, "comfort").split(","))
                builder5.add(string);
            comfort = builder5.build();

        }

        /**
         * Reads fields in exactly the order save writes them. Adding, removing or reordering a
         * field in one method without the other shifts every later read.
         */
        ApiTtRoute(ApiDataInput conv) {
            routeId             = conv.readString();
            buy                 = conv.readBoolean();
            reserve             = conv.readBoolean();
            request             = conv.readBoolean();
            international       = conv.readBoolean();
            inland              = conv.readBoolean();
            lockOrder           = conv.readBoolean();
            lockMin             = conv.readInt();
            reserveMin          = conv.readInt();
            startSaleDay        = conv.readInt();
            stopSaleHours       = conv.readInt();
            cancelFreeMin       = conv.readInt();
            routeName           = conv.readString();
            carrier             = conv.readString();
            carrierRating       = conv.readString();
            bustype             = conv.readString();
            luggage             = conv.readString();
            routeInfo           = conv.readString();
            schedules           = conv.readObject(ApiTtSchedules.CREATOR);
            stations            = conv.readImmutableList(ApiTtStop.CREATOR);
            cancelHoursInfo     = conv.readImmutableList(ApiGetRoutes.ApiCancelHoursInfo.CREATOR);
            routeFotos          = conv.readStrings();
            canShowOnMap        = conv.readBoolean();
            discounts           = conv.readImmutableList(ApiDiscount.CREATOR);
            comfort           = conv.readStrings();
        }

        public String getCarrierRating() {
            return carrierRating;
        }

        /**
         * Write order is the contract with the ApiDataInput constructor: scalars first, then
         * schedules, stops, cancel-hour entries, photos, canShowOnMap, discounts and comfort.
         */
        @Override
        public void save(ApiDataOutput conv, int flags) {
            conv.write(routeId);
            conv.write(buy);
            conv.write(reserve);
            conv.write(request);
            conv.write(international);
            conv.write(inland);
            conv.write(lockOrder);
            conv.write(lockMin);
            conv.write(reserveMin);
            conv.write(startSaleDay);
            conv.write(stopSaleHours);
            conv.write(cancelFreeMin);
            conv.write(routeName);
            conv.write(carrier);
            conv.write(carrierRating);
            conv.write(bustype);
            conv.write(luggage);
            conv.write(routeInfo);
            conv.write(schedules, flags);
            conv.write(stations, flags);
            conv.write(cancelHoursInfo, flags);
            conv.writeStrings(routeFotos);
            conv.write(canShowOnMap);
            conv.write(discounts, flags);
            conv.writeStrings(comfort);
        }

        public ImmutableList<ApiDiscount> getDiscounts() {
            return discounts;
        }


        public ImmutableList<String> getComfort() {
            return comfort;
        }

        public String getRouteId() { return routeId; }
        public ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> getCancelHoursInfo() { return cancelHoursInfo; }
        public ImmutableList<String> getRouteFotos() { return routeFotos; }
        public String getRouteInfo() { return routeInfo; }
	    public String getLuggage() { return luggage; }
	    public String getRouteName() { return routeName; }

        public String getCarrier() {
            return carrier;
        }

        public ApiTtSchedules getSchedules() {
            return schedules;
        }

        public ImmutableList<ApiTtStop> getStations() {
            return stations;
        }

        public boolean getCanShowOnMap() { return canShowOnMap; }
    }

    /**
     * A route's schedule: integers parsed from a comma-separated "days" value, plus departure and
     * travel durations.
     */
    public static class ApiTtSchedules extends ApiParcelable {
        public static final ApiCreator<ApiTtSchedules> CREATOR = new ApiCreator<ApiTtSchedules>() {
            @Override
            public ApiTtSchedules create(ApiDataInput conv) { return new ApiTtSchedules(conv);  }
            @Override
            public ApiTtSchedules[] newArray(int size) {
                return new ApiTtSchedules[size];
            }
        };

        private final ImmutableList<Integer> days;
        private final Duration departure;
        private final Duration timeInWay;
        /**
         * Any parse failure empties the whole day list instead of keeping a partial one. For
         * example, "1,3,5" gives [1, 3, 5], while "1,x" gives []. An empty string also gives [],
         * because it splits into one empty piece that parseInt rejects.
         */
        ApiTtSchedules(Element elem) {
            ImmutableList.Builder<Integer> builder = ImmutableList.builder();

            String[] a;
            try {
                a = ApiUtils.getString(elem, "days").split(",");
                for (String s : a)
                    builder.add(Integer.parseInt(s));

            } catch (Exception e) {
                builder = ImmutableList.builder();
            }
            days = builder.build();


            // Both durations are read through ApiUtils.getDuration from child elements of the same
            // name.
            departure = ApiUtils.getDuration(elem, "departure");
            timeInWay = ApiUtils.getDuration(elem, "time_in_way");
        }
        /**
         * A null schedule or null days string gives an empty day list; otherwise the same
         * all-or-nothing parsing applies.
         */
        ApiTtSchedules(Schedule schledules) {
            ImmutableList.Builder<Integer> builder = ImmutableList.builder();

            String[] a;
            if (schledules != null && schledules.getDays() != null) {
                try {
                    a = schledules.getDays().split(",");
                    for (String s : a)
                        builder.add(Integer.parseInt(s));

                } catch (Exception e) {
                    builder = ImmutableList.builder();
                }
            }
            days = builder.build();

            // A null schedule or a missing value is passed on as "", so ApiUtils.getDuration
            // decides the resulting duration for an absent time.
            departure = ApiUtils.getDuration(schledules != null && schledules.getDeparture() != null ? schledules.getDeparture() : "");
            timeInWay = ApiUtils.getDuration(schledules != null && schledules.getTimeInWay() != null ? schledules.getTimeInWay() : "");
        }

        /**
         * Reads days, departure and time in way in the order save writes them.
         */
        ApiTtSchedules(ApiDataInput conv) {
            days = conv.readIntegers();
            departure = conv.readDuration();
            timeInWay = conv.readDuration();
        }

        @Override
        public void save(ApiDataOutput conv, int flags) {
            conv.writeIntegers(days);
            conv.write(departure);
            conv.write(timeInWay);
        }

        public Duration getTimeInWay() {
            return timeInWay;
        }
    }


    /**
     * One stop on a route. Its identity, names, location, times and change stations are fixed at
     * construction; pointChange, changeType and changeStation can be changed later through
     * setters. It also caches display text.
     */
    public static class ApiTtStop extends ApiParcelable implements IApiStop {
        private static final String TAG = ApiTtStop.class.getSimpleName();
        public static final ApiCreator<ApiTtStop> CREATOR = new ApiCreator<ApiTtStop>() {
            @Override
            public ApiTtStop create(ApiDataInput conv) { return new ApiTtStop(conv);  }
            @Override
            public ApiTtStop[] newArray(int size) {
                return new ApiTtStop[size];
            }
        };

        /**
         * Display caches that are built on first use and never saved, so they are rebuilt after
         * reading from ApiDataInput.
         */
        private CharSequence nameSpanned;
        private CharSequence arrivalSpanned;
        private CharSequence departureSpanned;

        private final ApiPlaces.ApiCommonStopId id;
        private final String pointName;
        private final String stationName;
        private final LocPoint locPoint;
        private final Duration arrival;
        private final Duration departure;
        private final int dayInWay;
        /**
         * Non-final so the setters below can update it; the current value is what save writes.
         */
        private int pointChange;
        private String changeType;
        private boolean changeStation;
        private final ImmutableList<ApiTtChanges> changes;
        /**
         * The Element constructor never assigns transfer or changeId, so they keep the defaults
         * false and 0.
         */
        private boolean transfer;
        private int changeId;
        /**
         * Element-based constructor, used when stops cannot be taken from the ApiRoute read.
         */
        ApiTtStop(Element elem) {
            id = new ApiPlaces.ApiCommonStopId(ApiUtils.getString(elem, "point_id"));
            pointName = ApiUtils.getString(elem, "point_name");
            stationName = ApiUtils.getStringNoZero(elem, "station_name");
            locPoint = ApiUtils.getLocPoint(elem, "station_lat", "station_lon");
            Duration arrivalTmp = ApiUtils.getDuration(elem, "arrival");
            Duration departureTmp = ApiUtils.getDuration(elem, "departure");
            // A time equal to MIN_VALUE_DURATION counts as absent and is replaced by the other
            // one. For example, a missing arrival with departure 08:30 gives 08:30 for both; if
            // both are missing, both stay MIN_VALUE_DURATION.
            arrival = arrivalTmp.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departureTmp : arrivalTmp;
            departure = !departureTmp.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departureTmp : arrivalTmp;
            dayInWay = ApiUtils.getInt(elem, "day_in_way");
            pointChange = ApiUtils.getInt(elem,"point_change");
            Log.d(TAG,"pointChange: "+ pointChange);
            ImmutableList.Builder<ApiTtChanges> builder = ImmutableList.builder();
            // Change stations sit under "stations_change", inside nested "item/item" elements;
            // without that element the list is empty.
            Element stations_change = ApiUtils.getChildElem(elem,"stations_change");
            if (stations_change != null) {
                for (Element e : ApiUtils.getChildElems(stations_change, "item","item"))
                    builder.add(new ApiTtChanges(e));
            }
            changes = builder.build();
            Log.d("stations_change",String.valueOf(changes.size()));
            // Element-parsed stops start with change type "manual" and are not marked as a change
            // station.
            changeType = "manual";
            changeStation = false;
        }


        /**
         * Mutates state after construction; the new value is included the next time save runs.
         */
        public void setChangeStation(boolean changeStation) {
            this.changeStation = changeStation;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setPointChange(int pointChange) {
            this.pointChange = pointChange;
        }

        /**
         * Builds a stop from raw strings. arrival and departure are parsed by ApiUtils.getDuration
         * and then get the same substitution rule as the Element constructor.
         */
        public ApiTtStop(String point_id, String point_name, String station_name, LocPoint station_point, String arrival, String departure, int day_in_way, int point_change, List<Station> changeses, int changeId, boolean transfer, String changeType, boolean changeStation) {
            this.id = new ApiPlaces.ApiCommonStopId(point_id);
            pointName = point_name;
            stationName = station_name;
            locPoint = station_point;
            this.transfer = transfer;
            Duration arrivalTmp = ApiUtils.getDuration(arrival);
            Duration departureTmp = ApiUtils.getDuration(departure);
            this.arrival = arrivalTmp.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departureTmp : arrivalTmp;
            this.departure = !departureTmp.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departureTmp : arrivalTmp;
            dayInWay = day_in_way;
            this.pointChange = point_change;
            this.changeId = changeId;
            ImmutableList.Builder<ApiTtChanges> builder2 = ImmutableList.builder();
            if (changeses != null) {
                ApiTtChanges changes1;
                // Each change station's numbers are parsed with Integer.parseInt and
                // Double.parseDouble, so a null or non-numeric field throws. In the XML route
                // constructor that exception triggers the element-based stop fallback.
                for (Station stations_change : changeses) {
                    changes1 = new ApiTtChanges(Integer.parseInt(stations_change.getGroup_id()),
                            Integer.parseInt(stations_change.getGroup_type()),
                            Integer.parseInt(stations_change.getPoint_id()),
                            stations_change.getPoint_name(),
                            stations_change.getStation_name(),
                            ApiUtils.getLocPoint(Double.parseDouble(stations_change.getStation_lat()), Double.parseDouble(stations_change.getStation_lon())),
                            ApiUtils.getDuration(stations_change.getArrival()),
                            ApiUtils.getDuration(stations_change.getDeparture()),
                            Integer.parseInt(stations_change.getDay_in_way()));
                    builder2.add(changes1);
                }
            }
            changes = builder2.build();
            this.changeType = changeType;
            this.changeStation = changeStation;
        }



        public int getChangeId() {
            return changeId;
        }

        public boolean isTransfer() {
            return transfer;
        }

        /**
         * Fields are read in the order save writes them. The spanned caches are rebuilt on demand.
         */
        ApiTtStop(ApiDataInput conv) {
            id = conv.readObject(ApiPlaces.ApiCommonStopId.CREATOR);
            pointName = conv.readString();
            stationName = conv.readString();
            locPoint = conv.readObject(LocPoint.CREATOR);
            arrival = conv.readDuration();
            departure = conv.readDuration();
            dayInWay = conv.readInt();
            pointChange = conv.readInt();
            changeType = conv.readString();
            changeStation = conv.readBoolean();

            changes = conv.readImmutableList(ApiTtChanges.CREATOR);
            transfer = conv.readBoolean();
            changeId = conv.readInt();
        }

        /**
         * Write order matches the ApiDataInput constructor; the three spanned caches are left out
         * on purpose because they can be rebuilt.
         */
        @Override
        public void save(ApiDataOutput conv, int flags) {
            conv.write(id, flags);
            conv.write(pointName);
            conv.write(stationName);
            conv.write(locPoint, flags);
            conv.write(arrival);
            conv.write(departure);
            conv.write(dayInWay);
            conv.write(pointChange);
            conv.write(changeType);
            conv.write(changeStation);
            conv.write(changes, flags);
            conv.write(transfer);
            conv.write(changeId);
        }

        @Override
        public ApiPlaces.ApiCommonStopId getId() { return id; }

        public String getChangeType() {
            return changeType;
        }

        public boolean isChangeStation() {
            return changeStation;
        }

        public String getPointName() { return pointName; }
        public String getStationName() { return stationName; }

        @Override
        public LocPoint getLocPoint() { return locPoint; }

        public Duration getArrival() { return arrival; }
        public Duration getDeparture() { return departure; }
        public int getPointChange() {
            return pointChange;
        }

        public ImmutableList<ApiTtChanges> getChanges() {
            return changes;
        }

        @Override
        public String getNamePrimary() {
            return pointName;
        }
        @Override
        public String getNameSecondary() {
            return stationName;
        }

        @Override
        public CharSequence getNameSpanned() {
            // Built once and then reused; this stays correct because pointName and stationName are
            // final.
            if (nameSpanned == null)
                nameSpanned = ApiTrips.ApiTripStop.getNameSpanned(pointName, stationName);
            return nameSpanned;
        }

        public CharSequence getArrivalSpanned() {
            // Cached like the name; arrival is final, so the text never goes stale.
            if (arrivalSpanned == null)
                arrivalSpanned = ApiTrips.ApiTripStop.getTimeSpannedNoDate(arrival);
            return arrivalSpanned;
        }
        public CharSequence getDepartureSpanned() {
            if (departureSpanned == null)
                departureSpanned = ApiTrips.ApiTripStop.getTimeSpannedNoDate(departure);
            return departureSpanned;
        }

        /**
         * A stop matches a trip stop when the ids are equal and the trip stop's date-time, reduced
         * to seconds since midnight, equals the chosen time. With departureFirst, only departure
         * is compared; otherwise either arrival or departure may match.
         */
        public boolean correspondsTo(ApiTrips.IApiTripStop tripStationStop, boolean departureFirst) {
            // For example, a stop with arrival 10:00 and departure 10:05 matches a trip stop at
            // 10:00 only when departureFirst is false.
            return this.id.equals(tripStationStop.getId())
                    && (departureFirst ? departure.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStationStop.getDateTime()))
                    : arrival.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStationStop.getDateTime())) || departure.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStationStop.getDateTime())));
        }
    }


    /**
     * An alternative station offered at a change point: its group id and type, point id, names,
     * location, times and day offset.
     */
    public static class ApiTtChanges extends ApiParcelable {
        public static final ApiCreator<ApiTtChanges> CREATOR = new ApiCreator<ApiTtChanges>() {
            @Override
            public ApiTtChanges create(ApiDataInput conv) { return new ApiTtChanges(conv);  }
            @Override
            public ApiTtChanges[] newArray(int size) {
                return new ApiTtChanges[size];
            }
        };


        private final int groupId;
        private final int groupType;
        private final int pointId;
        private final String pointName;
        private final String stationName;
        private final LocPoint stationPoint;
        private final Duration arrival;
        private final Duration departure;
        private final int daysInWay;

        /**
         * Reads every field from the child elements of one nested "stations_change" item.
         */
        ApiTtChanges(Element elem) {

            groupId = ApiUtils.getInt(elem, "group_id");
            groupType  = ApiUtils.getInt(elem, "group_type");
            pointId  = ApiUtils.getInt(elem, "point_id");
            pointName  = ApiUtils.getString(elem, "point_name");
            stationName  = ApiUtils.getString(elem, "station_name");
            stationPoint = ApiUtils.getLocPoint(elem, "station_lat", "station_lon");
            arrival = ApiUtils.getDuration(elem, "arrival");
            departure = ApiUtils.getDuration(elem, "departure");
            daysInWay = ApiUtils.getInt(elem, "day_in_way");
        }


        /**
         * Takes values already parsed by the ApiTtStop string constructor; nothing here can fail.
         */
        ApiTtChanges(
                int group_id,
                int group_type,
                int point_id,
                String point_name,
                String station_name,
                LocPoint station_point,
                Duration arrival,
                Duration departure,
                int day_in_way) {
            groupId = group_id;
            groupType = group_type;
            pointId = point_id;
            pointName = point_name;
            stationName = station_name;
            stationPoint = station_point;
            this.arrival = arrival;
            this.departure = departure;
            daysInWay = day_in_way;
        }


        /**
         * Reads fields in exactly the order save writes them, so the two must change together.
         */
        ApiTtChanges(ApiDataInput conv) {
            groupId = conv.readInt();
            groupType = conv.readInt();
            pointId = conv.readInt();
            pointName = conv.readString();
            stationName = conv.readString();
            stationPoint = conv.readObject(LocPoint.CREATOR);
            arrival = conv.readDuration();
            departure = conv.readDuration();
            daysInWay = conv.readInt();
        }

        /**
         * The order here must stay aligned with the ApiDataInput constructor above.
         */
        @Override
        public void save(ApiDataOutput conv, int flags) {
            conv.write(groupId);
            conv.write(groupType);
            conv.write(pointId);
            conv.write(pointName);
            conv.write(stationName);
            conv.write(stationPoint, flags);
            conv.write(arrival);
            conv.write(departure);
            conv.write(daysInWay);
        }

        public String getPointName() { return pointName; }
        public String getStationName() { return stationName; }

        public LocPoint getStationPoint() { return stationPoint; }


        public Duration getDeparture() { return departure; }

    }

}
