/*
 * Builds seat maps and seat selections for bus, train and ticket-change booking screens.
 * initRoute, initTrain and initChange post the trip, seat limit and allowed genders into private
 * MutableLiveData sources. Three combined states (seatsState, trainSeatsState, changeSeatsState)
 * re-run whenever any source changes: while data is missing they start the next request and report
 * Loading, and once the data is there they turn the plan rows into RowEntity lists of SeatEntity
 * cells. Seat taps go through selectSeat, changeSeat or selectSeats, which post a new
 * selectedSeats list and so redraw the map. getNextBusIntent and getNextTrainIntent read the last
 * Success state together with the selection to build DirectionRouteSeat lists and the Intent for
 * the next step.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.order.ChangeOrderData
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.FreeSeatResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.RouteItem
import com.bellenor.obdenia.api.Row
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.api.WagonService
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.SeatProps
import com.bellenor.obdenia.common.SeatResultEntity
import com.bellenor.obdenia.common.SeatType
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import md.svs.app.R

/**
 * Repo supplies every network call and the Context used for the seat-limit message. All other
 * state lives in the fields below and reaches the screens only through LiveData.
 */
class SeatViewModel(private val repo: Repo) : ObdeniaViewModel() {

    /**
     * Upper bound on seats for the bus flow. initRoute sets it from the order's free-seat count or
     * the passenger count, and initChange sets it to 1. seatsState stays Loading while it is null,
     * and checkBusError falls back to 10.
     */
    private val currentMaxSeats = MutableLiveData<Int?>()

    /**
     * Genders a free seat may have to be shown. An empty list keeps every seat, while null keeps
     * all three combined states in Loading.
     */
    private val currentGenders = MutableLiveData<List<String>?>()

    /**
     * Bus trip plus the seats already chosen for earlier legs. The size of that outer list is used
     * as the index of the current leg, both for the bus in the free-seat reply and for trainIds.
     */
    private val currentRoute = MutableLiveData<Pair<ApiTripBases.ApiTripBus, List<List<DirectionRouteSeat>>?>?>()
    /**
     * Trip (a train, or a bus when initTrain runs in complex mode), the order currency, and the
     * seats already chosen for earlier legs.
     */
    private val currentTrain = MutableLiveData<Triple<ApiTripBases, ApiCurrency, List<List<DirectionRouteSeat>>?>?>()

    /**
     * Route search result for the change flow, either posted directly from a RouteItem or fetched
     * by initChange.
     */
    private val routesResult = MutableLiveData<ResultEntity<GetRoutesResponse>?>()
    /**
     * Bus free-seat reply. It is shared by seatsState and changeSeatsState, and it also decides
     * which bus type's plan is loaded next.
     */
    private val freeSeatsResult = MutableLiveData<ResultEntity<GetFreeSeatsResponse>?>()
    /**
     * Wagon plan tagged with the wagon index it was asked for. trainSeatsState uses the reply only
     * while that index still equals wagon.
     */
    private val wagonPlanResult = MutableLiveData<ResultEntity<Pair<Int, PlanResponse>>>()
    /**
     * Bus plan result. It stays null until a plan is first requested, and the p == null checks in
     * the combined states rely on that to avoid asking twice.
     */
    private val busPlanResult = MutableLiveData<ResultEntity<PlanResponse>?>()
    /**
     * Wagon free-seat reply, tagged with the wagon index and carrying the wagon's services so they
     * can be attached to the seats built from it.
     */
    private val wagonFreeSeatsResult = MutableLiveData<ResultEntity<Triple<Int, WagonSeatsResponse, List<WagonService>?>>>()

    /**
     * Train reply listing the wagons. It is public, and initTrain may fill it in advance so that
     * no train request is needed.
     */
    val trainWagonsResult = MutableLiveData<ResultEntity<TrainSeatsResponse>>()

    /**
     * Floor shown on the bus map. Floor 1 also gets the driver row prepended.
     */
    val floor = MutableLiveData<Int?>(1)
    /**
     * Index of the wagon shown, passed to getWagon. This is an index, not the wagonId string.
     */
    val wagon = MutableLiveData<Int?>(0)
    /**
     * Seats picked by the user. Entries are matched on both number and wagon, so the same number
     * in two wagons counts as two seats.
     */
    private val selectedSeats = MutableLiveData<List<SeatEntity.Seat>?>()
    /**
     * Leg index used when the current route carries no list of earlier seats.
     */
    private var currentInnerRoute = 0

    /**
     * One-shot results for the older request methods getFreeSeatsTrain, getFreeSeatsWagon and
     * getBusPlan. Nothing in this class reads them back.
     */
    val trainResult = SingleLiveEvent<ResultEntity<TrainSeatsResponse>>()
    val wagonResult = SingleLiveEvent<ResultEntity<WagonSeatsResponse>>()
    val planResult = SingleLiveEvent<ResultEntity<PlanResponse>?>()
    /**
     * Fired when initRoute or initTrain finds no usable trip.
     */
    val cancel = SingleLiveEvent<Unit>()

