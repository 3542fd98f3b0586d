/*
 * Turns route-search responses into journey models and builds the search requests that produce
 * them. A request is a bus, train or air subclass of ApiGetRoutesParamBase; it writes currency and
 * transport type, then its own POST fields, and the base class turns the XML reply into an
 * ApiGetRoutesResult. ApiGetRoutesResultSimple and the GetRoutesResponse constructor start instead
 * from a response already mapped to objects. Each response item becomes an ApiJourney with one or
 * more IApiRoute legs, chosen by transport type, and a summed ApiPrice; air legs hold directions
 * of flight segments whose stops share ApiRouteStopBase. Most models can save themselves to an
 * ApiDataOutput and be rebuilt from an ApiDataInput, and each restoring constructor must read
 * fields in exactly the order its save method writes them. A journey that fails to parse is logged
 * and left out, so one bad item does not fail the whole result.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiBase.IApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors.BaseError;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static com.bellenor.obdenia.api.ApiUtils.addParam;
import static com.bellenor.obdenia.api.ApiUtils.getBool;
import static com.bellenor.obdenia.api.ApiUtils.getChildElems;
import static com.bellenor.obdenia.api.ApiUtils.getDouble;
import static com.bellenor.obdenia.api.ApiUtils.getInt;
import static com.bellenor.obdenia.api.ApiUtils.getIntE3;
import static com.bellenor.obdenia.api.ApiUtils.getString;
import static com.bellenor.obdenia.api.ApiUtils.printIntE3WithThousandsSpaceDivider;

public class ApiGetRoutes {

    /**
     * Result of a route search: the journeys found, plus the error and detail strings the server
     * sent. Journeys are filled only when the base class reports a valid result; otherwise they
     * are an empty list. The error-result constructor is the exception, where all three lists are
     * null.
     */
    public static class ApiGetRoutesResult extends ApiResult<ApiGetRoutesParamBase> {
        private static final String TAG = "ApiGetRoutesResult";
        /**
         * Rebuilds a saved result through the ApiDataInput constructor; the nested models below
         * pair a CREATOR with their restoring constructor in the same way.
         */
        public static final ApiCreator<ApiGetRoutesResult> CREATOR = new ApiCreator<ApiGetRoutesResult>() {
            @Override
            public ApiGetRoutesResult create(ApiDataInput source) {
                return new ApiGetRoutesResult(source);
            }

            @Override
            public ApiGetRoutesResult[] newArray(int size) {
                return new ApiGetRoutesResult[size];
            }
        };

        private final ImmutableList<ApiJourney> journeys;
        /**
         * The two error lists are not final because setters can replace them. save does not write
         * them, so a restored result starts with both lists empty.
         */
        private ImmutableList < String > apiGetRoutesErrors;
        private ImmutableList < String > apiGetRoutesDetailedErrors;

        /**
         * Reached through createErrorResult when a request failed before any response existed. All
         * three lists stay null, so code reading such a result must check for null, not just for
         * empty.
         */
        ApiGetRoutesResult(ApiGetRoutesParamBase param, ITaskError error) {
            super(param, error);

            journeys = null;
            apiGetRoutesErrors = null;
            apiGetRoutesDetailedErrors = null;
        }

        /**
         * Builds from a GetRoutesResponse that is already mapped to objects. The three ApiError
         * values go to the base class, which decides validity. Error and detail strings are copied
         * whether or not the result is valid; journeys are parsed only when it is.
         */
        public ApiGetRoutesResult(ApiGetRoutesParamBase param, GetRoutesResponse response) {
            super(param, response, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);

            // проверяем наличие ошибок
            ImmutableList.Builder<String> errorsBuilder = ImmutableList.builder();
            ImmutableList.Builder<String> detailedErrorsBuilder = ImmutableList.builder();

            // A null error list makes requireNonNull throw. The catch absorbs the exception and
            // the builder stays empty, so apiGetRoutesErrors ends up an empty list rather than
            // null. The detail list below is handled the same way.
            try {
                for (String er : Objects.requireNonNull(response.getErrors())) {
                    errorsBuilder.add(er);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Same null handling as the error list, for the detail strings.
            try {
                for (String er : Objects.requireNonNull(response.getDetals())) {
                    detailedErrorsBuilder.add(er);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (isValidResult()) {
                // парсим ответ
                ImmutableList.Builder<ApiJourney> journeysBuilder = ImmutableList.builder();
                // Each item is parsed on its own. An item that throws, for example one whose
                // transport type has no leg class or whose first leg has no directions, is logged
                // and skipped, so the journey list can be shorter than the item list.
                if (response.getItemList() != null) {
                    for (RouteItem routeItem : response.getItemList()) {
                        try {
                            journeysBuilder.add(new ApiJourney(routeItem));
                        } catch (Exception ex) {
                            Log.e("okh","error jorney "+ex);
                            ex.printStackTrace();
                        }
                    }
                }
                journeys = journeysBuilder.build();
            } else {
                journeys = ImmutableList.<ApiJourney>builder().build();
            }
            apiGetRoutesErrors = errorsBuilder.build();
            apiGetRoutesDetailedErrors = detailedErrorsBuilder.build();
        }

        /**
         * Builds from the XML reply. Journeys come from the 'item' children, error strings from
         * the 'error' children and details from the 'detal' children, and all three are read only
         * when the base class accepts the result. An invalid result gets three empty lists.
         */
        ApiGetRoutesResult(ApiGetRoutesParamBase param, Document doc) {
            super(param, doc, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);

            if (isValidResult()) {
                // парсим ответ
                ImmutableList.Builder<ApiJourney> journeysBuilder = ImmutableList.builder();
                ImmutableList.Builder<String> errorsBuilder = ImmutableList.builder();
                ImmutableList.Builder<String> detailedErrorsBuilder = ImmutableList.builder();

                // A failing item is logged and left out, as in the object-based constructor, and
                // the loop goes on with the next item.
                for (Element child : getChildElems(doc, "item")) {
                    try {
                        journeysBuilder.add(new ApiJourney(child));
                    } catch (Exception e) {
                        // The logged number is the count of journeys built so far minus one, i.e.
                        // the index of the last good journey, not of the failing one. Example: two
                        // good items and then a bad one log 1.
                        android.util.Log.e("Error in Journey",  " Num " + (journeysBuilder.build().size() - 1));
                    }
                }

                for (Element err : getChildElems(doc, "error")) {
                    NodeList list = err.getChildNodes();
                    try {
                        // Each child node's value is added, so a text node gives its text. A child
                        // whose value is null, such as a nested element, makes the Guava builder
                        // throw. That ends the loop for this element but keeps the strings added
                        // before it.
                        for (int i = 0; i < list.getLength(); i++) {
                            errorsBuilder.add(list.item(i).getNodeValue());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                for (Element err : getChildElems(doc, "detal")) {
                    NodeList list = err.getChildNodes();
                    try {
                        for (int i = 0; i < list.getLength(); i++) {
                            detailedErrorsBuilder.add(list.item(i).getNodeValue());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // journeys is final, so each branch assigns it exactly once; the error lists are
                // assigned alongside it on both branches.
                journeys = journeysBuilder.build();
                apiGetRoutesErrors = errorsBuilder.build();
                apiGetRoutesDetailedErrors = detailedErrorsBuilder.build();
            } else {
                journeys = ImmutableList.<ApiJourney>builder().build();
                apiGetRoutesErrors = ImmutableList.<String>builder().build();
                apiGetRoutesDetailedErrors = ImmutableList.<String>builder().build();
            }
        }

        /**
         * Reads the base state first, then the journey list only when the restored result is
         * valid. Error lists are not part of the saved form and come back empty.
         */
        ApiGetRoutesResult(ApiDataInput source) {
            super(source);
            if (isValidResult()) {
                journeys = source.readImmutableList(ApiJourney.CREATOR);
            } else {
                journeys = ImmutableList.<ApiJourney>builder().build();

            }
            apiGetRoutesErrors = ImmutableList.<String>builder().build();
            apiGetRoutesDetailedErrors = ImmutableList.<String>builder().build();
        }

        public ImmutableList<String> getApiGetRoutesErrors() {
            return apiGetRoutesErrors;
        }

        public void setApiGetRoutesErrors(ImmutableList<String> apiGetRoutesErrors) {
            this.apiGetRoutesErrors = apiGetRoutesErrors;
        }

        public ImmutableList<String> getApiGetRoutesDetailedErrors() {
            return apiGetRoutesDetailedErrors;
        }

        public void setApiGetRoutesDetailedErrors(ImmutableList<String> apiGetRoutesDetailedErrors) {
            this.apiGetRoutesDetailedErrors = apiGetRoutesDetailedErrors;
        }

        /**
         * Writes the base state and then the journeys; the error and detail strings are not
         * written.
         */
        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(journeys, flags);
        }

        public ImmutableList<ApiJourney> getJourneys() {
            return journeys;
        }
    }

    /**
     * A lighter result without the ApiResult base: it holds journeys and error strings, has no
     * saved form, and judges validity with the local createError instead of the base class.
     */
    public static class ApiGetRoutesResultSimple {
        private final ImmutableList<ApiJourney> journeys;
        private final ImmutableList<String> apiGetRoutesErrors;
        private final ImmutableList<String> apiGetRoutesDetailedErrors;

        /**
         * Takes bare route items with no error information: both error lists are empty and each
         * item that parses becomes a journey. A null list gives no journeys.
         */
        public ApiGetRoutesResultSimple(List<RouteItem> routeItemList) {
            ImmutableList.Builder<String> errorsBuilder = ImmutableList.builder();
            ImmutableList.Builder<String> detailedErrorsBuilder = ImmutableList.builder();
            apiGetRoutesErrors = errorsBuilder.build();
            apiGetRoutesDetailedErrors = detailedErrorsBuilder.build();

            // парсим ответ
            ImmutableList.Builder<ApiJourney> journeysBuilder = ImmutableList.builder();
            if (routeItemList != null) {
                for (RouteItem routeItem : routeItemList) {
                    try {
                        journeysBuilder.add(new ApiJourney(routeItem));
                    } catch (Exception ex) {
                        Log.e("okh", "error jorney simple " + ex);
                        ex.printStackTrace();
                    }
                }
            }
            journeys = journeysBuilder.build();
        }

        /**
         * Follows the ApiGetRoutesResult response constructor, but the validity decision comes
         * from createError with the same three ApiError values. err.isOk() gates only the
         * journeys; error and detail strings are copied either way.
         */
        public ApiGetRoutesResultSimple(GetRoutesResponse response) {
            ITaskError err = createError(response, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);
            // проверяем наличие ошибок
            ImmutableList.Builder<String> errorsBuilder = ImmutableList.builder();
            ImmutableList.Builder<String> detailedErrorsBuilder = ImmutableList.builder();

            try {
                for (String er : Objects.requireNonNull(response.getErrors())) {
                    errorsBuilder.add(er);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                for (String er : Objects.requireNonNull(response.getDetals())) {
                    detailedErrorsBuilder.add(er);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (err.isOk()) {
                // парсим ответ
                ImmutableList.Builder<ApiJourney> journeysBuilder = ImmutableList.builder();
                if (response.getItemList() != null) {
                    for (RouteItem routeItem : response.getItemList()) {
                        try {
                            journeysBuilder.add(new ApiJourney(routeItem));
                        } catch (Exception ex) {
                            Log.e("okh", "error jorney simple " + ex);
                            ex.printStackTrace();
                        }
                    }
                }
                journeys = journeysBuilder.build();
            } else {
                journeys = ImmutableList.<ApiJourney>builder().build();
            }
            apiGetRoutesErrors = errorsBuilder.build();
            apiGetRoutesDetailedErrors = detailedErrorsBuilder.build();
        }

        public ImmutableList<ApiJourney> getJourneys() {
            return journeys;
        }

        public ImmutableList<String> getApiGetRoutesErrors() {
            return apiGetRoutesErrors;
        }

        public ImmutableList<String> getApiGetRoutesDetailedErrors() {
            return apiGetRoutesDetailedErrors;
        }

        /**
         * Maps the response's error strings to one ITaskError. A null list gives ERR_OK. Any
         * string equal to the no-seat ident wins first, even when several errors came back, so it
         * is checked before the single-error case.
         */
        private static ITaskError createError(GetRoutesResponse response, ApiError... apiErrors) {
            if (response.getErrors() == null) return BaseError.ERR_OK;

            // проверяем системные ошибки
            for (String s : response.getErrors()) {
                Log.d("okh","create er "+s);
                if (Objects.equals(s, ApiError.ERROR_NO_SEAT.getWsIdent())) {
                    return ApiError.ERROR_NO_SEAT;
                }

            }

            // Reached only when no error equals the no-seat ident. Exactly one error is mapped
            // below. No errors return ERR_OK, so the caller goes on to parse journeys; two or
            // more return ERR_UNKNOWN.
            if (response.getErrors().size() == 1) {
                // проверяем первая пришедшая ошибка определена как стандартная
                String ws = response.getErrors().get(0);
                Log.d("ITaskError", ws);
                // For the dealer-not-active ident this calls getAuthQuestOfMainActivity on the
                // global context before returning. The return value of that call is discarded, so
                // it runs for its side effect.
                if (Objects.equals(ws, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {
                    GlobalContext.get().getAuthQuestOfMainActivity();
                    return ApiError.ERROR_DEALER_NOT_ACTIVE;
                }

                // Listed errors are tried in order. A listed error whose ident equals ws is
                // returned. Otherwise, if that listed error itself carries the no-seat ident,
                // ERROR_NO_SEAT is returned at once and later entries are never tried, so the
                // order of the varargs matters.
                for (ApiError er : apiErrors) {
                    if (er.getWsIdent().equals(ws)) {
                        return er;
                    } else if (er.getWsIdent().equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
                        return ApiError.ERROR_NO_SEAT;
                    }
                }
                // A single error that matches none of the listed idents ends up as
                // ERR_UNKNOWN.
                return ApiError.ERR_UNKNOWN;
            }
            return response.getErrors().isEmpty() ? BaseError.ERR_OK : ApiError.ERR_UNKNOWN;
        }
    }

    /**
     * One bookable option: a single route, or a chain of inner routes travelled in sequence.
     * totalPrice is the route's own price for a single route, and the sum over the legs for a
     * chain. A chain gets ApiPrice.INVALID when any leg lacks a usable price.
     */
    public static class ApiJourney extends ApiParcelable implements Serializable {
        public static final ApiCreator<ApiJourney> CREATOR = new ApiCreator<ApiJourney>() {
            @Override
            public ApiJourney create(ApiDataInput source) {
                return new ApiJourney(source);
            }

            @Override
            public ApiJourney[] newArray(int size) {
                return new ApiJourney[size];
            }
        };

        private final ImmutableList<IApiRoute> routes;
        private final ApiPrice totalPrice;
        /**
         * Set only by the RouteItem constructor. Journeys built from XML, restored from saved data
         * or created from given legs return null from getSrc.
         */
        private RouteItem src;

        /**
         * An item with no inner routes is itself the only leg. Otherwise each inner item becomes a
         * leg. Each leg after the first gets the base date of the previous leg's first direction;
         * the first gets null, and its stops then use their own date-time as base.
         */
        ApiJourney(RouteItem route) {
            this.src = route;
            List<RouteItem> innerRoutes = route.getInnerRoutes();
            if (innerRoutes.isEmpty()) {
                IApiRoute singleRoute = createRoute(null, route);
                routes = ImmutableList.of(singleRoute);
                totalPrice = singleRoute.getPrice();
            } else {
                ImmutableList.Builder<IApiRoute> builder = ImmutableList.builder();
                String totalCurrency = null;
                int totalPriceE3 = 0;
                DateTime baseDate = null;
                for (RouteItem childRoute : innerRoutes) {
                    IApiRoute childRouteStruct = createRoute(baseDate, childRoute);
                    // The total's currency is captured from the first leg only; later legs
                    // contribute just their amounts.
                    if (totalCurrency == null)
                        totalCurrency = childRouteStruct.getPrice().getCurrency();
                    // Example: legs priced 250000 and 150000 in one currency add up to 400000,
                    // i.e. 400.0 in major units. If the middle of three legs is invalid, the
                    // currency becomes empty. Every later leg then takes this branch too, and the
                    // total ends up INVALID.
                    if (TextUtils.isEmpty(totalCurrency) || !childRouteStruct.getPrice().isValid()) {
                        // если currency в одном из роутов не указана или цена = 0 то доб инфу о цене не имеет смысла
                        totalCurrency = "";
                    } else {
                        totalPriceE3 += childRouteStruct.getPrice().getPriceE3();
                    }
                    builder.add(childRouteStruct);
                    // get(0) throws when a leg has no directions. The exception reaches the result
                    // constructor's catch, and the whole journey is dropped.
                    baseDate = childRouteStruct.getDirs().get(0).getBaseDate();
                    Log.e("okh","create route "+childRoute.getRouteName()+", "+builder.build().size());
                }
                routes = builder.build();

                // создание итоговой цены (сумма цен всех дочек)
                if (TextUtils.isEmpty(totalCurrency) || totalPriceE3 <= 0) {
                    totalPrice = ApiPrice.INVALID;
                } else {
                    totalPrice = new ApiPrice(totalPriceE3, totalCurrency);
                }
            }
        }

        /**
         * Same pricing and base-date chaining as the RouteItem constructor, reading the child
         * 'item' elements instead. No source object is kept.
         */
        ApiJourney(Element journey) {
            List<Element> innerRoutes = getChildElems(journey, "item");
            if (innerRoutes.isEmpty()) {
                IApiRoute singleRoute = createRoute(null, journey);
                routes = ImmutableList.of(singleRoute);
                totalPrice = singleRoute.getPrice();
            } else {
                ImmutableList.Builder<IApiRoute> builder = ImmutableList.builder();
                String totalCurrency = null;
                int totalPriceE3 = 0;
                DateTime baseDate = null;
                for (Element childRoute : innerRoutes) {
                    IApiRoute childRouteStruct = createRoute(baseDate, childRoute);
                    if (totalCurrency == null)
                        totalCurrency = childRouteStruct.getPrice().getCurrency();
                    if (TextUtils.isEmpty(totalCurrency) || !childRouteStruct.getPrice().isValid()) {
                        // если currency в одном из роутов не указана или цена = 0 то доб инфу о цене не имеет смысла
                        totalCurrency = "";
                    } else {
                        totalPriceE3 += childRouteStruct.getPrice().getPriceE3();
                    }
                    builder.add(childRouteStruct);
                    baseDate = childRouteStruct.getDirs().get(0).getBaseDate();
                }
                routes = builder.build();

                // создание итоговой цены (сумма цен всех дочек)
                if (TextUtils.isEmpty(totalCurrency) || totalPriceE3 <= 0) {
                    totalPrice = ApiPrice.INVALID;
                } else {
                    totalPrice = new ApiPrice(totalPriceE3, totalCurrency);
                }
            }
        }

        /**
         * readImmutableListWithNames must pair with writeWithNames in save, unlike the plain list
         * calls used for lists of a single type. src is not restored.
         */
        ApiJourney(ApiDataInput source) {
            routes = source.readImmutableListWithNames();
            totalPrice = source.readObject(ApiPrice.CREATOR);
        }

        /**
         * Uses the given legs as passed. An empty list makes getFirstRoute and getLastRoute throw
         * IndexOutOfBoundsException.
         */
        public ApiJourney(ImmutableList<IApiRoute> iApiRouteImmutableList, ApiPrice totalPrice) {

            routes = iApiRouteImmutableList;
            this.totalPrice = totalPrice;
        }

        public RouteItem getSrc() {
            return src;
        }

        /**
         * Picks the leg class from the item's transport id. BUS and BUS_TRAIN both give a bus
         * trip, TRAIN gives a train trip and AIR an air route, which ignores baseDate. Any other
         * value throws NotImplementedException, and the result constructor then drops the journey.
         */
        private static IApiRoute createRoute(DateTime baseDate, RouteItem routeItem) {
            ApiEnums.ApiTrans trans = ApiEnums.ApiTrans.getItemByIdOrDefault(routeItem.getTrans());
            switch (trans) {
                case BUS:
                case BUS_TRAIN:
                    return new ApiTripBases.ApiTripBus(baseDate, routeItem);
                case TRAIN:
                    return new ApiTripBases.ApiTripTrain(baseDate, routeItem);
                case AIR:
                    return new ApiRouteAir(routeItem);
                default:
                    throw new Exceptions.NotImplementedException();
            }
        }

        /**
         * XML counterpart of the method above. BUS_TRAIN has no case here, so it throws like any
         * unsupported type.
         */
        private static IApiRoute createRoute(DateTime baseDate, Element routeItem) {
            ApiEnums.ApiTrans trans = ApiEnums.ApiTrans.getItemByIdOrDefault(getString(routeItem, "trans"));
            switch (trans) {
                case BUS:
                    return new ApiTripBases.ApiTripBus(baseDate, routeItem);
                case TRAIN:
                    return new ApiTripBases.ApiTripTrain(baseDate, routeItem);
                case AIR:
                    return new ApiRouteAir(routeItem);
                default:
                    throw new Exceptions.NotImplementedException();
            }
        }

        /**
         * Legs first, then the total price, matching the ApiDataInput constructor; src is not
         * written.
         */
        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.writeWithNames(routes, flags);
            dest.write(totalPrice, flags);
        }

        public ImmutableList<IApiRoute> getRoutes() {
            return routes;
        }

        /**
         * Both end accessors assume at least one leg. The parsing constructors always produce one
         * or more legs.
         */
        public IApiRoute getLastRoute() {
            return routes.get(routes.size() - 1);
        }

        public IApiRoute getFirstRoute() {
            return routes.get(0);
        }

        public ApiPrice getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * Common view of one leg whatever its transport. Discount and luggage lists are not parsed
     * with the leg; they are attached afterwards through the setters.
     */
    public interface IApiRoute extends IApiParcelable {
        String getTitle();
        ApiEnums.ApiTrans getTrans();
        String getIntervalId();
        boolean isTrip();
        boolean getBuy();
        boolean getReserve();
        boolean getNeedBirth();
        boolean getNeedDoc();
        boolean getNeedCitizenship();
        boolean getNeedGender();
        boolean getNeedDocExpireDate();
        boolean isNeedMiddleName();
        boolean getIsDiscount();
        boolean noCyrillic();
        boolean canGetDiscount();
        boolean canGetFreeSeats();
        boolean canOnboard();
        boolean getIsMobile();
        boolean getisRecommend();
        int getCountryFrom();
        int getCountryTo();
        ApiPrice getPrice();
        /**
         * ApiJourney reads the first direction's base date to chain legs, so a leg used in a chain
         * needs at least one direction.
         */
        List<? extends IApiRouteDir> getDirs();
        public void setDiscounts(ImmutableList< ApiGetDiscount.ApiDiscountInfo> discountsInfo);
        public void setLuggage(ImmutableList< ApiGetDiscount.ApiLuggageInfo> luggageInfo);

        public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> luggageInfo);
        public ImmutableList< ApiGetDiscount.ApiDiscountInfo> getDiscountsInfo();
        public ImmutableList< ApiGetDiscount.ApiLuggageInfo> getLuggageInfo();
        public ImmutableList< ApiGetDiscount.ApiDiscountInfo> getDiscountsBySeatInfo(String seatNum);
        boolean hasUnknownChange();
    }

    /**
     * Air leg built from an item whose transport is AIR. Flags come straight from the response,
     * sale tags from substrings of the sale field, and each direction holds flight segments.
     */
    public static class ApiRouteAir extends ApiParcelable implements IApiRoute, Serializable {
        public static final ApiCreator<ApiRouteAir> CREATOR = new ApiCreator<ApiRouteAir>() {
            @Override
            public ApiRouteAir create(ApiDataInput source) {
                return new ApiRouteAir(source);
            }

            @Override
            public ApiRouteAir[] newArray(int size) {
                return new ApiRouteAir[size];
            }
        };

        private final String intervalId;
        private final String name;
        private final String routeId;
        private final boolean buy;
        private final boolean reserve;
        private final boolean request;
        private final boolean needOrderdata;
        private final int countryFrom;
        private final int countryTo;
        private final boolean needBirth;
        private final boolean needDoc;
        private final boolean needMiddleName;
        private final String carrierRating;
        private final ApiPrice price;
        private final ImmutableList<ApiRouteDirAir> dirs;
        private boolean onlyEnglish;
        private boolean recommendationsTag;//Рекомендованный
        private boolean discountsHotTag;// Есть скидка
        private boolean mobileTag;//"Специальная цена"
        /**
         * Discount and luggage lists start null and are set later through the setters. They and
         * the sale tags are not saved.
         */
        private ImmutableList< ApiGetDiscount.ApiDiscountInfo> discountsInfo;
        private ImmutableList< ApiGetDiscount.ApiDiscountInfo> discountsInfoBySeats;
        private ImmutableList< ApiGetDiscount.ApiLuggageInfo> luggageInfo;

        private final ImmutableList< ApiDeepLinks> deepLinks;

        private final String eticket;

        public String getEticket() {
            return eticket;
        }

        ApiRouteAir(RouteItem route) {
            // onlyEnglish is true when the can-Cyrillic value is missing or 0; any other number
            // allows Cyrillic order data.
            onlyEnglish = route.getCanCyrillic() == null || route.getCanCyrillic() == 0 ? true : false;
            intervalId = route.getIntervalId();
            name = route.getRouteName();
            routeId = route.getRouteId();
            buy = getBool(route.getBuy());
            reserve = route.isReserve();
            request = route.isRequest();
            needOrderdata = route.isNeedOrderData();
            countryFrom = getInt(route.getCountryFromId());
            countryTo = getInt(route.getCountryToId());
            needBirth = route.isNeedBirth();
            needDoc = route.isNeedDoc();
            needMiddleName = route.isNeedMiddleName();
            carrierRating = route.getRating();
            int priceE3 = ApiUtils.getIntE3(route.getPrice());
            String currency = route.getCurrency();
            // The price is usable only with a positive thousandths amount and a non-empty
            // currency. Example: an amount of 0 or a missing currency gives ApiPrice.INVALID,
            // which in turn makes a chained journey's total INVALID.
            price = priceE3 > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(priceE3, currency) : ApiPrice.INVALID;
            eticket = route.getETicket();
            String sale = route.getSale();
            // The tags are substring matches, so one sale value can set several at once. For
            // example, 'recommend,discount' sets both the recommendation and discount tags.
            if (!(sale == null || sale.isEmpty())) {
                if (sale.contains("recommend")) this.recommendationsTag = true;//Рекомендованный
                if (sale.contains("discount")) this.discountsHotTag = true; // Есть скидка
                if (sale.contains("price_only_app")) this.mobileTag = true;//"Специальная цена"
            }
            Log.d("okh","air 1");
            ImmutableList.Builder<ApiRouteDirAir> builderDirs = ImmutableList.builder();
            // The wrapper and its inner list may each be null; either case leaves the leg with no
            // directions.
            if (route.getRoutes() != null&&route.getRoutes().getRoutes()!=null) {
                for (Route dir : route.getRoutes().getRoutes()) {
                    builderDirs.add(new ApiRouteDirAir(dir));
                }
            }
            dirs = builderDirs.build();
            Log.d("okh","air 2");
            ImmutableList.Builder< ApiDeepLinks> linksBuilder = ImmutableList.builder();
            // Deep links are guarded the same way, and a missing wrapper or list gives an empty
            // list.
            if (route.getDeepLinks() != null&&route.getDeepLinks().getLinks()!=null) {
                for (DeepLink link : route.getDeepLinks().getLinks()) {
                    linksBuilder.add(new ApiDeepLinks(link));
                }
            }
            deepLinks = linksBuilder.build();
        }

        /**
         * XML counterpart of the RouteItem constructor. Here onlyEnglish is simply the negation of
         * the can_cyrillic_orderdata flag, and prices follow the same positive-amount-and-currency
         * rule.
         */
        ApiRouteAir(Element route) {
            intervalId = getString(route, "interval_id");
            routeId = getString(route, "route_id");
            name = getString(route, "route_name");
            onlyEnglish = !getBool(route, "can_cyrillic_orderdata");
            buy = getBool(route, "buy");
            reserve = getBool(route, "reserve");
            request = getBool(route, "request");
            needOrderdata = getBool(route, "need_order_data");
            countryFrom = getInt(route, "country_from_id");
            countryTo = getInt(route, "country_to_id");
            needBirth = getBool(route, "need_birth");
            needDoc = getBool(route, "need_doc");
            needMiddleName = getBool(route, "need_middlename");
            carrierRating = getString(route, "rating");
            int priceE3 = getIntE3(route, "price");
            String currency = getString(route, "currency");
            price = priceE3 > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(priceE3, currency) : ApiPrice.INVALID;
            eticket = getString(route, "eticket");
            // Directions are the 'item' elements nested under 'routes'. No such elements give an
            // empty direction list.
            List<Element> routeDirs = getChildElems(route, "routes", "item");
            ImmutableList.Builder<ApiRouteDirAir> builderDirs = ImmutableList.builder();
            String sale = getString(route, "sale");
            if (!sale.isEmpty()) {
                if (sale.contains("recommend")) this.recommendationsTag = true;//Рекомендованный
                if (sale.contains("discount")) this.discountsHotTag = true; // Есть скидка
                if (sale.contains("price_only_app")) this.mobileTag = true;//"Специальная цена"
            }
            for (Element dir : routeDirs) {
                builderDirs.add(new ApiRouteDirAir(dir));
            }
            dirs = builderDirs.build();


            List<Element> deepLinks = getChildElems(route, "Deeplins", "item");
            ImmutableList.Builder< ApiDeepLinks> linksBuilder = ImmutableList.builder();
            for (Element link : deepLinks) {
                linksBuilder.add(new ApiDeepLinks(link));
            }
            this.deepLinks = linksBuilder.build();
        }

        /**
         * Restores fields in exactly the order save writes them. Sale tags and discount and
         * luggage lists are not in the saved form, so a restored route reports every tag false and
         * null discount lists.
         */
        ApiRouteAir(ApiDataInput source) {
            intervalId = source.readString();
            routeId = source.readString();
            name = source.readString();
            carrierRating = source.readString();
            buy = source.readBoolean();
            onlyEnglish = source.readBoolean();
            reserve = source.readBoolean();
            request = source.readBoolean();
            needOrderdata = source.readBoolean();
            countryFrom = source.readInt();
            countryTo = source.readInt();
            needBirth = source.readBoolean();
            needDoc = source.readBoolean();
            needMiddleName = source.readBoolean();
            price = source.readObject(ApiPrice.CREATOR);
            dirs = source.readImmutableList(ApiRouteDirAir.CREATOR);
            deepLinks = source.readImmutableList(ApiDeepLinks.CREATOR);
            eticket = source.readString();
        }

        @Override
        public String getTitle() {
            return name;
        }

        public ImmutableList< ApiDeepLinks> getDeepLinks() {
            return deepLinks;
        }

        /**
         * A field added here must be added at the same position in the ApiDataInput constructor,
         * or every later field is read shifted.
         */
        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(intervalId);
            dest.write(routeId);
            dest.write(name);
            dest.write(carrierRating);
            dest.write(buy);
            dest.write(onlyEnglish);
            dest.write(reserve);
            dest.write(request);
            dest.write(needOrderdata);
            dest.write(countryFrom);
            dest.write(countryTo);
            dest.write(needBirth);
            dest.write(needDoc);
            dest.write(needMiddleName);
            dest.write(price, flags);
            dest.write(dirs, flags);
            dest.write(deepLinks, flags);
            dest.write(eticket);
        }

        @Override
        public ApiEnums.ApiTrans getTrans() {
            return ApiEnums.ApiTrans.AIR;
        }

        @Override
        public String getIntervalId() {
            return intervalId;
        }

        @Override
        public boolean isTrip() {
            return false;
        }

        @Override
        public boolean getBuy() {
            return !buy;
        }

        @Override
        public boolean getReserve() {
            return !reserve;
        }

        @Override
        public boolean getNeedBirth() {
            return needBirth;
        }

        @Override
        public boolean getNeedDoc() {
            return needDoc;
        }

        /**
         * Air legs always require citizenship, gender and document expiry date, whatever the
         * response says.
         */
        @Override
        public boolean getNeedCitizenship() {
            return true;
        }

        @Override
        public boolean getNeedGender() {
            return true;
        }

        @Override
        public boolean getNeedDocExpireDate() {
            return true;
        }

        @Override
        public boolean isNeedMiddleName() {
            return needMiddleName;
        }

        public String getCarrierRating() {
            return carrierRating;
        }

        @Override
        public boolean getIsDiscount() {
            return this.discountsHotTag;
        }

        @Override
        public boolean getIsMobile() {
            return this.mobileTag;
        }

        @Override
        public boolean getisRecommend() {
            return this.recommendationsTag;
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

        /**
         * Fixed answers for air legs: canGetDiscount and canGetFreeSeats are always true, and
         * canOnboard is always false.
         */
        @Override
        public boolean canGetDiscount() {
            return true;
        }

        @Override
        public boolean canGetFreeSeats() {
            return true;
        }

        @Override
        public boolean canOnboard() {
            return false;
        }

        @Override
        public ApiPrice getPrice() {
            return price;
        }

        @Override
        public ImmutableList<ApiRouteDirAir> getDirs() {
            return dirs;
        }

        @Override
        public void setDiscounts(ImmutableList< ApiGetDiscount.ApiDiscountInfo> discountsInfo) {
            this.discountsInfo = discountsInfo;
        }

        @Override
        public void setLuggage(ImmutableList< ApiGetDiscount.ApiLuggageInfo> luggageInfo) {
            this.luggageInfo = luggageInfo;
        }

        @Override
        public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>> discountsInfoBySeats) {
        }

        @Override
        public ImmutableList< ApiGetDiscount.ApiDiscountInfo> getDiscountsInfo() {
            return discountsInfo;
        }

        @Override
        public ImmutableList< ApiGetDiscount.ApiLuggageInfo> getLuggageInfo() {
            return luggageInfo;
        }

        @Override
        public ImmutableList< ApiGetDiscount.ApiDiscountInfo> getDiscountsBySeatInfo(String seatNum) {
            return discountsInfo;
        }

        @Override
        public boolean hasUnknownChange() {
            return false;
        }
    }

    /**
     * One direction of an air leg: its flight segments in order, a total duration read as minutes
     * from route_duration, and a time-in-way string that is parsed on request.
     */
    public static class ApiRouteDirAir extends ApiParcelable implements IApiRouteDir {
        public static final ApiCreator<ApiRouteDirAir> CREATOR = new ApiCreator<ApiRouteDirAir>() {
            @Override
            public ApiRouteDirAir create(ApiDataInput source) {
                return new ApiRouteDirAir(source);
            }

            @Override
            public ApiRouteDirAir[] newArray(int size) {
                return new ApiRouteDirAir[size];
            }
        };

        private final Duration duration;
        private final ImmutableList<ApiTripBases.ApiTripAir> trips;
        private final String timeInWay;

        ApiRouteDirAir(Route dir) {
            Log.d("okh","air 1.1");
            // route_duration is taken as whole minutes. For example, 135 gives a duration of 2
            // hours 15 minutes.
            duration = Duration.standardMinutes(getInt(dir.getRouteDuration()));
            timeInWay = dir.getTimeInWay();
            Log.d("okh","air 1.1 t "+timeInWay);
            ImmutableList.Builder<ApiTripBases.ApiTripAir> builderTrips = ImmutableList.builder();
            DateTime baseDate = null;
            Log.d("okh","air 1.2");
            // Segments are chained like journey legs. Each one gets the base date of the previous
            // segment's departure stop, and the first gets null. A missing wrapper or list gives
            // no segments.
            if (dir.getSegments() != null && dir.getSegments().getSegments() != null) {
                for (Segment segment : dir.getSegments().getSegments()) {
                    ApiTripBases.ApiTripAir trip = new ApiTripBases.ApiTripAir(baseDate, segment);
                    builderTrips.add(trip);
                    baseDate = trip.getAirportFrom().getBaseDate();
                }
            }
            Log.d("okh","air 1.3");
            trips = builderTrips.build();
        }

        ApiRouteDirAir(Element dir) {
            duration = Duration.standardMinutes(getInt(dir, "route_duration"));
            timeInWay = getString(dir, "time_in_way");
            List<Element> segments = getChildElems(dir, "segments", "item");
            ImmutableList.Builder<ApiTripBases.ApiTripAir> builderTrips = ImmutableList.builder();
            DateTime baseDate = null;
            for (Element segment : segments) {
                ApiTripBases.ApiTripAir trip = new ApiTripBases.ApiTripAir(baseDate, segment);
                builderTrips.add(trip);
                baseDate = trip.getAirportFrom().getBaseDate();
            }
            trips = builderTrips.build();
        }

        /**
         * Reads duration, trips and the time-in-way string in the order save writes them.
         */
        ApiRouteDirAir(ApiDataInput source) {
            duration = source.readDuration();
            trips = source.readImmutableList(ApiTripBases.ApiTripAir.CREATOR);
            timeInWay = source.readString();
        }

        /**
         * Parses colon-separated parts from the right: the last part is minutes, then hours, then
         * days. Example: '1:02:30' gives 1*1440 + 2*60 + 30 = 1590 minutes, '02:30' gives 150 and
         * '45' gives 45. Null or empty gives zero, parts beyond the third from the right are
         * ignored, and a non-numeric part throws NumberFormatException.
         */
        public Duration getTimeInWay() {
            if(timeInWay == null || timeInWay.isEmpty()) return Duration.standardMinutes(0);
            String[] split = timeInWay.split(":");
            int minutes = Integer.parseInt(split[split.length - 1]);
            int hours = split.length > 1 ? Integer.parseInt(split[split.length - 2]) : 0;
            int days = split.length > 2 ? Integer.parseInt(split[split.length - 3]) : 0;

            return Duration.standardMinutes(days * 1440 + hours * 60 + minutes);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(duration);
            dest.write(trips, flags);
            dest.write(timeInWay);
        }

        @Override
        public Duration getDuration() {
            return duration;
        }

        /**
         * isOpenDate, getDayOpen and getBaseDate all read the first segment, so they throw on a
         * direction that has no segments.
         */
        @Override
        public boolean isOpenDate() {
            return trips.get(0).getStopFrom().getIsOpenDate();
        }

        @Override
        public String getDayOpen() {
            return trips.get(0).getDayOpen();
        }

        @Override
        public ImmutableList<ApiTripBases.ApiTripAir> getTrips() {
            return trips;
        }

        @Override
        public DateTime getBaseDate() {
            return trips.get(0).getStopFrom().getBaseDate();
        }
    }

    /**
     * Air search request: one ApiRouteParamAir per flight leg, plus passenger counts and class.
     * Legs are indexed in the POST fields in list order.
     */
    public static class ApiGetRoutesParamAir extends ApiGetRoutesParamBase {
        public static final ApiCreator<ApiGetRoutesParamAir> CREATOR = new ApiCreator<ApiGetRoutesParamAir>() {
            @Override
            public ApiGetRoutesParamAir create(ApiDataInput source) {
                return new ApiGetRoutesParamAir(source);
            }

            @Override
            public ApiGetRoutesParamAir[] newArray(int size) {
                return new ApiGetRoutesParamAir[size];
            }
        };

        private final ImmutableList<ApiRouteParamAir> routeParams;
        private final ApiPassengersAir passengers;

        /**
         * Puts the same date on every leg, so after this call a multi-leg search has one date
         * throughout. A null list is ignored.
         */
        @Override
        public void setDate(Date date) {
            if(routeParams != null) {
                for (ApiRouteParamAir item : routeParams) {
                    item.setDate(date);
                }
            }
        }

        /**
         * Returns the first leg's date. With a null or empty list it returns the current time
         * instead.
         */
        @Override
        public Date getDate() {
            if(routeParams != null) {
                for (ApiRouteParamAir item : routeParams) {
                    return item.getDate();
                }
            }
            return new Date();
        }

        /**
         * The list and passengers are stored as given, with no copy. ApiRouteParamAir is mutable
         * through setDate, so anyone holding the same legs sees date changes made through this
         * request.
         */
        public ApiGetRoutesParamAir(ApiCurrency currency, ImmutableList<ApiRouteParamAir> routeParams, ApiPassengersAir passengers) {
            super(currency);
            this.routeParams = routeParams;
            this.passengers = passengers;
        }

        ApiGetRoutesParamAir(ApiDataInput source) {
            super(source);
            routeParams = source.readImmutableList(ApiRouteParamAir.CREATOR);
            passengers = source.readObject(ApiPassengersAir.CREATOR);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(routeParams, flags);
            dest.write(passengers, flags);
        }

        public ApiPassengersAir getPassengers() {
            return passengers;
        }

        @Override
        public ApiTrans getTrans() {
            return ApiTrans.AIR;
        }

        /**
         * For two legs the keys are id_iata_from[0], id_iata_to[0] and date[0], then the same keys
         * with [1]. The passenger counts follow.
         */
        @Override
        protected void addPostParams(Map<String, String> out) {
            for (int i = 0; i < routeParams.size(); ++i) {
                ApiRouteParamAir routeParam = routeParams.get(i);
                addParam(out, "id_iata_from[" + i + "]", routeParam.getIdIataFrom());
                addParam(out, "id_iata_to[" + i + "]", routeParam.getIdIataTo());
                addParam(out, "date[" + i + "]", routeParam.getDate());
            }
            addParam(out, "adt", passengers.getAdt());
            addParam(out, "chd", passengers.getChd());
            addParam(out, "inf", passengers.getInf());

            // service_class is sent only for business class; otherwise no class field is added at
            // all.
            if(passengers.isBusinessClass()) {
                addParam(out, "service_class", "B");
            }
        }

        /**
         * The clone shares the same leg objects and passengers with this request, so setDate on
         * the clone also changes this request's legs.
         */
        @Override
        public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency) {
            return new ApiGetRoutesParamAir(newCurrency, routeParams, passengers);
        }

        @Override
        public String toString() {
            return "ApiGetRoutesParamAir{" +
                    "routeParams=" + routeParams +
                    ", passengers=" + passengers +
                    '}';
        }

    }

    /**
     * Passenger counts for an air search, sent unchanged as the adt, chd and inf fields; business
     * class is a separate flag. Every field is final.
     */
    public static class ApiPassengersAir extends ApiParcelable {
        public static final ApiCreator<ApiPassengersAir> CREATOR = new ApiCreator<ApiPassengersAir>() {
            @Override
            public ApiPassengersAir create(ApiDataInput source) {
                return new ApiPassengersAir(source);
            }

            @Override
            public ApiPassengersAir[] newArray(int size) {
                return new ApiPassengersAir[size];
            }
        };

        private final int adt;
        private final int chd;
        private final int inf;
        private final boolean isBusinessClass;

        public ApiPassengersAir(int adt, int chd, int inf, boolean isBusinessClass) {
            this.adt = adt;
            this.chd = chd;
            this.inf = inf;
            this.isBusinessClass = isBusinessClass;
        }

        ApiPassengersAir(ApiDataInput source) {
            adt = source.readInt();
            chd = source.readInt();
            inf = source.readInt();
            isBusinessClass = source.readBoolean();
        }

        public boolean isBusinessClass() {
            return isBusinessClass;
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(adt);
            dest.write(chd);
            dest.write(inf);
            dest.write(isBusinessClass);
        }

        public int getAdt() {
            return adt;
        }

        public int getChd() {
            return chd;
        }

        public int getInf() {
            return inf;
        }
    }

    /**
     * Offer link attached to an air route: URL, price text and agent name, all kept as strings
     * with no parsing.
     */
    public static class ApiDeepLinks extends ApiParcelable {
        public static final ApiCreator< ApiDeepLinks> CREATOR = new ApiCreator< ApiDeepLinks>() {
            @Override
            public  ApiDeepLinks create(ApiDataInput source) {
                return new  ApiDeepLinks(source);
            }

            @Override
            public  ApiDeepLinks[] newArray(int size) {
                return new  ApiDeepLinks[size];
            }
        };

        private final String deepLinkUrl;
        private final String price;
        private final String agentName;

        ApiDeepLinks(Element link) {
            deepLinkUrl = getString(link, "DeeplinkUrl");
            price = getString(link, "price");
            agentName = getString(link, "AgentName");
        }

        ApiDeepLinks(DeepLink deepLink){
            deepLinkUrl = deepLink.getDeepLinkUrl();
            price = deepLink.getPrice();
            agentName = deepLink.getAgentName();
        }

        ApiDeepLinks(ApiDataInput source) {
            deepLinkUrl = source.readString();
            price = source.readString();
            agentName = source.readString();
        }

        public String getDeepLinkUrl() {
            return deepLinkUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getAgentName() {
            return agentName;
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(deepLinkUrl);
            dest.write(price);
            dest.write(agentName);
        }
    }

    /**
     * One leg of an air search. Only date can change after construction. The IATA getters are
     * package-private and are read by the air request when it builds its POST fields.
     */
    public static class ApiRouteParamAir extends ApiParcelable {
        public static final ApiCreator<ApiRouteParamAir> CREATOR = new ApiCreator<ApiRouteParamAir>() {
            @Override
            public ApiRouteParamAir create(ApiDataInput source) {
                return new ApiRouteParamAir(source);
            }

            @Override
            public ApiRouteParamAir[] newArray(int size) {
                return new ApiRouteParamAir[size];
            }
        };

        private final String idIataFrom;
        private final String idIataTo;
        private Date date;

        public ApiRouteParamAir(String idIataFrom, String idIataTo, Date date) {
            this.idIataFrom = idIataFrom;
            this.idIataTo = idIataTo;
            this.date = date;
        }

        ApiRouteParamAir(ApiDataInput source) {
            idIataFrom = source.readString();
            idIataTo = source.readString();
            date = source.readDate();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(idIataFrom);
            dest.write(idIataTo);
            dest.write(date);
        }

        String getIdIataFrom() {
            return idIataFrom;
        }

        String getIdIataTo() {
            return idIataTo;
        }

        Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }
    }

    /**
     * Train search request between two train points. Only date can be changed after construction;
     * setIntervalId keeps the base class's empty body.
     */
    public static class ApiGetRoutesParamTrain extends ApiGetRoutesParamBase {
        public static final ApiCreator<ApiGetRoutesParamTrain> CREATOR = new ApiCreator<ApiGetRoutesParamTrain>() {
            @Override
            public ApiGetRoutesParamTrain create(ApiDataInput source) {
                return new ApiGetRoutesParamTrain(source);
            }

            @Override
            public ApiGetRoutesParamTrain[] newArray(int size) {
                return new ApiGetRoutesParamTrain[size];
            }
        };

        private final String pointTrainFromId;
        private final String pointTrainToId;
        private Date date;
        private final ApiEnums.ApiSearchPeriod period;
        private final String intervalId;
        private final int searchType;

        @Override
        public void setDate(Date date) {
            this.date = date;
        }

        @Override
        public Date getDate() {
            return date;
        }

        public ApiGetRoutesParamTrain(ApiCurrency currency, String pointTrainFromId, String pointTrainToId, Date date, ApiEnums.ApiSearchPeriod period, String intervalId, int searchType) {
            super(currency);
            this.pointTrainFromId = pointTrainFromId;
            this.pointTrainToId = pointTrainToId;
            this.date = date;
            this.period = period;
            this.intervalId = intervalId;
            this.searchType = searchType;
        }

        /**
         * Base currency first, then the fields in save order. intervalId uses the optional read,
         * which must stay paired with writeOpt in save.
         */
        ApiGetRoutesParamTrain(ApiDataInput source) {
            super(source);
            pointTrainFromId = source.readString();
            pointTrainToId = source.readString();
            date = source.readDate();
            period = source.readObject(ApiEnums.ApiSearchPeriod.CREATOR);
            intervalId = source.readOptString();
            searchType = source.readInt();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(pointTrainFromId);
            dest.write(pointTrainToId);
            dest.write(date);
            dest.write(period, flags);
            dest.writeOpt(intervalId);
            dest.write(searchType);
        }

        @Override
        public ApiEnums.ApiTrans getTrans() {
            return ApiEnums.ApiTrans.TRAIN;
        }

        /**
         * period is sent as its id, and searchType as the int given, for example
         * SEARCH_TYPE_NORMAL = 1.
         */
        @Override
        protected void addPostParams(Map<String, String> out) {
            addParam(out, "point_train_from_id", pointTrainFromId);
            addParam(out, "point_train_to_id", pointTrainToId);
            addParam(out, "date", date);
            addParam(out, "period", period.getId());
            addParam(out, "interval_id", intervalId);
            addParam(out, "search_type", searchType);
        }

        @Override
        public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency) {
            return new ApiGetRoutesParamTrain(newCurrency, pointTrainFromId, pointTrainToId, date, period, intervalId, searchType);
        }

        @Override
        public String toString() {
            return "ApiGetRoutesParamTrain{" +
                    "pointTrainFromId='" + pointTrainFromId + '\'' +
                    ", pointTrainToId='" + pointTrainToId + '\'' +
                    ", date=" + date +
                    ", period=" + period +
                    ", intervalId='" + intervalId + '\'' +
                    ", searchType=" + searchType +
                    '}';
        }
    }

    /**
     * Bus search request that can also be re-run with another sort order. Date and intervalId can
     * be changed in place, and each clone method copies every field except the one it replaces.
     */
    public static class ApiGetRoutesParamBus extends ApiGetRoutesParamBase implements IApiGetRoutesParamWithSortType {
        public static final ApiCreator<ApiGetRoutesParamBus> CREATOR = new ApiCreator<ApiGetRoutesParamBus>() {
            @Override
            public ApiGetRoutesParamBus create(ApiDataInput source) {
                return new ApiGetRoutesParamBus(source);
            }

            @Override
            public ApiGetRoutesParamBus[] newArray(int size) {
                return new ApiGetRoutesParamBus[size];
            }
        };

        private final String idFrom;
        private final String idTo;
        private Date date;
        private final ApiEnums.ApiSearchPeriod period;
        private String intervalId;
        private final int searchType;
        private final boolean change;
        private final ApiEnums.ApiSortType sortType;
        private final boolean searchForAllTransport;

        public ApiGetRoutesParamBus(ApiCurrency currency, String idFrom, String idTo, Date date, ApiEnums.ApiSearchPeriod period, String intervalId, int searchType, boolean change, ApiEnums.ApiSortType sortType, boolean searchForAllTransport) {
            super(currency);
            this.idFrom = idFrom;
            this.idTo = idTo;
            this.date = date;
            this.period = period;
            this.intervalId = intervalId;
            this.searchType = searchType;
            this.change = change;
            this.sortType = sortType;
            this.searchForAllTransport = searchForAllTransport;
        }

        /**
         * Reads in save order. searchForAllTransport comes last in both, so new fields must be
         * added after it in both places.
         */
        ApiGetRoutesParamBus(ApiDataInput source) {
            super(source);
            idFrom = source.readString();
            idTo = source.readString();
            date = source.readDate();
            period = source.readObject(ApiEnums.ApiSearchPeriod.CREATOR);
            intervalId = source.readOptString();
            searchType = source.readInt();
            change = source.readBoolean();
            sortType = source.readObject(ApiEnums.ApiSortType.CREATOR);
            searchForAllTransport = source.readBoolean();
        }

        public boolean isSearchForAllTransport() {
            return searchForAllTransport;
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(idFrom);
            dest.write(idTo);
            dest.write(date);
            dest.write(period, flags);
            dest.writeOpt(intervalId);
            dest.write(searchType);
            dest.write(change);
            dest.write(sortType, flags);
            dest.write(searchForAllTransport);
        }

        @Override
        public Date getDate() {
            return date;
        }

        @Override
        public void setDate(Date date) {
            this.date = date;
        }

        @Override
        public void setIntervalId(String intervalId) {
            this.intervalId = intervalId;
        }

        public String getIntervalId() {
            return intervalId;
        }

        @Override
        public ApiEnums.ApiSortType getSortType() {
            return sortType;
        }

        /**
         * The trans field that the base class sends becomes ALL when searchForAllTransport is set,
         * and BUS otherwise.
         */
        @Override
        public ApiEnums.ApiTrans getTrans() {
            if (searchForAllTransport) {
                return ApiEnums.ApiTrans.ALL;
            } else {
                return ApiEnums.ApiTrans.BUS;
            }
        }

        /**
         * Adds the bus-specific fields after the base class has already written currency and
         * trans.
         */
        @Override
        public void addPostParams(Map<String, String> out) {
            addParam(out, "id_from", idFrom);
            addParam(out, "id_to", idTo);
            addParam(out, "date", date);
            addParam(out, "period", period.getId());
            addParam(out, "interval_id", intervalId);
            addParam(out, "search_type", searchType);
            addParam(out, "sort_type", sortType.getId());
        }

        @Override
        public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency) {
            return new ApiGetRoutesParamBus(newCurrency, idFrom, idTo, date, period, intervalId, searchType, change, sortType, searchForAllTransport);
        }

        /**
         * Keeps the current currency and swaps only the sort type.
         */
        @Override
        public ApiGetRoutesParamBase cloneWithSortType(ApiEnums.ApiSortType newSortType) {
            return new ApiGetRoutesParamBus(getCurrency(), idFrom, idTo, date, period, intervalId, searchType, change, newSortType, searchForAllTransport);
        }

        public ApiGetRoutesParamBase cloneWithIntervalId(String newIntervalId) {
            return new ApiGetRoutesParamBus(getCurrency(), idFrom, idTo, date, period, newIntervalId, searchType, change, sortType, searchForAllTransport);
        }

        @Override
        public String toString() {
            return "ApiGetRoutesParamBus{" +
                    "idFrom='" + idFrom + '\'' +
                    ", idTo='" + idTo + '\'' +
                    ", date=" + date +
                    ", period=" + period +
                    ", intervalId='" + intervalId + '\'' +
                    ", searchType=" + searchType +
                    ", change=" + change +
                    ", sortType=" + sortType +
                    '}';
        }
    }

    /**
     * Shared request base. It holds the currency, writes it together with the transport type, and
     * then hands over to the subclass's addPostParams(Map). Replies to the get_routes function
     * become an ApiGetRoutesResult here, and failures become an error result whose lists are null.
     */
    public static abstract class ApiGetRoutesParamBase extends ApiParam {
        public final static int SEARCH_TYPE_NORMAL = 1;
        public final static int SEARCH_TYPE_BUY_OPEN_TICKET = 2;

        private final ApiCurrency currency;

        ApiGetRoutesParamBase(ApiCurrency currency) {
            this.currency = currency;
        }

        ApiGetRoutesParamBase(ApiDataInput source) {
            currency = source.readObject(ApiCurrency.CREATOR);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(currency, flags);
        }

        public ApiCurrency getCurrency() {
            return currency;
        }

        public abstract ApiTrans getTrans();

        /**
         * Writes the same fields as the context-based addPostParams below, without needing a task
         * context. In both, the subclass hook runs after currency and trans.
         */
        public void addParams(Map<String, String> out) {

            addParam(out, "currency", currency.getId());
            addParam(out, "trans", getTrans().getId());
            addPostParams(out);
        }

        public abstract Date getDate();

        /**
         * No-op defaults. A request that does not override them, such as the air request for
         * setIntervalId, silently ignores the call.
         */
        public void setDate(Date date) {}

        public void setIntervalId(String intervalId) {}

        /**
         * Each subclass returns a new request that has the same fields and only the currency
         * replaced.
         */
        public abstract ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency);

        @Override
        public void addPostParams(ITaskContext context, ITask caller, Map<String, String> out) {
            addParam(out, "currency", currency.getId());
            addParam(out, "trans", getTrans().getId());
            addPostParams(out);
        }

        @Override
        protected String getFuncName() {
            return "get_routes";
        }

        /**
         * Parses the XML reply through the Document constructor of ApiGetRoutesResult, with this
         * request as the result's param.
         */
        @Override
        protected IApiResult createResult(ITaskContext context, Document response) {
            return new ApiGetRoutesResult(this, response);
        }

        /**
         * The error result keeps this request but has null journey and error lists.
         */
        @Override
        public IApiResult createErrorResult(ITaskError error) {
            return new ApiGetRoutesResult(this, error);
        }

        abstract protected void addPostParams(Map<String, String> out);

    }

    /**
     * Requests that can be re-issued with a different sort order. The bus request implements it by
     * copying itself with the new sort type.
     */
    public interface IApiGetRoutesParamWithSortType {
        ApiEnums.ApiSortType getSortType();
        ApiGetRoutesParamBase cloneWithSortType(ApiEnums.ApiSortType newSortType);
    }

    /**
     * Amount in thousandths of the major unit, plus a currency code. INVALID, with -1 and an empty
     * code, marks a missing price. isValid needs a positive amount and a non-empty code.
     */
    public static class ApiPrice extends ApiParcelable implements Serializable {
        public static final ApiCreator<ApiPrice> CREATOR = new ApiCreator<ApiPrice>() {
            @Override
            public ApiPrice create(ApiDataInput source) {
                return new ApiPrice(source);
            }

            @Override
            public ApiPrice[] newArray(int size) {
                return new ApiPrice[size];
            }
        };

        public static final ApiPrice INVALID = new ApiPrice(-1, "");

        private final int priceE3;
        private final String currency;

        /**
         * Caches built lazily for getOptText. They are not saved, so a restored price builds them
         * again on first use.
         */
        private Currency optJavaCurrency;
        private NumberFormat optNumberFormat;

        public ApiPrice(int price, String currencyId) {
            this.priceE3 = price;
            this.currency = currencyId;
        }

        ApiPrice(ApiDataInput source) {
            priceE3 = source.readInt();
            currency = source.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(priceE3);
            dest.write(currency);
        }

        public int getPriceE3() {
            return priceE3;
        }

        public String getCurrency() {
            return currency;
        }

        /**
         * Only the amount and the currency take part in equality and hashing; the cached
         * formatters do not.
         */
        @Override
        public int hashCode() {
            int hash = 17;
            hash = 29 * hash + this.priceE3;
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(this.currency);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ApiPrice)) {
                return false;
            } else {
                ApiPrice o = (ApiPrice) obj;
                return this.priceE3 == o.priceE3
                        && EqualsUtils.equalsCheckNull(this.currency, o.currency);
            }
        }

        public boolean isValid() {
            return priceE3 > 0 && !TextUtils.isEmpty(currency);
        }

        /**
         * Returns display text for a valid price and an empty string otherwise. With a locale
         * currency format, 12500 becomes 12.5 before formatting, with no forced fraction digits.
         * For UAH the currency sign is swapped for 'грн'.
         */
        public String getOptText(ITaskContext context) {
            if (isValid()) {
                // The format is cached with the locale of the first context passed in; later calls
                // with a different locale reuse that first format.
                NumberFormat numberFormat = getOptNumberFormat(context);
                if (numberFormat != null) {
                    double priceMajor = (double)priceE3 / 1000.0;
                    String priceString = numberFormat.format(priceMajor);
                    if ("UAH".equals(currency))
                        priceString = priceString.replace("₴", "грн");
                    return priceString;
                } else {
                    // Fallback when no format can be built: the thousandths amount printed with
                    // space-separated thousands, followed by a space and the raw code.
                    String priceString = printIntE3WithThousandsSpaceDivider(priceE3);
                    return priceString + " " + currency;
                }
            } else return "";
        }

        /**
         * Currency.getInstance throws IllegalArgumentException for a code it does not know. That
         * error is logged and null returned, so getOptText takes its fallback path. Nothing is
         * cached in that case, so the lookup is tried again on every call.
         */
        private Currency getOptJavaCurrency() {
            if (optJavaCurrency == null) {
                if (!TextUtils.isEmpty(currency)) {
                    try {
                        optJavaCurrency = Currency.getInstance(currency);
                    } catch (Exception e) {
                        Log.e("ApiPrice", "getOptJavaCurrency", e);
                    }
                }
            }
            return optJavaCurrency;
        }

        /**
         * Built only when the code maps to a java.util.Currency. setMinimumFractionDigits(0) lets
         * whole amounts print without decimals; a failure while building is logged, and null is
         * returned.
         */
        private NumberFormat getOptNumberFormat(ITaskContext context) {
            if (optNumberFormat == null) {
                if (!TextUtils.isEmpty(currency) && getOptJavaCurrency() != null) {
                    try {
                        optNumberFormat = NumberFormat.getCurrencyInstance(context.getCurrentLocale());
                        optNumberFormat.setCurrency(getOptJavaCurrency());
                        optNumberFormat.setMinimumFractionDigits(0);
                    } catch (Exception e) {
                        Log.e("ApiPrice", "getOptNumberFormat", e);
                    }
                }
            }
            return optNumberFormat;
        }
    }

    public interface IApiRouteDir extends IApiParcelable {
        Duration getDuration();
        boolean isOpenDate();
        String getDayOpen();
        DateTime getBaseDate();
        List< ? extends ApiTrips.IApiTrip> getTrips();
    }

    /**
     * Discount entry kept as three strings, its price text among them. It can be built from XML,
     * from a response object or from saved data, which is read in the order save writes.
     */
    public static class ApiDiscount extends ApiParcelable {
        public static final ApiCreator<ApiDiscount> CREATOR = new ApiCreator<ApiDiscount>() {
            @Override
            public ApiDiscount create(ApiDataInput source) {
                return new ApiDiscount(source);
            }

            @Override
            public ApiDiscount[] newArray(int size) {
                return new ApiDiscount[size];
            }
        };

        private final String discountId;
        private final String discountName;
        private final String discountPrice;

        ApiDiscount(String discountId, String discountName, String discountPrice) {
            this.discountId = discountId;
            this.discountName = discountName;
            this.discountPrice = discountPrice;
        }

        ApiDiscount(Element item){
            discountId = getString(item, "discount_id");
            discountName = getString(item, "discount_name");
            discountPrice = getString(item, "discount_price");
        }

        ApiDiscount(Discount discountItem){
            discountId = discountItem.getDiscountId();
            discountName = discountItem.getDiscountName();
            discountPrice = discountItem.getDiscountPrice();
        }

        ApiDiscount(ApiDataInput source) {
            discountId = source.readString();
            discountName = source.readString();
            discountPrice = source.readString();
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(discountId);
            dest.write(discountName);
            dest.write(discountPrice);
        }

        public String getDiscountId() {
            return discountId;
        }

        public String getDiscountName() {
            return discountName;
        }
    }

    /**
     * One part of a route that involves a change: departure and arrival points with coordinates,
     * carrier, change details and free seats. changeDuration is filled only from an order
     * response's transfer time; the XML constructor sets it to 0.
     */
    public static class ChangeRoute extends ApiParcelable {
        public static final ApiCreator<ChangeRoute> CREATOR = new ApiCreator<ChangeRoute>() {
            @Override
            public ChangeRoute create(ApiDataInput source) {
                return new ChangeRoute(source);
            }

            @Override
            public ChangeRoute[] newArray(int size) {
                return new ChangeRoute[size];
            }
        };

        private final DateTime dateFrom;
        private final DateTime dateTo;
        private final String trans;
        private final String carrier;
        private final String pointFrom;
        private final String stationFrom;
        private final LocPoint fromPoint;
        private final String pointTo;
        private final String stationTo;
        private final String changeType;
        private final String changeStations;
        private final long changeDuration;
        private final LocPoint toPoint;
        private final ImmutableList<String> freeSeats;

        /**
         * Free seats are the text of each 'item' under 'free_seats'; when there are none the list
         * is empty.
         */
        ChangeRoute(Element src) {
            changeDuration = 0L;
            dateFrom = ApiUtils.getDateTime(src, "date_from", "time_from");
            dateTo = ApiUtils.getDateTime(src, "date_to", "time_to");
            trans = getString(src, "trans");
            carrier = getString(src, "carrier");
            pointFrom = getString(src, "point_from");
            stationFrom = getString(src, "station_from");
            fromPoint = ApiUtils.getLocPoint(src, "station_from_lat", "station_from_lon");
            pointTo = getString(src, "point_to");
            stationTo = getString(src, "station_to");
            changeType = getString(src, "change_typ");
            changeStations = getString(src, "change_stations");
            toPoint = ApiUtils.getLocPoint(src, "station_to_lat", "station_to_lon");
            ImmutableList.Builder<String> seatsBuilder = ImmutableList.builder();
            for (Element seat : getChildElems(src, "free_seats", "item")) {
                seatsBuilder.add(getString(seat));
            }
            freeSeats = seatsBuilder.build();
            Log.d("ORDER_KNOW", "free seats ChangeRoute 1 " + freeSeats.size());
        }

        ChangeRoute(OrderResponse.OrderChangeRoute src) {
            dateFrom = ApiUtils.getDateTime(false, src.getDateFrom(), src.getTimeFrom());
            dateTo = ApiUtils.getDateTime(false, src.getDateTo(), src.getTimeTo());
            trans = src.getTrans();
            carrier = src.getCarrier();
            pointFrom = src.getPointFrom();
            stationFrom = src.getStationFrom();
            fromPoint = ApiUtils.getLocPoint(src.getStationFromLat(), src.getStationFromLon());
            pointTo = src.getPointTo();
            stationTo = src.getStationTo();
            changeType = src.getChangeType();
            changeStations = src.getChangeStations();
            // A missing transfer time gives a change duration of 0.
            changeDuration = src.getTransferTime() != null ? src.getTransferTime().getDurationNew() : 0L;
            toPoint = ApiUtils.getLocPoint(src.getStationToLat(), src.getStationToLon());
            ImmutableList.Builder<String> seatsBuilder = ImmutableList.builder();
            if (src.getFreeSeats() != null) {
                for (String seat : src.getFreeSeats()) {
                    seatsBuilder.add(seat);
                }
            }
            freeSeats = seatsBuilder.build();
            Log.d("ORDER_KNOW", "free seats ChangeRoute 2 " + freeSeats.size());
        }

        /**
         * changeDuration comes first in the saved form, as in save; the other fields follow in
         * declaration order up to freeSeats.
         */
        ChangeRoute(ApiDataInput source) {
            changeDuration = source.readLong();
            dateFrom = source.readDateTime();
            dateTo = source.readDateTime();
            trans = source.readString();
            carrier = source.readString();
            pointFrom = source.readString();
            stationFrom = source.readString();
            fromPoint = source.readObject(LocPoint.CREATOR);
            pointTo = source.readString();
            stationTo = source.readString();
            changeType = source.readString();
            changeStations = source.readString();
            toPoint = source.readObject(LocPoint.CREATOR);
            freeSeats = source.readStrings();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(changeDuration);
            dest.write(dateFrom);
            dest.write(dateTo);
            dest.write(trans);
            dest.write(carrier);
            dest.write(pointFrom);
            dest.write(stationFrom);
            dest.write(fromPoint, flags);
            dest.write(pointTo);
            dest.write(stationTo);
            dest.write(changeType);
            dest.write(changeStations);
            dest.write(toPoint, flags);
            dest.writeStrings(freeSeats);
        }

        public DateTime getDateFrom() {
            return dateFrom;
        }

        public DateTime getDateTo() {
            return dateTo;
        }

        public String getPointFrom() {
            return pointFrom;
        }

        public String getStationFrom() {
            return stationFrom;
        }

        public String getPointTo() {
            return pointTo;
        }

        public String getStationTo() {
            return stationTo;
        }

        public String getTrans() {
            return trans;
        }

        public String getCarrier() {
            return carrier;
        }

        public LocPoint getFromPoint() {
            return fromPoint;
        }

        public LocPoint getToPoint() {
            return toPoint;
        }

        public ImmutableList<String> getFreeSeats() {
            return freeSeats;
        }

        /**
         * Null change stations and change type are returned as empty strings, so callers can use
         * them without null checks.
         */
        public String getChangeStations() {
            return changeStations == null ? "" : changeStations;
        }

        public String getChangeType() {
            return changeType == null ? "" : changeType;
        }

        public long getChangeDuration() {
            return changeDuration;
        }
    }

    /**
     * A stop on a route with its time, station and point names, location and per-station one-way
     * prices.
     */
    public static class StationItem extends ApiParcelable {
        public static final ApiCreator<StationItem> CREATOR = new ApiCreator<StationItem>() {
            @Override
            public StationItem create(ApiDataInput source) {
                return new StationItem(source);
            }

            @Override
            public StationItem[] newArray(int size) {
                return new StationItem[size];
            }
        };

        private final DateTime time;
        private final String stationId;
        private final String stationName;
        private final String pointId;
        private final String pointName;
        private final LocPoint point;
        private final ImmutableList<StationPriceItem> prices;

        /**
         * Every price takes the currency passed in. A null price list gives an empty list.
         */
        public StationItem(StationItemResponse src, String currency) {
            Log.d("okh", "creatin StationItem");
            time = ApiUtils.getTime(src.getTime());
            Log.d("okh","creatin StationItem time");
            stationId = src.getStationId();
            stationName = src.getStationName();
            pointId = src.getPointId();
            pointName = src.getPointName();
            point = ApiUtils.getLocPoint(src.getLat(), src.getLon());
            Log.d("okh","creatin StationItem point");
            ImmutableList.Builder<StationPriceItem> builder = ImmutableList.builder();
            if(src.getPrice() != null) {
                for (PriceItemResponse pridi : src.getPrice()) {
                    builder.add(new StationPriceItem(pridi, currency));
                }
            }
            prices = builder.build();
            Log.d("okh","creatin StationItem prices");
        }

        StationItem(ApiDataInput source) {
            time = source.readDateTime();
            stationId = source.readString();
            stationName = source.readString();
            pointId = source.readString();
            pointName = source.readString();
            point = source.readObject(LocPoint.CREATOR);
            prices = source.readImmutableList(StationPriceItem.CREATOR);
        }

        /**
         * Converts a bus stop. The private fields of ApiRouteStopBus can be read here because both
         * classes share the enclosing class. The station id is empty and the price list is empty.
         */
        public StationItem(ApiRouteStopBus apiRouteStopBus){
            time = apiRouteStopBus.getDateTime();
            stationId = "";
            stationName = apiRouteStopBus.station;
            pointId = apiRouteStopBus.id.getPointId();
            pointName = apiRouteStopBus.point;
            point = apiRouteStopBus.getLocPoint();
            prices = ImmutableList.of();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(time);
            dest.write(stationId);
            dest.write(stationName);
            dest.write(pointId);
            dest.write(pointName);
            dest.write(point, flags);
            dest.write(prices, flags);
        }

        public DateTime getTime() {
            return time;
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public LocPoint getPoint() {
            return point;
        }

        public ImmutableList<StationPriceItem> getPrices() {
            return prices;
        }

    }

    public static class StationPriceItem extends ApiParcelable {
        public static final ApiCreator<StationPriceItem> CREATOR = new ApiCreator<StationPriceItem>() {
            @Override
            public StationPriceItem create(ApiDataInput source) {
                return new StationPriceItem(source);
            }

            @Override
            public StationPriceItem[] newArray(int size) {
                return new StationPriceItem[size];
            }
        };

        private final String stationId;
        private final ApiPrice priceOneWay;

        /**
         * The price is built even when the amount is zero or missing. isValid tells such prices
         * apart, and getOptText returns an empty string for them.
         */
        public StationPriceItem(PriceItemResponse src, String currency) {
            stationId = src.getStationId();
            priceOneWay = new ApiPrice(ApiUtils.getIntE3(src.getPriceOneWay()), currency);
        }

        StationPriceItem(ApiDataInput source) {
            stationId = source.readString();
            priceOneWay = source.readObject(ApiPrice.CREATOR);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(stationId);
            dest.write(priceOneWay, flags);
        }

        public String getStationId() {
            return stationId;
        }

        public ApiPrice getPriceOneWay() {
            return priceOneWay;
        }
    }

    /**
     * Adds a price and a currency after the base discount fields. Its restoring constructor reads
     * them in the same position, after the three base strings.
     */
    public static class ApiDiscountBus extends ApiDiscount{
        private final String price;
        private final String currency;

        public ApiDiscountBus(ApiDataInput source) {
            super(source);
            price = source.readString();
            currency = source.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(price);
            dest.write(currency);
        }
    }

    /**
     * Shared state of a route stop: its date-time, the base date its time is shown against, and a
     * location. Display texts are built lazily and cached. Subclasses call setupSpannedTexts at
     * the end of their constructors, after setting their own name fields, because getNameSpanned
     * reads those fields through getNamePrimary and getNameSecondary.
     */
    public abstract static class ApiRouteStopBase extends ApiParcelable implements ApiTrips.IApiTripStop{
        public final static DateTime MIN_VALID_DATE = new DateTime(1975, 1, 1, 0, 0);

        private final DateTime baseDate;
        private final DateTime dateTime;
        private final LocPoint locPoint;

        private final boolean isOpenDate;

        private CharSequence nameSpanned;

        private CharSequence timeSpannedSinceBaseDate;
        private CharSequence timeSpannedNoDate;

        ApiRouteStopBase(DateTime baseDate, Element src, String dateString, String timeString, String latString, String lonString) {
            this(baseDate, src, ApiUtils.getDateTime(src, dateString, timeString, true), latString, lonString);
        }

        ApiRouteStopBase(DateTime baseDate, Element src, DateTime dateTime, String latString, String lonString) {
            this.dateTime = dateTime;
            // An empty latitude key means the stop has no coordinates and gets LocPoint.INVALID;
            // train stops pass empty keys for this.
            locPoint = TextUtils.isEmpty(latString) ? LocPoint.INVALID : ApiUtils.getLocPoint(src, latString, lonString);
            // With no base date given, the stop's own date-time becomes its base.
            this.baseDate = baseDate == null ? dateTime.toDateTime() : baseDate;
            this.isOpenDate = checkIsOpenDate(dateTime);
        }

        ApiRouteStopBase(DateTime baseDate, DateTime dateTime, String latString, String lonString) {
            this.dateTime = dateTime;
            // Coordinates given as strings are parsed directly. A non-numeric value throws
            // NumberFormatException, and an empty latitude skips parsing altogether.
            locPoint = TextUtils.isEmpty(latString) ? LocPoint.INVALID : new LocPoint(Double.parseDouble(latString), Double.parseDouble(lonString));
            this.baseDate = baseDate == null ? dateTime.toDateTime() : baseDate;
            this.isOpenDate = checkIsOpenDate(dateTime);
        }

        /**
         * isOpenDate is recomputed from the restored date-time rather than read from the saved
         * form.
         */
        ApiRouteStopBase(ApiDataInput source) {
            baseDate = source.readDateTime();
            dateTime = source.readDateTime();
            locPoint = source.readObject(LocPoint.CREATOR);
            this.isOpenDate = checkIsOpenDate(dateTime);
        }

        ApiRouteStopBase(DateTime baseDate, DateTime dateTime, LocPoint locPoint) {
            this.baseDate = baseDate == null ? dateTime.toDateTime() : baseDate;
            this.dateTime = dateTime;
            this.locPoint = locPoint;
            this.isOpenDate = checkIsOpenDate(dateTime);
        }

        /**
         * A date-time before ApiUtils.MIN_VALID_TICKET_DATE marks an open-date ticket.
         */
        private static boolean checkIsOpenDate(DateTime dateTime) {
            return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(baseDate);
            dest.write(dateTime);
            dest.write(locPoint, flags);
        }

        @Override
        public DateTime getBaseDate() {
            return baseDate;
        }

        @Override
        public DateTime getDateTime() {
            return dateTime;
        }

        @Override
        public LocPoint getLocPoint() {
            return locPoint;
        }

        @Override
        public CharSequence getNameSpanned() {
            // Cached after the first call, so the name texts stay as they were when first built.
            if (nameSpanned == null) {
                nameSpanned = ApiTrips.ApiTripStop.getNameSpanned(getNamePrimary(), getNameSecondary());
            }
            return nameSpanned;
        }

        @Override
        public CharSequence getTimeSpannedSinceBaseDate() {
            if (timeSpannedSinceBaseDate == null) {
                timeSpannedSinceBaseDate = ApiTrips.ApiTripStop.getTimeSpannedSinceBaseDate(dateTime, baseDate);
            }
            return timeSpannedSinceBaseDate;
        }

        @Override
        public CharSequence getTimeSpannedNoDate() {
            if (timeSpannedNoDate == null) {
                timeSpannedNoDate = ApiTrips.ApiTripStop.getTimeSpannedNoDate(dateTime);
            }
            return timeSpannedNoDate;
        }

        /**
         * A null base date gives the plain time, and the stop's own base date reuses the cached
         * text. Any other base date is formatted afresh on each call and is not cached.
         */
        @Override
        public CharSequence getTimeSpanned(DateTime baseDate) {
            CharSequence timeSpanned;
            if (baseDate == null) {
                timeSpanned = getTimeSpannedNoDate();
            } else if (baseDate.equals(this.baseDate)) {
                timeSpanned = getTimeSpannedSinceBaseDate();
            } else {
                timeSpanned = ApiTrips.ApiTripStop.getTimeSpannedSinceBaseDate(dateTime, baseDate);
            }
            return timeSpanned;
        }

        @Override
        public boolean getIsOpenDate() {
            return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
        }

        /**
         * Fills all three caches at once; it has to run after the subclass has set its name
         * fields.
         */
        void setupSpannedTexts() {
            getNameSpanned();
            getTimeSpannedSinceBaseDate();
            getTimeSpannedNoDate();
        }
    }

    /**
     * Bus stop named by its point and station. The id wraps the stop id read from the response.
     */
    public static class ApiRouteStopBus extends ApiRouteStopBase {
        public static final ApiCreator<ApiRouteStopBus> CREATOR = new ApiCreator<ApiRouteStopBus>() {
            @Override
            public ApiRouteStopBus create(ApiDataInput source) {
                return new ApiRouteStopBus(source);
            }

            @Override
            public ApiRouteStopBus[] newArray(int size) {
                return new ApiRouteStopBus[size];
            }
        };

        private final ApiPlaces.ApiBusStopId id;
        private final String point;
        private final String station;
        private final String stationId;

        ApiRouteStopBus(DateTime baseDate, Element stop, String timeString, String dateString, String latString, String lonString,
                        String stopIdString, String pointString, String stationString, String stationIdString) {
            super(baseDate, stop, timeString, dateString, latString, lonString);
            id = new ApiPlaces.ApiBusStopId(getString(stop, stopIdString));
            point = getString(stop, pointString);
            station = getString(stop, stationString);
            stationId = getString(stop, stationIdString);
            setupSpannedTexts();
        }

        ApiRouteStopBus(DateTime baseDate, ApiPlaces.ApiBusStopId id, String point, String station, String stationId, DateTime time, LocPoint locPoint) {
            super(baseDate, time, locPoint);
            this.id = id;
            this.point = point;
            this.station = station;
            this.stationId = stationId;
            setupSpannedTexts();
        }

        ApiRouteStopBus(ApiDataInput source) {
            super(source);
            id = source.readObject(ApiPlaces.ApiBusStopId.CREATOR);
            point = source.readString();
            station = source.readString();
            stationId = source.readString();
            setupSpannedTexts();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(id, flags);
            dest.write(point);
            dest.write(station);
            dest.write(stationId);
        }

        @Override
        public ApiPlaces.ApiBusStopId getId() {
            return id;
        }

        public String getPoint() {
            return point;
        }

        /**
         * Falls back to the station name when no station id was set.
         */
        public String getStationId() {
            return stationId == null ? station : stationId;
        }

        public String getStation() {
            return station;
        }

        @Override
        public String getNamePrimary() {
            return point;
        }

        @Override
        public String getNameSecondary() {
            return station;
        }
    }

    /**
     * Train stop with no coordinates: empty latitude and longitude keys make its location
     * LocPoint.INVALID, and its secondary name is always empty.
     */
    public static class ApiRouteStopTrain extends ApiRouteStopBase {
        public static final ApiCreator<ApiRouteStopTrain> CREATOR = new ApiCreator<ApiRouteStopTrain>() {
            @Override
            public ApiRouteStopTrain create(ApiDataInput source) {
                return new ApiRouteStopTrain(source);
            }

            @Override
            public ApiRouteStopTrain[] newArray(int size) {
                return new ApiRouteStopTrain[size];
            }
        };

        private final ApiPlaces.ApiTrainStationId id;
        private final String point;

        ApiRouteStopTrain(DateTime baseDate, Element stop, String timeString, String dateString, String stopIdString, String pointString) {
            super(baseDate, stop, timeString, dateString, "", "");
            id = new ApiPlaces.ApiTrainStationId(getString(stop, stopIdString));
            point = getString(stop, pointString);
            setupSpannedTexts();
        }

        ApiRouteStopTrain(DateTime baseDate, DateTime time, ApiPlaces.ApiTrainStationId id, String point) {
            super(baseDate, time, "", "");
            this.id = id;
            this.point = point;
            setupSpannedTexts();
        }

        ApiRouteStopTrain(ApiDataInput source) {
            super(source);
            id = source.readObject(ApiPlaces.ApiTrainStationId.CREATOR);
            point = source.readString();
            setupSpannedTexts();
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(id, flags);
            dest.write(point);
        }

        @Override
        public ApiPlaces.ApiTrainStationId getId() {
            return id;
        }

        public String getPoint() {
            return point;
        }

        @Override
        public String getNamePrimary() {
            return point;
        }

        @Override
        public String getNameSecondary() {
            return "";
        }
    }

    /**
     * Airport stop of a flight segment. Departure and arrival use this one class, told apart by
     * isDeparture or by a key prefix.
     */
    public static class ApiRouteStopAir extends ApiRouteStopBase {
        public static final ApiCreator<ApiRouteStopAir> CREATOR = new ApiCreator<ApiRouteStopAir>() {
            @Override
            public ApiRouteStopAir create(ApiDataInput source) {
                return new ApiRouteStopAir(source);
            }

            @Override
            public ApiRouteStopAir[] newArray(int size) {
                return new ApiRouteStopAir[size];
            }
        };

        private final ApiPlaces.ApiAirportId id;
        private final String cityName;
        private final String airportName;
        private final String countryName;
        private final String country;
        private final String terminal;
        private final String iataCode;

        /**
         * Every field is taken from one side of the same segment, either departure or arrival.
         * iataCode comes from that side's city field.
         */
        ApiRouteStopAir(DateTime baseDate, Segment segment, boolean isDeparture) {
            super(baseDate,
                    ApiUtils.getDateTimeAir(isDeparture ? segment.getDepartureTime() : segment.getArrivalTime()),
                    isDeparture ? segment.getDepartureLat() : segment.getArrivalLat(),
                    isDeparture ? segment.getDepartureLon() : segment.getArrivalLon());
            if (isDeparture) {
                id = new ApiPlaces.ApiAirportId(segment.getDepartureAirport());
                cityName = segment.getDepartureCityName();
                airportName = segment.getDepartureAirportName();
                countryName = segment.getDepartureCountryName();
                country = segment.getDepartureCountry();
                terminal = segment.getDepartureTerminal();
                iataCode = segment.getDepartureCity();
            } else {
                id = new ApiPlaces.ApiAirportId(segment.getArrivalAirport());
                cityName = segment.getArrivalCityName();
                airportName = segment.getArrivalAirportName();
                countryName = segment.getArrivalCountryName();
                country = segment.getArrivalCountry();
                terminal = segment.getArrivalTerminal();
                iataCode = segment.getArrivalCity();
            }
            setupSpannedTexts();
        }

        /**
         * Each key is the prefix plus a suffix: a prefix p reads p+'time', p+'lat', p+'lon',
         * p+'airport', and so on.
         */
        ApiRouteStopAir(DateTime baseDate, Element stop, String keyPrefix) {
            super(baseDate, stop, ApiUtils.getDateTimeAir(stop, keyPrefix+"time"), keyPrefix+"lat", keyPrefix+"lon");
            id = new ApiPlaces.ApiAirportId(getString(stop, keyPrefix+"airport"));
            cityName = getString(stop, keyPrefix+"city_name");
            airportName = getString(stop, keyPrefix+"airport_name");
            countryName = getString(stop, keyPrefix+"country_name");
            country = getString(stop, keyPrefix+"country");
            terminal = getString(stop, keyPrefix+"terminal");
            iataCode = getString(stop, keyPrefix+"city");
            setupSpannedTexts();
        }

        ApiRouteStopAir(ApiDataInput source) {
            super(source);
            id = source.readObject(ApiPlaces.ApiAirportId.CREATOR);
            cityName = source.readString();
            airportName = source.readString();
            countryName = source.readString();
            country = source.readString();
            terminal = source.readString();
            iataCode = source.readString();
            setupSpannedTexts();
        }

        public String getIataCode() {
            return iataCode;
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            dest.write(id, flags);
            dest.write(cityName);
            dest.write(airportName);
            dest.write(countryName);
            dest.write(country);
            dest.write(terminal);
            dest.write(iataCode);
        }

        @Override
        public ApiPlaces.ApiAirportId getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAirportName() {
            return airportName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountry() {
            return country;
        }

        public String getTerminal() {
            return terminal;
        }

        @Override
        public String getNamePrimary() {
            return cityName;
        }

        @Override
        public String getNameSecondary() {
            return airportName;
        }
    }

    /**
     * One cancellation rule: the hour window before and after departure, the cancellation rate and
     * the money returned. It can be read from a response object, from XML or from saved data.
     */
    public static class ApiCancelHoursInfo extends ApiParcelable implements Serializable {
        public static final int INFINITE_HOURS = 10001;
        public static final ApiCreator<ApiCancelHoursInfo> CREATOR = new ApiCreator<ApiCancelHoursInfo>() {
            @Override
            public ApiCancelHoursInfo create(ApiDataInput source) {
                return new ApiCancelHoursInfo(source);
            }

            @Override
            public ApiCancelHoursInfo[] newArray(int size) {
                return new ApiCancelHoursInfo[size];
            }
        };

        /**
         * The rate and money back arrive as strings. A null string becomes 0, and a non-numeric
         * one throws NumberFormatException.
         */
        public ApiCancelHoursInfo(CancelHoursInfo src) {
            hoursAfterDepar = src.getHoursAfterDepar();
            hoursBeforeDepar = src.getHoursBeforeDepar();
            cancelRate = src.getCancelRate() == null ? 0 : Double.parseDouble(src.getCancelRate());
            moneyBack = src.getMoneyBack() == null ? 0 : Double.parseDouble(src.getMoneyBack());
        }

        /**
         * The fields are assigned before testilka runs, because it reads them for logging.
         */
        public ApiCancelHoursInfo(Element cancelInfo) {
            hoursAfterDepar = getDouble(cancelInfo, "hours_after_depar");
            hoursBeforeDepar = getDouble(cancelInfo, "hours_before_depar");
            cancelRate = ApiUtils.getDouble(cancelInfo, "cancel_rate");
            moneyBack = getDouble(cancelInfo, "money_back");
            testilka(cancelInfo);
        }

        /**
         * Restores the four doubles in the order save writes them.
         */
        ApiCancelHoursInfo(ApiDataInput source) {
            hoursAfterDepar = source.readDouble();
            hoursBeforeDepar = source.readDouble();
            cancelRate = source.readDouble();
            moneyBack = source.readDouble();
        }

        ApiCancelHoursInfo(Double hoursAfterDepar, Double hoursBeforeDepar, Double cancelRate, double moneyBack) {
            this.hoursAfterDepar = hoursAfterDepar;
            this.hoursBeforeDepar = hoursBeforeDepar;
            this.cancelRate = cancelRate;
            this.moneyBack = moneyBack;
        }


        public Double getHoursAfterDepar() {
            return hoursAfterDepar;
        }

        private final Double hoursAfterDepar;
        private final Double hoursBeforeDepar;
        private final Double cancelRate;

        public double getMoneyBack() {
            return moneyBack;
        }

        private final double moneyBack;

        @Override
        public void save(ApiDataOutput dest, int flags) {
            dest.write(hoursAfterDepar.doubleValue());
            dest.write(hoursBeforeDepar.doubleValue());
            dest.write(cancelRate.doubleValue());
            dest.write(moneyBack);
        }

        public Double getHoursBeforeDepar() {
            return hoursBeforeDepar;
        }

        public Double getCancelRate() {
            return cancelRate;
        }

        /**
         * Logs the parsed hour values, then the four raw strings from the element, and changes no
         * state. A negative hour value adds one extra log line.
         */
        public void testilka (Element cancelInfo){
            Log.d("HoursAfter Double",String.valueOf(this.hoursAfterDepar));
            Log.d("HoursBefore Double",String.valueOf(this.hoursBeforeDepar));
            if(this.hoursAfterDepar < 0 || this.hoursBeforeDepar < 0){
                Log.d("Money back"," > 0");
            }
            Log.d("HoursAfter String ",getString(cancelInfo, "hours_after_depar"));
            Log.d("HoursBefore String ",getString(cancelInfo, "hours_before_depar"));
            Log.d("CancelRate String ",getString(cancelInfo, "cancel_rate"));
            Log.d("MoneyBack String ",getString(cancelInfo, "money_back"));
        }
    }
}
