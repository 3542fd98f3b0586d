/*
 * Holds the state of one ticket order as it is built up, and uses that state to choose the next
 * screen and to fill search and analytics parameters. The order has a required forward search and
 * an optional back search; a null back search means a one-way trip. It also holds the forward and
 * back DirectionBillet objects, which stay null until a journey is chosen for that direction. The
 * copyWith methods never change the receiver: each one returns a new OrderBillet through clone,
 * adding a journey or the seats for one route. getIntent reads how far the order has progressed
 * and opens the back search, a seat or wagon screen, or the order screen. isBackSearch decides
 * which search addParams and logParams read from.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log

import com.bellenor.obdenia.activity.order.NewOrderActivityNew
import com.bellenor.obdenia.activity.search.SearchResultActivity
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity
import com.bellenor.obdenia.activity.seats.SelectWagonActivity
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestionAir
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestionBus
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestionTrain
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiEnums.ApiTrans
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiGetRoutes.ApiJourney
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteAir
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.ApiTripBases.ApiTripBus
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class OrderBillet(
    val forwardSearch: DirectionSearchParams,
    val backSearch: DirectionSearchParams?,
    val forward: DirectionBillet? = null,
    val back: DirectionBillet? = null,
) : Parcelable {

    /**
     * Each argument that is given replaces the matching field, and every other field is cloned
     * from this object. Passing null cannot clear a field, because null falls back to the current
     * value. For example, clone(back = x) returns clones of forwardSearch, backSearch and forward,
     * with x cloned into back.
     */
    fun clone(forwardSearch: DirectionSearchParams? = null, backSearch: DirectionSearchParams? = null, forward: DirectionBillet? = null, back: DirectionBillet? = null): OrderBillet {
        return OrderBillet(
            forwardSearch?.clone() ?: this.forwardSearch.clone(),
            backSearch?.clone() ?: this.backSearch?.clone(),
            forward?.clone() ?: this.forward?.clone(),
            back?.clone() ?: this.back?.clone(),
        )
    }

    /**
     * The order of the checks matters. A pending back search comes first, then a route that still
     * needs seats, and only after both comes the order screen. An air order with a back search
     * never counts as a back search, because isBackSearch excludes air routes.
     */
    fun getIntent(ctx: Context): Intent {
        val nextRoute = getNextRouteWithoutSeatSelection()
        val intent = when {
            isBackSearch() -> {
                SearchResultActivity.createIntent(ctx, this)
            }
            nextRoute != null -> {
                // This is the DirectionRoute for the route that still needs seats, found in the
                // same incomplete direction. Only its count of seat lists is used here, to pick
                // the right train id.
                val nextDirectionRoute = nextDirectionRouteWithoutSeatSelection
                // bus routes whose train id contains "train" go through wagon selection
                val isTrainOrder = nextRoute.trans == ApiTrans.BUS && when (nextRoute) {
                    is ApiTripBus -> {
                        // When the bus trip has no change routes, only trainIds[0] is checked.
                        // When it has change routes, the index is the number of seat lists already
                        // stored on the next route. For example, one stored list means trainIds[1]
                        // is checked. A null list or an index that is out of range gives false.
                        when {
                            nextRoute.changeRoutes.isEmpty() -> {
                                nextRoute.trainIds?.getOrNull(0)?.contains("train") == true
                            }
                            else -> {
                                val seatsCount = nextDirectionRoute?.seats?.size ?: 0
                                nextRoute.trainIds?.getOrNull(seatsCount)?.contains("train") == true
                            }
                        }
                    }
                    else -> false
                }
                Log.d("okh2", "start selection seat ${nextRoute.trans}, $isTrainOrder")
                when (nextRoute.trans) {
                    ApiTrans.BUS -> when {
                        isTrainOrder -> {
                            SelectWagonActivity.createIntent(ctx, this, true)
                        }
                        else -> {
                            // Once forward is complete, this screen is for the back leg, so the
                            // back search is used. Station ids are passed only when the search
                            // transport is BUS or ALL and the place is a bus suggestion with a
                            // non-empty stationId; otherwise they are null.
                            val search = (if (forward?.isCompleted() == true) backSearch else forwardSearch)

                            val stationIdFrom = when (search?.initTransport) {
                                ApiTrans.BUS, ApiTrans.ALL -> (search?.from as? ApiSuggestionBus)?.stationId?.takeIf { !it.isNullOrEmpty() }
                                else -> null
                            }
                            val stationIdTo = when (search?.initTransport) {
                                ApiTrans.BUS, ApiTrans.ALL -> (search?.to as? ApiSuggestionBus)?.stationId?.takeIf { !it.isNullOrEmpty() }
                                else -> null
                            }
                            SelectSeatsBusActivity.createIntent(ctx, this, stationIdFrom, stationIdTo)
                        }
                    }
                    ApiTrans.TRAIN -> {
                        // Train routes go to wagon selection without the extra flag that the
                        // train-like bus branch passes.
                        SelectWagonActivity.createIntent(ctx, this)
                    }
                    ApiTrans.AIR -> {
                        // Air routes have no seat screen. Instead, one placeholder seat is created
                        // per passenger, in the order adt, then chd, then inf. For example, adt=2,
                        // chd=1, inf=0 gives adt, adt, chd. The counts come from the forward
                        // search, or from the back search if the forward one has none. The seats
                        // are stored as a single seat list on the route, and getIntent then runs
                        // again on the resulting copy.
                        val passList = mutableListOf<String>()
                        val apiPass = forwardSearch.apiPassengersAir ?: backSearch?.apiPassengersAir
                        apiPass?.let {
                            repeat(it.adt) {
                                passList.add("adt")
                            }
                            repeat(it.chd) {
                                passList.add("chd")
                            }
                            repeat(it.inf) {
                                passList.add("inf")
                            }
                        }
                        val paxs = passList.map { DirectionRouteSeat(it, null, SeatType.FREE, listOf()) }
                        copyWithAddedSeats(DirectionRoute(nextRoute, listOf(paxs))).getIntent(ctx)
                    }
                    else -> Intent()
                }
            }
            else -> {
                // This is reached when no back search is pending and every route has its seats, or
                // no route could be found.
                NewOrderActivityNew.createIntent(ctx, this)
            }
        }
        return intent
    }

    /**
     * The order is complete when forward is complete and, if a back search exists, back is
     * complete as well. With no back search, the state of back is ignored.
     */
    fun isCompleted() = forward?.isCompleted() == true && (backSearch == null || back?.isCompleted() == true)

    /**
     * The nesting is journey, then route, then the route's seat lists, then the seats. A route
     * with null seats adds an empty list, so the positions still match journeys and routes.
     */
    val seats: List<List<List<List<DirectionRouteSeat>>>>
        get() {
            return journeys.map { journey ->
                journey.routes.map { directionRoute ->
                    directionRoute.seats ?: emptyList()
                }
            }
        }

    /**
     * Routes are flattened in journey order, with forward journeys before back journeys, because
     * journeys lists them that way.
     */
    val routes: List<DirectionRoute> get() = mutableListOf<DirectionRoute>().also { result -> journeys.forEach { result.addAll(it.routes) } }
    /**
     * Finds the route whose first seat list is the largest and returns that list's size. maxBy
     * needs at least one route and throws on an empty list. The result is null when the chosen
     * route has no seat list.
     */
    val maxPaxCount: Int? get() = routes.maxBy { it.seats?.getOrNull(0)?.size ?: 0 }.seats?.getOrNull(0)?.size
    /**
     * Returns the number of seats in the first seat list of the first forward route, or null if
     * any level along that path is missing.
     */
    val initPaxCount: Int? get() = forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.seats?.getOrNull(0)?.size
    /**
     * Adds the first Price prop found on every seat at every nesting level. A seat without a Price
     * prop adds 0.0, so an order with no seats totals 0.0.
     */
    val totalPrice get() = seats.sumByDouble { it.sumByDouble { it.sumByDouble { it.sumByDouble { (it.props.find { it is SeatProps.Price } as? SeatProps.Price)?.value ?: 0.0 } } } }

    /**
     * Builds the back search as a mirror of the forward one: from and to are swapped, the given
     * date is used and time is null. Currency, transport, period, flags and passengers are copied.
     */
    fun copyWithAddedBackSearch(date: Date) = clone(backSearch = DirectionSearchParams(forwardSearch.currency, forwardSearch.initTransport, forwardSearch.to, forwardSearch.from, date, null, forwardSearch.searchPeriod, forwardSearch.isNeedAll, forwardSearch.isOpenDate, forwardSearch.isNoInterchanges, forwardSearch.apiPassengersAir))
    /**
     * Once forward is complete, seats go to the back direction. The back journeys are cloned, and
     * the seats are set on the first route whose route equals route.route; later matches are left
     * alone. If back is null, nothing changes. Before forward is complete, every forward route is
     * rebuilt: each matching route gets a copy of the new seat lists, and every other route keeps
     * a copy of its own. If forward is null, the new forward has no journeys.
     */
    fun copyWithAddedSeats(route: DirectionRoute): OrderBillet {
        return if (forward?.isCompleted() == true) {
            val newBack = back?.let {
                val journeys2 = it.journeys.map { journey -> journey.clone() }
                var wasInserted = false
                journeys2.forEach {
                    it.routes.forEach {
                        if (!wasInserted && it.route == route.route) {
                            it.seats = route.seats
                            wasInserted = true
                        }
                    }
                }
                it.clone(journeys2)
            }
            clone(back = newBack)
        } else {
            val newForward = DirectionBillet(forward?.journeys?.map { journey ->
                journey.clone(journey.routes.map {
                    val newSeats = when {
                        it.route == route.route -> route.seats?.toList()
                        else -> it.seats?.toList()
                    }
                    it.clone(seats = newSeats)
                })
            } ?: emptyList())
            clone(forward = newForward)
        }
    }

    /**
     * An air journey always goes into forward, whether or not forward is complete, because a
     * single air route covers both legs. It also updates isNoInterchanges on both searches. The
     * journey is added to the end of any existing forward journeys, or starts a new forward
     * billet.
     */
    fun copyWithAddedJourney(chosenJourney: ApiJourney, isNoInterchanges: Boolean): OrderBillet {
        if (chosenJourney.firstRoute?.trans == ApiTrans.AIR) {
            val route = chosenJourney.firstRoute as? ApiRouteAir
            val backRoute = route?.dirs?.getOrNull(0)
            val forwardRoute = route?.dirs?.getOrNull(1)
            val newForwardSearch = forwardSearch.copy(isNoInterchanges = isNoInterchanges)
            val newBackSearch = backSearch?.copy(isNoInterchanges = isNoInterchanges)
            val newForward = forward?.let {
                val newForward = mutableListOf<DirectionJourney>().also {
                    it.addAll(this.forward.journeys.map { it.clone() })
                    it.add(DirectionJourney.create(chosenJourney))
                }
                it.clone(newForward)
            } ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
            return clone(newForwardSearch, newBackSearch, forward = newForward)
        }
        return when {
            // For other transports, a completed forward means the journey belongs to back, and the
            // searches are left unchanged.
            forward?.isCompleted() == true -> {
                val newBack = back?.let {
                    val newBack = mutableListOf<DirectionJourney>().also {
                        it.addAll(back.journeys.map { it.clone() })
                        it.add(DirectionJourney.create(chosenJourney))
                    }
                    it.clone(newBack)
                } ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
                clone(back = newBack)
            }
            else -> {
                // While forward is still incomplete, the journey is added to forward and the
                // no-interchange flag is stored on both searches. The third positional argument of
                // clone is forward.
                val newForwardSearch = forwardSearch.copy(isNoInterchanges = isNoInterchanges)
                val newBackSearch = backSearch?.copy(isNoInterchanges = isNoInterchanges)
                val newForward = forward?.let {
                    val newForward = mutableListOf<DirectionJourney>().also {
                        it.addAll(forward.journeys.map { it.clone() })
                        it.add(DirectionJourney.create(chosenJourney))
                    }
                    it.clone(newForward)
                } ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
                clone(newForwardSearch, newBackSearch, newForward)
            }
        }
    }

    /**
     * Forward journeys come first, then back journeys. A direction that is null, or whose journeys
     * are null, adds nothing.
     */
    val journeys: List<DirectionJourney> get() = mutableListOf<DirectionJourney>().also { journeys -> forward?.let { it.journeys?.let { journeys.addAll(it) } }; back?.let { it.journeys?.let { journeys.addAll(it) } } }

    /**
     * Takes the gender of passenger paxPos from every seat list in the order and returns the last
     * non-empty one. For example, the values "", "M", "F" give "F". If no seat at that position
     * has a gender, or there is no seat at that position, the result is "".
     */
    fun getOptGender(paxPos: Int) = (seats.flatMap { it.flatMap { it.map { it.getOrNull(paxPos)?.props?.filterIsInstance<SeatProps.Gender>()?.firstOrNull()?.value ?: "" } } }.findLast { it != "" } ?: "")
    /**
     * Collects the distinct gender values of all seats. A seat without a Gender prop adds "", so
     * "" can appear in the result.
     */
    val optGenders: List<String> get() {
        return seats.flatMap { it.flatMap { it.flatMap { it.map { it.props.filterIsInstance<SeatProps.Gender>().firstOrNull()?.value ?: "" } } } }.distinct()
    }

    /**
     * The forward direction is tried first. The back direction is tried when forward is complete
     * or null, or when forward returns no route.
     */
    fun getNextRouteWithoutSeatSelection(): ApiGetRoutes.IApiRoute? {
        return forward?.takeIf { !it.isCompleted() }?.getNextRouteWithoutSeatSelection()
            ?: back?.takeIf { !it.isCompleted() }?.getNextRouteWithoutSeatSelection()
    }
    val nextDirectionRouteWithoutSeatSelection: DirectionRoute? get() {
        return forward?.takeIf { !it.isCompleted() }?.getNextDirectionRouteWithoutSeatSelection()
                ?: back?.takeIf { !it.isCompleted() }?.getNextDirectionRouteWithoutSeatSelection()
    }

    /**
     * True only for a one-way order whose forward direction is already complete.
     */
    fun canShowBackAlert() = backSearch == null && forward?.isCompleted() == true

    /**
     * A back search is pending when the first forward route is not an air route, a back search
     * exists, forward is complete and no back direction has been chosen yet.
     */
    fun isBackSearch() = forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.route !is ApiRouteAir && backSearch != null && forward?.isCompleted() == true && back == null

    fun logParams(routes: GetRoutesResponse?): MutableMap<String, String?> {
        // The parameters describe whichever search is active: the back search while one is
        // pending, otherwise the forward search.
        val search = if (isBackSearch()) backSearch else forwardSearch
        val logParams = mutableMapOf<String, String?>(
            "point_from_name" to search?.from?.placeName,
            "point_from_id" to search?.from?.universalId,
            "point_to_name" to search?.to?.placeName,
            "point_to_id" to search?.to?.universalId,
            "date_from" to search?.date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) },
            "time_from" to search?.time
        )
        // The country ids come from the first route item and are added only when they are not
        // null, because return@let skips the put.
        routes?.itemList?.getOrNull(0)?.let { logParams.put("country_from_id", it.countryFromId ?: return@let) }
        routes?.itemList?.getOrNull(0)?.let { logParams.put("country_to_id", it.countryToId ?: return@let) }
        // The back date and time are added only for the initial forward search, before any routes
        // have been loaded.
        if (routes == null && search == forwardSearch) {
            backSearch?.date?.let { logParams.put("date_back", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)); logParams.put("time_back", backSearch?.time) }
        }
        return logParams
    }
    fun addParams(map: MutableMap<String, String>) {
        val isBackSearch = isBackSearch()
        // During a back search, the interval ids of every route in the first forward journey are
        // sent as interval_id[0], interval_id[1] and so on.
        if (isBackSearch) {
            Log.e("okh", "bac search")
            forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.route?.let { Log.e("okh", "bac search param ${it.intervalId}") }
            forward?.journeys?.getOrNull(0)?.routes?.forEachIndexed { i, route ->
                map.put("interval_id[$i]", route.route.intervalId)
            }
        }
        val search = if (isBackSearch) backSearch else forwardSearch
        ApiUtils.addParam(map, "currency", search?.currency?.id)
        ApiUtils.addParam(map, "trans", search?.initTransport?.id)
        if (search?.isNeedAll == true) map.put("get_all_departure", "1")

        when (search?.initTransport) {
            ApiTrans.BUS, ApiTrans.ALL -> {
            // A bus suggestion gives a city point id only when it has no stationId; otherwise it
            // gives null, because its station id is sent instead. A train suggestion gives its
            // station id, and any other suggestion gives its universalId.
            val pointFromId = when (val from = search?.from) {
                is ApiSuggestionBus -> if (from.stationId.isNullOrEmpty()) from.cityId.pointId else null
                is ApiSuggestionTrain -> from.trainStationId.trainStationId
                else -> from?.universalId
            }
            val pointtoId = when (val to = search?.to) {
                is ApiSuggestionBus -> if (to.stationId.isNullOrEmpty()) to.cityId.pointId else null
                is ApiSuggestionTrain -> to.trainStationId.trainStationId
                else -> to?.universalId
            }
            val stationIdFrom = when (val from = search?.from) {
                is ApiSuggestionBus -> from.stationId
                else -> null
            }.takeIf { !it.isNullOrEmpty() }
            val stationIdTo = when (val to = search?.to) {
                is ApiSuggestionBus -> to.stationId
                else -> null
            }.takeIf { !it.isNullOrEmpty() }
            // For each end, a non-empty station id is sent instead of the point id, so only one of
            // station_id_from and id_from is added; the same holds for the to end.
            if (!stationIdFrom.isNullOrEmpty()) {
                ApiUtils.addParam(map, "station_id_from", stationIdFrom)
            } else {
                ApiUtils.addParam(map, "id_from", pointFromId)
            }
            if (!stationIdTo.isNullOrEmpty()) {
                ApiUtils.addParam(map, "station_id_to", stationIdTo)
            } else {
                ApiUtils.addParam(map, "id_to", pointtoId)
            }
            ApiUtils.addParam(map, "date", search?.date)
            ApiUtils.addParam(map, "period", search?.searchPeriod?.id?.toString())
            ApiUtils.addParamAlias(map, "interval_id", null)
            // The search type is 2 for an open-date search and 1 for a dated search.
            ApiUtils.addParam(map, "search_type", if (search?.isOpenDate == true) 2 else 1)
            ApiUtils.addParam(map, "sort_type", ApiEnums.ApiSortType.TIME.id)
        }
            ApiTrans.AIR -> {
                val pointFromId = (search?.from as? ApiSuggestionAir)?.airportId?.iataCode
                val pointtoId = (search?.to as? ApiSuggestionAir)?.airportId?.iataCode
                // The air parameters are added only when both ends are air suggestions with IATA
                // codes. Leg 0 is the outbound trip. Leg 1, the return with from and to swapped,
                // is added only when the active search is the forward one and the back search has
                // a date.
                if (pointFromId != null && pointtoId != null) {
                    ApiUtils.addParam(map, "id_iata_from[0]", pointFromId)
                    ApiUtils.addParam(map, "id_iata_to[0]", pointtoId)
                    ApiUtils.addParam(map, "date[0]", search?.date)
                    if (search == forwardSearch && backSearch?.date != null) {
                        ApiUtils.addParam(map, "id_iata_from[1]", pointtoId)
                        ApiUtils.addParam(map, "id_iata_to[1]", pointFromId)
                        ApiUtils.addParam(map, "date[1]", backSearch.date)
                    }
                    search?.apiPassengersAir?.let {
                        ApiUtils.addParam(map, "adt", it.adt)
                        ApiUtils.addParam(map, "chd", it.chd)
                        ApiUtils.addParam(map, "inf", it.inf)
                        // Service class B is sent only for business class; otherwise no
                        // service_class parameter is added.
                        if (it.isBusinessClass) {
                            ApiUtils.addParam(map, "service_class", "B")
                        }
                    }
                }
            }
            ApiTrans.TRAIN -> {
                // Unlike the bus branch, the train branch also sends time, and it has no
                // station-or-point choice: a train suggestion gives its station id, and anything
                // else gives its universalId.
                ApiUtils.addParam(map, "point_train_from_id", when (val from = search?.from) {
                    is ApiSuggestionTrain -> from.trainStationId.trainStationId
                    else -> from?.universalId
                })
                ApiUtils.addParam(map, "point_train_to_id", when (val to = search?.to) {
                    is ApiSuggestionTrain -> to.trainStationId.trainStationId
                    else -> to?.universalId
                })
                ApiUtils.addParam(map, "date", search?.date)
                ApiUtils.addParam(map, "time", search?.time)
                ApiUtils.addParam(map, "period", search?.searchPeriod?.id?.toString())
                ApiUtils.addParamAlias(map, "interval_id", null)
                ApiUtils.addParam(map, "search_type", if (search?.isOpenDate == true) 2 else 1)
            }
            else -> {}
        }


    }

    /**
     * Returns the arrival time of the last route of the last forward journey. It is null when
     * there is no such route or that route is not an ApiTripBases.
     */
    val lastForwardDate: DateTime? get() = forward?.journeys?.lastOrNull()?.routes?.lastOrNull()?.route?.let { it as? ApiTripBases }?.stopTo?.dateTime

    /**
     * Filtering applies only while a back search is pending and that back search has
     * no-interchanges set.
     */
    fun needFilter() = isBackSearch() && backSearch?.isNoInterchanges == true

    companion object {
        /**
         * The forward search always uses the outbound values. A back search is created only for a
         * return ticket that has either a back date or an open back date. It swaps the places and
         * uses the back date, time, period and open-date flag, while sharing currency, transport,
         * isNeedAll, isNoInterchanges and passengers.
         */
        fun create(
            currency: ApiCurrency,
            initTransport: ApiEnums.ApiTrans,
            placeFrom: ApiSuggestion,
            placeTo: ApiSuggestion,
            date: Date?,
            dateBack: Date?,
            time: String?,
            timeBack: String?,
            searchPeriod: ApiEnums.ApiSearchPeriod,
            searchPeriodBack: ApiEnums.ApiSearchPeriod?,
            isNeedAll: Boolean,
            isReturnTicket: Boolean,
            isOpenDate: Boolean,
            isOpenDateBack: Boolean,
            isNoInterchanges: Boolean,
            apiPassengersAir: ApiGetRoutes.ApiPassengersAir?,
        ) = OrderBillet(
            DirectionSearchParams(currency, initTransport, placeFrom, placeTo, date, time, searchPeriod, isNeedAll, isOpenDate, isNoInterchanges, apiPassengersAir),
            when {
                isReturnTicket && (dateBack != null || isOpenDateBack) -> DirectionSearchParams(currency, initTransport, placeTo, placeFrom, dateBack, timeBack, searchPeriodBack, isNeedAll, isOpenDateBack, isNoInterchanges, apiPassengersAir)
                else -> null
            }
        )
    }
}