    /**
     * Train seat map. Checks go from the most specific reply to the least: the wagon plan for the
     * current wagon, then the wagon's free seats, then the train's wagon list, then no data. Each
     * branch that lacks data starts the matching request and returns Loading, and the reply
     * re-runs this lambda one step further on.
     */
    val trainSeatsState: LiveData<ResultEntity<SeatResultEntity>> = currentTrain.combineWith(
        trainWagonsResult,
        wagonFreeSeatsResult,
        wagonPlanResult,
        wagon,
        selectedSeats,
        currentGenders
    ) { cur, tw, w1, w2, wagon, selectedSeats, currentGenders ->
        if (cur?.first == null || currentGenders == null || wagon == null) return@combineWith ResultEntity.Loading
        // Loading checks come before Error checks, so a pending request shows Loading even when
        // another source has already failed.
        when {
            tw is ResultEntity.Loading -> ResultEntity.Loading
            w1 is ResultEntity.Loading -> ResultEntity.Loading
            w2 is ResultEntity.Loading -> ResultEntity.Loading
            tw is ResultEntity.Error -> ResultEntity.Error(tw.error)
            w1 is ResultEntity.Error -> ResultEntity.Error(w1.error)
            w2 is ResultEntity.Error -> ResultEntity.Error(w2.error)
            // The plan is used only when it was fetched for the wagon now shown. After a wagon
            // switch this branch is skipped and the flow falls through to fetch the new wagon's
            // seats.
            w2 is ResultEntity.Success && w2.data.first == wagon -> {
                when {
                    w2.data.second.isOk -> {
                        val rows = w2.data.second.allRows
                        val wagonPrice = (w1 as? ResultEntity.Success)?.data?.first?.let { num ->
                            (tw as? ResultEntity.Success)?.data?.getWagon(num)?.price
                        }?.toDoubleOrNull()
                        val data = (w1 as? ResultEntity.Success)?.data
                        val wagonId = data?.second?.wagonId
                        val services = data?.third
                        // Free seats are collected from every coupe of the wagon and filtered by
                        // gender. With currentGenders empty, every seat is kept.
                        val freeSeats = mutableListOf<FreeSeatResponse>()
                        data?.second?.coupes?.forEach {
                            it.freeSeat?.seats?.forEach {
                                if (currentGenders.isEmpty() || currentGenders.contains(it.gender)) {
                                    freeSeats.add(it)
                                }
                            }
                        }
                        ResultEntity.Success(SeatResultEntity(
                            false,
                            false,
                            rows.map { row ->
                                RowEntity(
                                    row.seats?.map { seat ->
                                        when {
                                            // Cells are classified in order: an icon makes a
                                            // service cell, a colour makes a wall ("black") or a
                                            // door (any other colour), a blank or single-space
                                            // item makes an empty cell, and anything else is a
                                            // real seat.
                                            !seat.icon.isNullOrEmpty() -> SeatEntity.Service(seat.icon!!)
                                            !seat.color.isNullOrEmpty() -> when (seat.color) {
                                                "black" -> SeatEntity.Wall
                                                else -> SeatEntity.Door
                                            }
                                            seat.item.isNullOrEmpty() || seat.item == " " -> SeatEntity.Empty
                                            else -> {
                                                // State 0 means taken (not in the free list), 2
                                                // means free and already selected in this wagon, and
                                                // 1 means free.
                                                val freeSeat = freeSeats.firstOrNull { f -> f.seatNumber == seat.item }

                                                val state = when {
                                                    freeSeat == null -> 0
                                                    selectedSeats?.any { s -> s.number == seat.item && s.wagon == wagonId } == true -> 2
                                                    else -> 1
                                                }

                                                val gender = freeSeat?.seatGender ?: ""
                                                val currency = cur.first.price?.currency ?: ""
                                                // Seat price as a number, or null when the string is
                                                // empty or does not parse.
                                                val prW = freeSeat?.seatPrice?.let { p -> if (p.isNotEmpty()) p else null }?.toDoubleOrNull()
                                                // falls back to the route price when neither seat nor wagon has one
                                                var priceDefault = true
                                                // Seat price wins over wagon price, and both are
                                                // scaled by 1000 to match the route's priceE3. For
                                                // example, a seat price of "350" becomes 350000.0
                                                // with priceDefault set to false. If there is no
                                                // seat price and no wagon price, the route priceE3
                                                // is used and priceDefault stays true.
                                                val price = try {
                                                    if (prW != null) {
                                                        priceDefault = false
                                                        prW * 1000
                                                    } else if (wagonPrice != null) {
                                                        priceDefault = false
                                                        wagonPrice * 1000
                                                    } else {
                                                        cur.first.price?.priceE3?.toDouble() ?: 0.0
                                                    }
                                                } catch (e: Exception) {
                                                    cur.first.price?.priceE3?.toDouble() ?: 0.0
                                                }

                                                val text = seat.text
                                                // Berth level: 1 for lower, 0 for upper, null when
                                                // unknown. Seat text is checked first, then the free
                                                // seat's type code, then the plan's position. For
                                                // example, with empty text and seatType "NB", pos is
                                                // 1.
                                                val pos = if (!text.isNullOrEmpty()) {
                                                    if (text == "down seat" || text == "нижние места" || text == "down seats") 1 else 0
                                                } else when (freeSeat?.seatType) {
                                                    "NB", "N" -> 1
                                                    "VB", "V" -> 0
                                                    else -> when (seat.position) {
                                                        "N" -> 1
                                                        "V" -> 0
                                                        else -> null
                                                    }
                                                }

                                                // Train seats carry wagonId and services, so later
                                                // steps know which wagon each selection belongs to.
                                                SeatEntity.Seat(
                                                    seat.item,
                                                    wagonId,
                                                    state,
                                                    gender,
                                                    currency,
                                                    price,
                                                    true,
                                                    priceDefault,
                                                    pos,
                                                    services
                                                )
                                            }
                                        }
                                    } ?: listOf()
                                )
                            }.toMutableList(),
                            1,
                            selectedSeats?.size ?: 0
                        ))
                    }
                    else -> ResultEntity.Error(ErrorEntity("bad plan", w2.data.second.errorDesc ?: "bad plan"))
                }
            }
            // Free seats for the current wagon have arrived. A wagon with a plan now needs that
            // plan, and one without a plan is shown as a plain count of its free seats.
            w1 is ResultEntity.Success && w1.data.first == wagon -> {
                when {
                    w1.data.second.isOk -> {
                        if (w1.data.second.withPlan()) {
                            getWagonPlan(wagon, w1.data.second.wagonType)
                            ResultEntity.Loading
                        } else {
                            ResultEntity.Success(SeatResultEntity(
                                false,
                                false,
                                null,
                                w1.data.second.freeSeats.size,
                                selectedSeats?.size ?: 0
                            ))
                        }
                    }
                    else -> ResultEntity.Error(ErrorEntity("bad wagon", w1.data.second.errorDesc ?: "bad wagon"))
                }
            }
            // Reached with the wagon list loaded, but with no wagon reply matching the current
            // index (including right after a wagon switch). It requests that wagon's free seats
            // and waits.
            tw is ResultEntity.Success -> {
                when {
                    tw.data.isOk -> {
                        val wagonResponse = tw.data.getWagon(wagon)
                        Log.e("okh", "servesex ${wagonResponse?.services}")
                        wagonResponse?.let {
                            getFreeSeatsWagon2(
                                wagon,
                                it.wagonId,
                                cur.first.intervalId,
                                it.currency,
                                it.hasPlan,
                                it.wagonType,
                                it.apiPrice,
                                it.services,
                            )
                        }
                        ResultEntity.Loading
                    }
                    else -> ResultEntity.Error(ErrorEntity("bad train", tw.data.errorDesc ?: "bad train"))
                }
            }
            else -> {
                // Nothing fetched yet. The train request is started here unless the trip cannot
                // provide free seats, in which case its own freeSeats list gives the count.
                Log.e("okh2", "else ${cur.first.canGetFreeSeats()}, ${cur.first.javaClass.simpleName}")
                if (cur.first.canGetFreeSeats()) {
                    // first non-empty wagon among the already chosen seats
                    var sel: String? = null
                    // The wagon found here is sent as vagon_id, so the train reply is aimed at the
                    // wagon used on earlier legs.
                    cur.third?.forEach { list ->
                        for (seat in list) {
                            val seatWagon = seat.wagon
                            if (seatWagon != null && sel.isNullOrEmpty()) {
                                sel = seatWagon
                            }
                        }
                    }
                    // The train id is picked by leg index. With one leg already chosen,
                    // trainIds[1] is used. For a train trip, an index past the end falls back to
                    // the last id. For a bus trip it gives null, and getFreeSeatsTrain2 then
                    // returns without a request.
                    when (cur.first) {
                        is ApiTripBases.ApiTripBus -> getFreeSeatsTrain2(
                            (cur.first as ApiTripBases.ApiTripBus).trainIds.getOrNull(cur.third?.size ?: 0),
                            (cur.first as ApiTripBases.ApiTripBus).intervalId,
                            cur.second?.id,
                            sel
                        )
                        is ApiTripBases.ApiTripTrain -> {
                            Log.e("okh2", "trainIds ${(cur.first as ApiTripBases.ApiTripTrain).trainIds.joinToString()}, size ${cur.third?.size}, sel - $sel")
                            getFreeSeatsTrain2(
                                (cur.first as ApiTripBases.ApiTripTrain).trainIds.getOrNull(cur.third?.size ?: 0) ?: (cur.first as ApiTripBases.ApiTripTrain).trainIds.lastOrNull(),
                                (cur.first as ApiTripBases.ApiTripTrain).intervalId,
                                cur.second?.id,
                                sel
                            )
                        }
                    }
                    ResultEntity.Loading
                } else {
                    ResultEntity.Success(SeatResultEntity(
                        false,
                        false,
                        null,
                        when (cur.first) {
                            is ApiTripBases.ApiTripBus -> (cur.first as ApiTripBases.ApiTripBus).freeSeats.size
                            is ApiTripBases.ApiTripTrain -> (cur.first as ApiTripBases.ApiTripTrain).freeSeats.size
                            else -> 0
                        },
                        selectedSeats?.size ?: 0
                    ))
                }
            }
        }
    }

    /**
     * Bus seat map. When the trip has plan 2 or can give free seats, the free seats are fetched
     * first, and the bus type they name decides which plan is loaded. With plan 1 the plan is
     * fetched directly from the trip's bus type. Otherwise a plan-less Success limited by max is
     * returned.
     */
    val seatsState: LiveData<ResultEntity<SeatResultEntity>> = currentRoute.combineWith(
        currentMaxSeats,
        busPlanResult,
        freeSeatsResult,
        floor,
        selectedSeats,
        currentGenders
    ) { cur, max, p, fs, floor, selectedSeats, currentGenders ->
        Log.e("okh", "start seats $cur, $max, $p, $fs, $floor, $selectedSeats, $currentGenders")
        // Waits until initRoute has posted the route, the seat limit and the genders.
        if ((cur?.first == null || max == null) || currentGenders == null) {
            ResultEntity.Loading
        } else {
            when {
                p is ResultEntity.Loading -> ResultEntity.Loading
                fs is ResultEntity.Loading -> ResultEntity.Loading
                p is ResultEntity.Error -> ResultEntity.Error(p.error)
                fs is ResultEntity.Error -> ResultEntity.Error(fs.error)
                p is ResultEntity.Success -> {
                    // A plan reply with an empty planType is replaced by a plan built from the
                    // trip.
                    val plan = p.data.let {
                        if (it.planType.isNullOrEmpty()) BaseActivityNew.getSyntheticPlanResponse(cur.first) else it
                    }

                    // Rows come from the floor whose number matches, then from the floor at
                    // position floor-1, then from the flat row list, then an empty list. For
                    // example, floor 2 on a plan whose floors carry no numbers takes floors[1].
                    val rows = if (floor == null) mutableListOf<Row>() else
                        plan?.floors?.floor?.firstOrNull { it.number == floor.toString() }?.rows?.rows?.toMutableList()
                            ?: plan?.floors?.floor?.getOrNull(floor - 1)?.rows?.rows?.toMutableList()
                            ?: plan?.rows?.rows?.toMutableList()
                            ?: mutableListOf()

                    // Width of the first row. It sets how wide the driver row is, and 3 is used
                    // when it is unknown.
                    val columns = rows.getOrNull(0)?.seats?.size ?: 3

                    val freeSeatsResponse = (fs as? ResultEntity.Success)?.data
                    // initConverter is run on the reply before seats are read from it, as the
                    // other branches also do.
                    freeSeatsResponse?.initConverter()
                    // Picks the free seats of the bus for the current leg. The index is the number
                    // of earlier legs when the route carries them, otherwise currentInnerRoute.
                    val freeSeats = freeSeatsResponse
                        ?.getSeatsFromBusWithNumber(cur.second?.size ?: currentInnerRoute)?.filter {
                            currentGenders.isEmpty() || currentGenders.contains(it.seatGender ?: "")
                        }

                    // samePlan was set by the free-seat branch on an earlier run of this lambda.
                    val same = samePlan

                    ResultEntity.Success(SeatResultEntity(
                        same,
                        (plan?.floors?.floor?.size ?: 0) > 1,
                        rows.map { row ->
                            RowEntity(
                                row.seats?.map { seat ->
                                    when {
                                        !seat.icon.isNullOrEmpty() -> SeatEntity.Service(seat.icon!!)
                                        !seat.color.isNullOrEmpty() -> when (seat.color) {
                                            "black" -> SeatEntity.Wall
                                            else -> SeatEntity.Door
                                        }
                                        seat.item.isNullOrEmpty() || seat.item == " " -> SeatEntity.Empty
                                        else -> {
                                            // Only entries flagged free count. A matching entry
                                            // that is not free leaves the seat taken unless the
                                            // trip lists it.
                                            val freeSeat = freeSeats?.firstOrNull { f -> f.seatNumber == seat.item && f.isSeatFree }

                                            // A seat in the trip's own freeSeats list is free
                                            // whatever the reply says. Selection is matched by
                                            // number only, since bus seats have no wagon.
                                            val state = if (cur.first.freeSeats?.contains(seat.item) == true) {
                                                Log.e("okh2", "var 1 ${seat.item}")
                                                if (selectedSeats?.any { s -> s.number == seat.item } == true) 2 else 1
                                            } else if (freeSeat == null) {
                                                0
                                            } else {
                                                Log.e("okh2", "var 2 ${seat.item}")
                                                if (selectedSeats?.any { s -> s.number == seat.item } == true) 2 else 1
                                            }

                                            val gender = freeSeat?.seatGender ?: ""
                                            val currency = cur.first.price?.currency ?: ""
                                            // Same fallback as for trains, minus the wagon level:
                                            // a parsed seat price times 1000, else the route
                                            // priceE3. A seat price that fails to parse lands in
                                            // the catch and takes the route price.
                                            var priceDefault = true
                                            val price = try {
                                                val prW = freeSeat?.seatPrice?.let { s -> if (s.isNotEmpty()) s else null }?.toDouble()
                                                if (prW != null) {
                                                    priceDefault = false
                                                    prW * 1000
                                                } else {
                                                    cur.first.price?.priceE3?.toDouble() ?: 0.0
                                                }
                                            } catch (e: Exception) {
                                                priceDefault = true
                                                cur.first.price?.priceE3?.toDouble() ?: 0.0
                                            }

                                            val text = seat.text
                                            // Buses take the berth level only from the seat text,
                                            // so with no text pos is null.
                                            val pos = if (!text.isNullOrEmpty()) {
                                                if (text == "down seat" || text == "нижние места" || text == "down seats") 1 else 0
                                            } else null

                                            SeatEntity.Seat(
                                                seat.item,
                                                null,
                                                state,
                                                gender,
                                                currency,
                                                price,
                                                true,
                                                priceDefault,
                                                pos,
                                                null
                                            )
                                        }
                                    }
                                } ?: listOf()
                            )
                        }.toMutableList().apply {
                            // the first floor starts with the driver row
                            if (floor == 1) {
                                // Driver row: the driver cell, then walls filling the remaining
                                // columns. With 4 columns this gives Driver, WallLeft, WallWide,
                                // WallRight. With 2 columns it gives Driver, Wall, and with 1
                                // column the driver cell alone.
                                add(0, RowEntity(mutableListOf<SeatEntity>(SeatEntity.Driver).apply {
                                    for (i in 1 until columns) {
                                        if (i == 1 && i == columns - 1) {
                                            add(SeatEntity.Wall)
                                        } else if (i == 1) {
                                            add(SeatEntity.WallLeft)
                                        } else if (i == columns - 1) {
                                            add(SeatEntity.WallRight)
                                        } else {
                                            add(SeatEntity.WallWide)
                                        }
                                    }
                                }))
                            }
                        },
                        max,
                        selectedSeats?.size ?: 0
                    ))
                }
                // Free seats arrived but no plan yet. A reply naming exactly one bus means all
                // legs share a plan. The bus type for this leg is taken from the reply, or from
                // the trip when the reply has none at that index.
                fs is ResultEntity.Success -> {
                    fs.data.initConverter()
                    samePlan = fs.data.bus?.size == 1
                    val actualBus = fs.data.bus?.getOrNull(cur.second?.size ?: currentInnerRoute) ?: cur.first.bustypeId
                    Log.e("okh2", "actual bus $actualBus, buses ${fs.data.bus?.joinToString()}, previousSelection ${cur.second?.size}")
                    when {
                        // A bus type of "1" is treated like a reply without a plan.
                        fs.data.hasPlan() && actualBus != "1" -> {
                            // The plan is requested only while busPlanResult is still null, so
                            // repeated runs of this lambda do not send the request again.
                            if (p == null) {
                                Log.e("okh", "get plan seat 1")
                                getBusPlan2(actualBus)
                            }
                            ResultEntity.Loading
                        }
                        else -> {
                            ResultEntity.Success(SeatResultEntity(
                                true,
                                false,
                                null,
                                max,
                                selectedSeats?.size ?: 0
                            ))
                        }
                    }
                }
                // Nothing fetched yet, so the free-seat request starts the chain, in the currency
                // saved by initRoute.
                cur.first.plan == 2 || cur.first.canGetFreeSeats() -> {
                    getFreeSeats(cur.first.intervalId, currId)
                    ResultEntity.Loading
                }
                // Plan 1 trips skip the free-seat step and load the plan of their own bus type.
                cur.first.plan == 1 -> {
                    Log.e("okh", "get plan seat 2")
                    getBusPlan2(cur.first.bustypeId)
                    ResultEntity.Loading
                }
                else -> {
                    ResultEntity.Success(SeatResultEntity(
                        true,
                        false,
                        null,
                        max,
                        selectedSeats?.size ?: 0
                    ))
                }
            }
        }
    }

    /**
     * Seat map for changing a ticket's seat. It follows seatsState, but the trip is the first
     * route of the first journey in routesResult, the leg index is always 0, the seat limit is 1,
     * and the route is handed on inside the result.
     */
    val changeSeatsState: LiveData<ResultEntity<SeatResultEntity>> = routesResult.combineWith(
        busPlanResult,
        freeSeatsResult,
        floor,
        selectedSeats,
        currentGenders
    ) { r, p, fs, floor, selectedSeats, currentGenders ->
        Log.e("okh", "start seats $r, $p, $fs, $floor, $selectedSeats, $currentGenders")
        // Genders come from initChange. Until they are posted the state stays Loading.
        currentGenders ?: return@combineWith ResultEntity.Loading
        when {
            r is ResultEntity.Loading -> ResultEntity.Loading
            p is ResultEntity.Loading -> ResultEntity.Loading
            fs is ResultEntity.Loading -> ResultEntity.Loading
            r is ResultEntity.Error -> ResultEntity.Error(r.error)
            p is ResultEntity.Error -> ResultEntity.Error(p.error)
            fs is ResultEntity.Error -> ResultEntity.Error(fs.error)
            p is ResultEntity.Success -> {
                val itemList = (r as? ResultEntity.Success)?.data?.itemList
                // A route search with no items, or whose first route is not a bus trip, yields a
                // plan-less Success.
                val route = if (itemList.isNullOrEmpty()) null else
                    ApiGetRoutes.ApiGetRoutesResultSimple(itemList).journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                if (route == null) {
                    ResultEntity.Success(SeatResultEntity(
                        true,
                        false,
                        null,
                        1,
                        selectedSeats?.size ?: 0
                    ))
                } else {
                    // The change key is stored while building the state, and getChangeKey returns
                    // the value from the latest run. It falls back to an empty string when the
                    // item has none.
                    key = itemList?.getOrNull(0)?.changeTicketKey ?: ""
                    val plan = p.data.let {
                        if (it.planType.isNullOrEmpty()) BaseActivityNew.getSyntheticPlanResponse(route) else it
                    }

                    val rows = if (floor == null) mutableListOf<Row>() else
                        plan?.floors?.floor?.firstOrNull { it.number == floor.toString() }?.rows?.rows?.toMutableList()
                            ?: plan?.floors?.floor?.getOrNull(floor - 1)?.rows?.rows?.toMutableList()
                            ?: plan?.rows?.rows?.toMutableList()
                            ?: mutableListOf()

                    val columns = rows.getOrNull(0)?.seats?.size ?: 3

                    val freeSeatsResponse = (fs as? ResultEntity.Success)?.data
                    freeSeatsResponse?.initConverter()
                    // A change covers a single bus, so the first bus in the reply is used.
                    val freeSeats = freeSeatsResponse?.getSeatsFromBusWithNumber(0)?.filter {
                        currentGenders.isEmpty() || currentGenders.contains(it.seatGender ?: "")
                    }

                    val same = samePlan

                    ResultEntity.Success(SeatResultEntity(
                        same,
                        (plan?.floors?.floor?.size ?: 0) > 1,
                        rows.map { row ->
                            RowEntity(
                                row.seats?.map { seat ->
                                    when {
                                        !seat.icon.isNullOrEmpty() -> SeatEntity.Service(seat.icon!!)
                                        !seat.color.isNullOrEmpty() -> when (seat.color) {
                                            "black" -> SeatEntity.Wall
                                            else -> SeatEntity.Door
                                        }
                                        seat.item.isNullOrEmpty() || seat.item == " " -> SeatEntity.Empty
                                        else -> {
                                            val freeSeat = freeSeats?.firstOrNull { f -> f.seatNumber == seat.item && f.isSeatFree }

                                            // Same state rule as the bus map: the route's own
                                            // freeSeats list wins, otherwise the free-seat reply.
                                            val state = if (route.freeSeats?.contains(seat.item) == true) {
                                                if (selectedSeats?.any { s -> s.number == seat.item } == true) 2 else 1
                                            } else if (freeSeat == null) {
                                                0
                                            } else {
                                                if (selectedSeats?.any { s -> s.number == seat.item } == true) 2 else 1
                                            }

                                            val gender = freeSeat?.seatGender ?: ""
                                            val currency = route.price?.currency ?: ""
                                            var priceDefault = true
                                            val price = try {
                                                val prW = freeSeat?.seatPrice?.let { s -> if (s.isNotEmpty()) s else null }?.toDouble()
                                                if (prW != null) {
                                                    priceDefault = false
                                                    prW * 1000
                                                } else {
                                                    route.price?.priceE3?.toDouble() ?: 0.0
                                                }
                                            } catch (e: Exception) {
                                                priceDefault = true
                                                route.price?.priceE3?.toDouble() ?: 0.0
                                            }

                                            val text = seat.text
                                            val pos = if (!text.isNullOrEmpty()) {
                                                if (text == "down seat" || text == "нижние места" || text == "down seats") 1 else 0
                                            } else null

                                            SeatEntity.Seat(
                                                seat.item,
                                                null,
                                                state,
                                                gender,
                                                currency,
                                                price,
                                                true,
                                                priceDefault,
                                                pos,
                                                null
                                            )
                                        }
                                    }
                                } ?: listOf()
                            )
                        }.toMutableList().apply {
                            // Same driver row as the bus map, added on floor 1 only.
                            if (floor != null && floor == 1) {
                                add(0, RowEntity(mutableListOf<SeatEntity>(SeatEntity.Driver).apply {
                                    for (i in 1 until columns) {
                                        if (i == 1 && i == columns - 1) {
                                            add(SeatEntity.Wall)
                                        } else if (i == 1) {
                                            add(SeatEntity.WallLeft)
                                        } else if (i == columns - 1) {
                                            add(SeatEntity.WallRight)
                                        } else {
                                            add(SeatEntity.WallWide)
                                        }
                                    }
                                }))
                            }
                        },
                        1,
                        selectedSeats?.size ?: 0,
                        route
                    ))
                }
            }
            // Free seats arrived before any plan. The plan for the first bus type is requested
            // once, just as in seatsState.
            fs is ResultEntity.Success -> {
                val itemList = (r as? ResultEntity.Success)?.data?.itemList
                val route = if (itemList.isNullOrEmpty()) null else
                    ApiGetRoutes.ApiGetRoutesResultSimple(itemList).journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                if (route == null) {
                    ResultEntity.Success(SeatResultEntity(
                        true,
                        false,
                        null,
                        1,
                        selectedSeats?.size ?: 0
                    ))
                } else {
                    fs.data.initConverter()
                    samePlan = fs.data.bus?.size == 1
                    // Falls back to the route's bus type when the reply names no bus.
                    val actualBus = fs.data.bus?.getOrNull(0) ?: route.bustypeId
                    when {
                        fs.data.hasPlan() && actualBus != "1" -> {
                            if (p == null) {
                                Log.e("okh", "get plan seat 1")
                                getBusPlan2(actualBus)
                            }
                            ResultEntity.Loading
                        }
                        else -> {
                            ResultEntity.Success(SeatResultEntity(
                                true,
                                false,
                                null,
                                1,
                                selectedSeats?.size ?: 0
                            ))
                        }
                    }
                }
            }
            // Only the route is known. Free seats or the plan are requested according to the
            // route's plan value, as seatsState does.
            r is ResultEntity.Success -> {
                val list = r.data?.itemList
                val route = if (list.isNullOrEmpty()) null else
                    ApiGetRoutes.ApiGetRoutesResultSimple(list).journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                if (route == null) {
                    ResultEntity.Success(SeatResultEntity(
                        true,
                        false,
                        null,
                        1,
                        selectedSeats?.size ?: 0
                    ))
                } else {
                    when {
                        route.plan == 2 || route.canGetFreeSeats() -> {
                            getFreeSeats(route.intervalId, currId)
                            ResultEntity.Loading
                        }
                        route.plan == 1 -> {
                            Log.e("okh", "get plan seat 2")
                            getBusPlan2(route.bustypeId)
                            ResultEntity.Loading
                        }
                        else -> {
                            ResultEntity.Success(SeatResultEntity(
                                true,
                                false,
                                null,
                                1,
                                selectedSeats?.size ?: 0
                            ))
                        }
                    }
                }
            }
            else -> ResultEntity.Loading
        }
    }

    /**
     * A plan passed in by initRoute. getBusPlan2 serves it once instead of a request, then clears
     * it.
     */
    private var currentPlan: PlanResponse? = null
    /**
     * Currency id taken from the order's forward search, sent with free-seat requests.
     */
    private var currId: String? = null
    /**
     * Change key from the last route item, empty until changeSeatsState finds a route.
     */
    private var key: String = ""
    /**
     * Stays true until a free-seat reply names more than one bus. getNextBusIntent reads it to
     * choose whether to repeat one seat list for every leg or to append this leg to the earlier
     * ones.
     */
    private var samePlan = true

    /**
     * Returns the key stored by changeSeatsState.
     */
    fun getChangeKey() = key
    /**
     * Numbers of the picked seats, skipping entries without a number.
     */
    fun getSeats() = selectedSeats.value?.mapNotNull { s -> s.number } ?: listOf()

    /**
     * Asks for the plan of a wagon type and pairs the reply with the wagon index, so
     * trainSeatsState can tell whether it still applies. Without a wagon type nothing is
     * requested.
     */
    private fun getWagonPlan(num: Int, wagonType: String?) {
        wagonType ?: return
        val params = mutableMapOf(
            "vagon_type" to wagonType,
            "lang" to "en",
        )
        // Partner and version parameters are applied to the map before the request is sent.
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        doRequest(wagonPlanResult) {
            Pair(num, repo.plan(params))
        }
    }

    /**
     * Bus plan request whose outcome goes to the one-shot planResult, not to the bus map.
     */
    fun getBusPlan(busType: String?) {
        busType ?: return
        val params = mutableMapOf(
            "bus_type_id" to busType,
            "lang" to "en",
            "v" to "2.0",
        )
        GlobalContext.getPartnerParams(params)

        doRequest(planResult) {
            repo.plan(params)
        }
    }

    /**
     * Wagon free-seat request for the one-shot wagonResult. Unlike getFreeSeatsWagon2 it sends no
     * "v" parameter and carries no services or wagon index.
     */
    fun getFreeSeatsWagon(
        wagonId: String?,
        intervalId: String?,
        currencyId: String?,
        hasPlan: String?,
        wagonType: String?,
        price: ApiGetRoutes.ApiPrice?,
    ) {
        // Both wagonId and intervalId are required. Either missing means no request.
        if (wagonId == null) return
        intervalId ?: return
        val params = mutableMapOf(
            "vagon_id" to wagonId,
            "interval_id" to intervalId,
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
        )
        // Currency is optional and is added only when known.
        if (currencyId != null) {
            params["currency"] = currencyId
        }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        doRequest(wagonResult) {
            repo.freeWagonSeats(params, hasPlan, price, wagonId, wagonType)
        }
    }

    /**
     * Wagon free-seat request used by trainSeatsState. The reply is bundled with the wagon index
     * and services, so the state can match it to the current wagon and put the services on each
     * seat.
     */
    private fun getFreeSeatsWagon2(
        num: Int,
        wagonId: String?,
        intervalId: String?,
        currencyId: String?,
        hasPlan: String?,
        wagonType: String?,
        price: ApiGetRoutes.ApiPrice?,
        services: List<WagonService>?,
    ) {
        if (wagonId == null) return
        intervalId ?: return
        val params = mutableMapOf(
            "vagon_id" to wagonId,
            "interval_id" to intervalId,
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
            "v" to "2.0",
        )
        if (currencyId != null) {
            params["currency"] = currencyId
        }
        GlobalContext.getPartnerParams(params)

        doRequest(wagonFreeSeatsResult) {
            Triple(num, repo.freeWagonSeats(params, hasPlan, price, wagonId, wagonType), services)
        }
    }

    /**
     * Train request for the one-shot trainResult, without the "v" and wagon parameters used by
     * getFreeSeatsTrain2.
     */
    fun getFreeSeatsTrain(
        trainId: String?,
        intervalId: String?,
        currencyId: String?,
    ) {
        if (trainId == null) return
        intervalId ?: return
        val params = mutableMapOf(
            "train_id" to trainId,
            "interval_id" to intervalId,
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
        )
        if (currencyId != null) {
            params["currency"] = currencyId
        }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        doRequest(trainResult) {
            repo.freeTrainSeats(params)
        }
    }

    /**
     * Train request behind trainSeatsState. An optional vagon_id points it at a wagon already used
     * on earlier legs.
     */
    fun getFreeSeatsTrain2(
        trainId: String?,
        intervalId: String?,
        currencyId: String?,
        wagonId: String?,
    ) {
        // A null trainId (for example a leg index past the end of a bus trip's trainIds) means no
        // request.
        if (trainId == null) return
        intervalId ?: return
        val params = mutableMapOf(
            "train_id" to trainId,
            "interval_id" to intervalId,
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
            "v" to "2.0",
        )
        if (currencyId != null) {
            params["currency"] = currencyId
        }
        if (wagonId != null) {
            params["vagon_id"] = wagonId
        }
        GlobalContext.getPartnerParams(params)

        doRequest(trainWagonsResult) {
            repo.freeTrainSeats(params)
        }
    }

    /**
     * Free seats for a bus interval, feeding both seatsState and changeSeatsState.
     */
    fun getFreeSeats(
        intervalId: String?,
        currencyId: String?,
    ) {
        intervalId ?: return
        val params = mutableMapOf(
            "interval_id" to intervalId,
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
            "v" to "2.0",
        )
        if (currencyId != null) {
            params["currency"] = currencyId
        }
        GlobalContext.getPartnerParams(params)

        doRequest(freeSeatsResult) {
            repo.freeSeats(params)
        }
    }

    /**
     * A plan passed to initRoute is posted once as a Success and then cleared, so only the first
     * call avoids the network. Later calls request the plan for busType.
     */
    fun getBusPlan2(busType: String?) {
        busType ?: return
        val cp = currentPlan
        if (cp != null) {
            Log.e("okh", "get plan open")
            busPlanResult.postValue(ResultEntity.Success(cp))
            currentPlan = null
        } else {
            val params = mutableMapOf(
                "bus_type_id" to busType,
                "lang" to "en",
                "v" to "2.0",
            )
            GlobalContext.getPartnerParams(params)

            doRequest(busPlanResult) {
                repo.plan(params)
            }
        }
    }

    /**
     * Sets up the bus flow. currentPlan and currId are stored before the route is posted, because
     * the posted route starts seatsState, which may call getBusPlan2 and getFreeSeats and expects
     * those fields in place. Returns the trip, or null after firing cancel.
     */
    fun initRoute(
        order: OrderBillet?,
        directionRoute: DirectionRoute?,
        currentPlan: PlanResponse?,
        paxes: Int?,
        inner: Int?
    ): ApiTripBases.ApiTripBus? {
        Log.d("okh2", "initRoute bus")
        this.currentInnerRoute = inner ?: 0
        // Prefers the order's next leg that still lacks seats over the route passed in.
        val dirRoute = order?.nextDirectionRouteWithoutSeatSelection ?: directionRoute
        val route = (dirRoute?.route as? ApiTripBases.ApiTripBus).also {
            Log.d("okh2", "initRoute bus route $it")
        } ?: run {
            cancel.postValue(Unit)
            return null
        }

        this.currentPlan = currentPlan
        currId = order?.forwardSearch?.currency?.id
        currentRoute.postValue(Pair(route, dirRoute?.seats))
        // The order's free-seat count wins over the passenger count passed in.
        currentMaxSeats.postValue(order?.countFreeSeats() ?: paxes)
        currentGenders.postValue(order?.optGenders ?: listOf())

        return route
    }

    /**
     * Sets up the train flow. complex picks a bus trip, otherwise a train trip is required. When
     * neither matches, cancel fires and null is returned.
     */
    fun initTrain(order: OrderBillet?, complex: Boolean, train: TrainSeatsResponse?): ApiTripBases? {
        val dirRoute = order?.nextDirectionRouteWithoutSeatSelection
        val route = (if (complex) null else dirRoute?.route as? ApiTripBases.ApiTripTrain) ?: run {
            if (complex) dirRoute?.route as? ApiTripBases.ApiTripBus else null
        } ?: run {
            cancel.postValue(Unit)
            return null
        }

        if (order != null) {
            train?.let {
                // A train reply passed in is posted straight away, so trainSeatsState goes on to
                // the wagon step without a train request.
                trainWagonsResult.postValue(ResultEntity.Success(it))
            }
            currentTrain.postValue(Triple(route, order.forwardSearch.currency, dirRoute?.seats))
            currentGenders.postValue(order.optGenders)
        }

        return route
    }

    fun selectFloor(value: Int) {
        floor.postValue(value)
    }

    /**
     * Toggles a seat: a second tap on the same number and wagon removes it. No limit is checked
     * here, which is left to checkBusError and checkTrainError.
     */
    fun selectSeat(entity: SeatEntity) {
        Log.d("okh", "seat $entity")
        if (entity !is SeatEntity.Seat) return

        synchronized(this@SeatViewModel) {
            val list = selectedSeats.value.orEmpty()
            if (list.any { it.number == entity.number && it.wagon == entity.wagon }) {
                selectedSeats.postValue(list.filterNot { it.number == entity.number && it.wagon == entity.wagon })
            } else {
                selectedSeats.postValue(list.plus(entity))
            }
        }
    }

    /**
     * Toggle like selectSeat, but a new seat is added only while fewer than limit seats are
     * picked. Removal always works. For example, with limit 1 and one seat picked, tapping another
     * seat does nothing.
     */
    fun changeSeat(entity: SeatEntity, limit: Int) {
        if (entity !is SeatEntity.Seat) return

        synchronized(this@SeatViewModel) {
            val list = selectedSeats.value.orEmpty()
            if (list.any { it.number == entity.number && it.wagon == entity.wagon }) {
                selectedSeats.postValue(list.filterNot { it.number == entity.number && it.wagon == entity.wagon })
            } else {
                if (list.size < limit) {
                    selectedSeats.postValue(list.plus(entity))
                }
            }
        }
    }

    /**
     * Seat selection for maps without a plan. null clears the selection. A count equal to the
     * current size also clears it, so a second identical call works as a toggle. Any other count
     * replaces the list with that many unnumbered placeholder seats in the selected state.
     */
    fun selectSeats(count: Int?) {
        synchronized(this@SeatViewModel) {
            if (count == null) {
                selectedSeats.postValue(listOf())
            } else {
                val seats = selectedSeats.value.orEmpty()
                if (count != seats.size) {
                    // The train flow sets no bus route, so its seats take the train's price.
                    val price = (currentRoute.value?.first ?: currentTrain.value?.first)?.price
                    selectedSeats.postValue(mutableListOf<SeatEntity.Seat>().apply {
                        for (i in 0 until count) {
                            add(
                                SeatEntity.Seat(
                                    "0",
                                    (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.second?.wagonId,
                                    2,
                                    "",
                                    price?.currency ?: "",
                                    price?.priceE3?.toDouble() ?: 0.0,
                                    true,
                                    true,
                                    null,
                                    (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.third,
                                )

                            )
                        }
                    })
                } else {
                    selectedSeats.postValue(listOf())
                }
            }
        }
    }

    /**
     * Returns the limit message when more seats are picked than currentMaxSeats allows, which is
     * 10 when it was never set.
     */
    fun checkBusError(): String? {
        val fc = currentMaxSeats.value ?: 10
        return if ((selectedSeats.value?.size ?: 0) > fc) {
            repo.context.getString(R.string.alert_seat_limit, fc)
        } else null
    }

    /**
     * Same check for trains, with the limit taken from the order's free-seat count.
     */
    fun checkTrainError(order: OrderBillet?): String? {
        val fc = order?.countFreeSeats() ?: 10
        return if ((selectedSeats.value?.size ?: 0) > fc) {
            repo.context.getString(R.string.alert_seat_limit, fc)
        } else null
    }

    /**
     * Builds the next booking step for a train leg. It returns null when there is no order, no
     * seats could be made, or no leg is left without seats. A plan is known from the last
     * trainSeatsState Success.
     */
    fun getNextTrainIntent(ctx: Context, order: OrderBillet?, force: Boolean): Intent? {
        order ?: return null

        val fc = order.countFreeSeats()
        val plan = (trainSeatsState.value as? ResultEntity.Success)?.data?.plan
        val trainHasPlan = plan != null

        val initPax = order.initPaxCount
        val dirRoute = order.nextDirectionRouteWithoutSeatSelection
        val selected = selectedSeats.value
        val wagon = (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.second?.wagonId
        val services = (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.third
        // Passenger count fixed by the order, or 0 when it is absent or not positive.
        val ppx = initPax?.let { if (it > 0) it else null } ?: 0

        val seats = mutableListOf<DirectionRouteSeat>()

        if (selected.isNullOrEmpty()) {
            // Number of seats to pick automatically, capped by free seats. For example, initPax 0
            // gives 1, and initPax 4 with fc 2 gives 2.
            val cppx = (initPax?.let { if (it > 0) it else null } ?: 1).coerceAtMost(fc)
            when {
                // With a fixed passenger count, an empty selection is accepted only when force is
                // set.
                ppx > 0 && !force -> null
                cppx <= 0 -> null
                // Auto-picks the first cppx seats not in state 0, in row order, carrying gender,
                // price, services and berth level.
                trainHasPlan -> {
                    if (plan != null) {
                        var i = 0
                        for (row in plan) {
                            val seats1 = row.seats
                            if (seats1 != null) {
                                for (seat in seats1) {
                                    if (seat is SeatEntity.Seat && seat.state != 0) {
                                        if (i < cppx) {
                                            seat.number?.let { number ->
                                                seats.add(
                                                    DirectionRouteSeat(
                                                        number,
                                                        wagon,
                                                        SeatType.NUMBER,
                                                        mutableListOf<SeatProps>().apply {
                                                            // Only "F" and "M" become a gender property, so
                                                            // other values are dropped.
                                                            if (seat.gender == "F" || seat.gender == "M") add(
                                                                SeatProps.Gender(seat.gender)
                                                            )
                                                            add(SeatProps.Price(seat.price, seat.currency))
                                                            if (!services.isNullOrEmpty()) {
                                                                add(SeatProps.Services(services))
                                                            }
                                                            seat.pos?.let {
                                                                // Pos is true for an upper berth, since pos 0 means
                                                                // upper.
                                                                add(SeatProps.Pos(it == 0))
                                                            }
                                                        },
                                                    )
                                                )
                                                i++
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Without a plan, cppx unnumbered FREE seats are added with the trip price and
                    // the wagon's services.
                    for (i in 1..cppx) {
                        seats.add(
                            DirectionRouteSeat(
                                "0",
                                wagon,
                                SeatType.FREE,
                                listOfNotNull(
                                    currentTrain.value?.first?.price?.let { SeatProps.Price(it.priceE3.toDouble(), it.currency) },
                                    services
                                        ?.takeIf { it.isNotEmpty() }?.let { s -> SeatProps.Services(s) }
                                )
                            )
                        )
                    }
                }
            }
        } else {
            when {
                // When the selection differs from the fixed passenger count, nothing is built
                // unless force is set. For example, 3 seats picked for 2 passengers gives null.
                ppx > 0 && !force && selected.size > ppx -> null
                ppx > 0 && !force && selected.size < ppx -> null
                else -> {
                    selected.forEach { seat ->
                        if (trainHasPlan) {
                            seat.number?.let { number ->
                                seats.add(
                                    DirectionRouteSeat(
                                        number,
                                        seat.wagon,
                                        SeatType.NUMBER,
                                        mutableListOf<SeatProps>().apply {
                                            if (seat.gender == "F" || seat.gender == "M") add(
                                                SeatProps.Gender(seat.gender)
                                            )
                                            add(SeatProps.Price(seat.price, seat.currency))
                                            seat.services?.let {
                                                if (it.isNotEmpty()) {
                                                    add(SeatProps.Services(it))
                                                }
                                            }
                                            seat.pos?.let {
                                                add(SeatProps.Pos(it == 0))
                                            }
                                        }
                                    )
                                )
                            }

                        } else {
                            seats.add(
                                DirectionRouteSeat(
                                    "0",
                                    seat.wagon,
                                    SeatType.FREE,
                                    listOfNotNull(
                                        SeatProps.Price(seat.price, seat.currency),
                                        seat.services
                                            ?.takeIf { it.isNotEmpty() }?.let { s -> SeatProps.Services(s) }
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // The new leg's seats are appended after clones of the non-empty seat lists already on the
        // route, and the order copy with those seats supplies the Intent.
        return when {
            seats.isEmpty() -> null
            dirRoute == null -> null
            else -> order.copyWithAddedSeats(
                dirRoute.clone(
                    seats = mutableListOf<List<DirectionRouteSeat>>().apply {
                        dirRoute.seats?.forEach {
                            if (it.isNotEmpty()) {
                                add(it.map { it.clone() })
                            }
                        }
                        add(seats)
                    }
                )
            ).getIntent(ctx)
        }
    }

    /**
     * Turns the bus selection into DirectionRouteSeat entries and returns an empty list when
     * nothing applies. With an empty selection it auto-picks like the train flow. Otherwise it
     * converts the picked seats, as numbered seats when a plan exists and as FREE seats otherwise.
     */
    private fun getBusSeats(
        selected: List<SeatEntity.Seat>?,
        initPax: Int?,
        max: Int,
        hasPlan: Boolean,
        plan: List<RowEntity>?,
        force: Boolean
    ) : List<DirectionRouteSeat> {
        val seats = mutableListOf<DirectionRouteSeat>()

        when {
            selected.isNullOrEmpty() -> {
                // Automatic count, at least 1 and at most max. For example, initPax null with max
                // 5 gives 1.
                val cppx = (initPax?.let { if (it > 0) it else null } ?: 1).coerceAtMost(max)
                when {
                    // A max of 0 or less gives cppx at or below 0, and then nothing is picked.
                    cppx <= 0 -> return listOf()
                    hasPlan -> {
                        if (plan != null) {
                            var i = 0
                            for (row in plan) {
                                row.seats?.forEach { seat ->
                                    if (seat is SeatEntity.Seat && seat.state != 0) {
                                        if (i < cppx) {
                                            seat.number?.let { number ->
                                                seats.add(
                                                    DirectionRouteSeat(
                                                        number,
                                                        null,
                                                        SeatType.NUMBER,
                                                        mutableListOf<SeatProps>().apply {
                                                            if (seat.gender == "F" || seat.gender == "M") add(
                                                                SeatProps.Gender(seat.gender)
                                                            )
                                                            add(SeatProps.Price(seat.price, seat.currency))
                                                            seat.pos?.let {
                                                                add(SeatProps.Pos(it == 0))
                                                            }
                                                        }
                                                    )
                                                )
                                                i++
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Without a plan, the unnumbered seats carry the bus route price when one
                        // is set.
                        for (i in 1..cppx) {
                            seats.add(
                                DirectionRouteSeat(
                                    "0",
                                    null,
                                    SeatType.FREE,
                                    listOfNotNull(
                                        currentRoute.value?.first?.price?.let { price ->
                                            SeatProps.Price(price.priceE3.toDouble(), price.currency)
                                        },
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                val ppx = initPax?.let { if (it > 0) it else null } ?: 0

                when {
                    // Without force, the selection must match the fixed passenger count exactly,
                    // otherwise the result is empty.
                    ppx > 0 && !force && selected.size > ppx -> return listOf()
                    ppx > 0 && !force && selected.size < ppx -> return listOf()
                    else -> {
                        selected.forEach { seat ->
                            if (hasPlan) {
                                seat.number?.let { number ->
                                    seats.add(
                                        DirectionRouteSeat(
                                            number,
                                            null,
                                            SeatType.NUMBER,
                                            mutableListOf<SeatProps>().apply {
                                                if (seat.gender == "F" || seat.gender == "M") add(
                                                    SeatProps.Gender(seat.gender)
                                                )
                                                add(SeatProps.Price(seat.price, seat.currency))
                                                seat.pos?.let {
                                                    add(SeatProps.Pos(it == 0))
                                                }
                                            }
                                        )
                                    )
                                }
                            } else {
                                seats.add(
                                    DirectionRouteSeat(
                                        "0",
                                        null,
                                        SeatType.FREE,
                                        listOf(SeatProps.Price(seat.price, seat.currency))
                                    )
                                )
                            }
                        }
                        Log.e("okh5", "deas $seats")
                    }
                }
            }
        }

        return seats
    }

    /**
     * Replaces the seats of old with the current selection as its only leg. initPax is given as
     * max and force as true, so any non-empty selection passes the count checks. Returns null when
     * no seats result.
     */
    fun setSelection(old: DirectionRoute?): DirectionRoute? {
        return when {
            old == null -> null
            else -> {
                val max = currentMaxSeats.value ?: 10
                val hasPlan = (seatsState.value as? ResultEntity.Success)?.data?.plan != null

                val seats = getBusSeats(selectedSeats.value, max, max, hasPlan, (seatsState.value as? ResultEntity.Success)?.data?.plan, true)
                if (seats.isEmpty()) null else old.clone(seats = listOf(seats))
            }
        }
    }

    /**
     * Builds the next booking step for a bus leg, or returns null when there is no order, no seats
     * result, or no leg is left without seats.
     */
    fun getNextBusIntent(ctx: Context, order: OrderBillet?, selectedArrivalId: String?, selectedDepartureId: String?, force: Boolean): Intent? {
        order ?: return null

        val max = currentMaxSeats.value ?: 10
        val hasPlan = (seatsState.value as? ResultEntity.Success)?.data?.plan != null

        val initPax = order.initPaxCount
        val dirRoute = order.nextDirectionRouteWithoutSeatSelection
        val selected = selectedSeats.value.also {
            Log.e("okh2", "selected $it")
        }

        // Seats still on the default price take the route's current price, and the route gets the
        // chosen stations. This changes both the selected seat objects and the order's route.
        selected?.forEach {
            if (it.isPriceDefault && dirRoute?.route is ApiTripBases.ApiTripBus) {
                (dirRoute.route as ApiTripBases.ApiTripBus).arrivalStationId = selectedArrivalId ?: ""
                (dirRoute.route as ApiTripBases.ApiTripBus).departureStationId = selectedDepartureId ?: ""
                (dirRoute.route as ApiTripBases.ApiTripBus).price?.let { price ->
                    it.price = price.priceE3.toDouble()
                }
            }
        }

        val seats = getBusSeats(selected, initPax, max, hasPlan, (seatsState.value as? ResultEntity.Success)?.data?.plan, force)

        return when {
            seats.isEmpty() -> null
            dirRoute == null -> null
            else -> {
                // With one shared plan, the same seat list is repeated once per change route (for
                // example, 2 change routes give [seats, seats]), or added once when there are
                // none. Otherwise the clones of earlier non-empty legs come first and this leg is
                // appended.
                val sel = mutableListOf<List<DirectionRouteSeat>>().apply {
                    if (samePlan) {
                        if (dirRoute.route is ApiTripBases.ApiTripBus) {
                            if ((dirRoute.route as ApiTripBases.ApiTripBus).changeRoutes.isEmpty()) {
                                add(seats)
                            } else {
                                repeat((dirRoute.route as ApiTripBases.ApiTripBus).changeRoutes.size) {
                                    add(seats)
                                }
                            }
                        } else {
                            add(seats)
                        }
                    } else {
                        dirRoute.seats?.forEach {
                            if (it.isNotEmpty()) {
                                add(it.map { it.clone() })
                            }
                        }
                        add(seats)
                    }
                }
                // The chosen stations are set again on the cloned route, so the copy passed to
                // copyWithAddedSeats carries them too.
                val nr = dirRoute.clone(seats = sel)
                (nr.route as? ApiTripBases.ApiTripBus)?.apply {
                    arrivalStationId = selectedArrivalId ?: ""
                    departureStationId = selectedDepartureId ?: ""
                }
                order.copyWithAddedSeats(nr).getIntent(ctx)
            }
        }
    }

    /**
     * Sets up a seat change: at most one seat, with genders limited to those present on the
     * tickets. A single ticket is identified by its id, several tickets by the order id. A
     * RouteItem passed in is posted directly instead of searching routes.
     */
    fun initChange(ticket: ChangeOrderData, routeItem: RouteItem?) {
        currentMaxSeats.postValue(1)
        currentGenders.postValue(
            mutableListOf<String>().apply {
                ticket.tickets.forEach { it.second?.let { add(it) } }
            }
        )

        val params = mutableMapOf(
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
            "change_ticket[change]" to "seat",
        )
        if (ticket.tickets.size == 1) {
            params["change_ticket[ticket_id]"] = ticket.tickets.getOrNull(0)?.first ?: ""
        } else {
            params["change_ticket[order_id]"] = ticket.orderId
        }
        // The trip id is always sent as "0".
        params["change_ticket[trip_id]"] = "0"
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        if (routeItem != null) {
            routesResult.postValue(ResultEntity.Success(GetRoutesResponse(
                itemList = listOf(routeItem)))
            )
        } else {
            doRequest(routesResult) {
                repo.routes(params)
            }
        }
    }
}
