/*
 * Loads the free seats of one train or bus for the next direction of an order that still lacks
 * seats, and exposes them grouped into wagon classes. initTrain posts the route with its currency
 * and already chosen seats, plus the genders. trainSeatsState recombines whenever any of the three
 * sources changes. When it has both route and genders but no seat result yet, it starts
 * getFreeSeatsTrain as a side effect. The fetch then posts Loading and later Success or Error,
 * which drives the state again.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.WagonResultEntity
import com.bellenor.obdenia.common.WagonsResultEntity
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource
import retrofit2.HttpException

class WagonViewModel(val repo: Repo) : ObdeniaViewModel() {
    private val currentGenders = MutableLiveData<List<String>>()

    /**
     * Holds only the last request's outcome; getFreeSeatsTrain is its only writer.
     */
    private val trainWagonsResult = MutableLiveData<ResultEntity<TrainSeatsResponse>>()
    /**
     * Holds the route, the search currency and the seat lists already chosen for earlier
     * directions, in that order.
     */
    private val currentTrain = MutableLiveData<Triple<ApiTripBases, ApiCurrency?, List<List<DirectionRouteSeat>?>?>>()

    val trainSeatsState: LiveData<ResultEntity<WagonsResultEntity>> =
        currentTrain.combineWith(trainWagonsResult, currentGenders) { route, trainOrBusWagonsResult, gender ->
            val tripTrainOrBus = route?.first
            val seatPerDirections = route?.third

            // Stays Loading until initTrain has posted both the route and the genders.
            if (tripTrainOrBus == null || gender == null)
                ResultEntity.Loading
            else when (trainOrBusWagonsResult) {
                is ResultEntity.Loading -> ResultEntity.Loading
                is ResultEntity.Error -> ResultEntity.Error(trainOrBusWagonsResult.error)
                is ResultEntity.Success -> {
                    ResultEntity.Success(trainOrBusWagonsResult.data.let { trainSeats ->
                        val uniqueWagonsById = trainSeats.wagons.distinctBy { it.wagonRichComparator }
                        WagonsResultEntity(uniqueWagonsById.map {
                            // Takes the title, currency, class text and price from the group's
                            // first wagon. It sums the free seats of every wagon in the group, so
                            // counts "12" and "x" give 12 because unparsable counts add 0. It also
                            // merges the class images without duplicates, and keeps a copy of the
                            // response whose wagon list holds only this group.
                            WagonResultEntity(
                                trainSeats.copy(train = trainSeats.train?.copy(
                                    wagon = trainSeats.train.wagon?.copy(
                                        wagons = trainSeats.train.wagon.wagons?.filter { wagon -> wagon.wagonRichComparator == it.wagonRichComparator }
                                    )
                                )),
                                it.wagonRichTitle,
                                it.currency ?: "",
                                it.wagonClassDesc ?: "",
                                trainSeats.wagons.filter { wagon -> wagon.wagonRichComparator == it.wagonRichComparator }.sumBy { wagon -> wagon.freeSeats?.toIntOrNull() ?: 0 },
                                it.apiPrice.priceE3,
                                trainSeats.wagons.filter { wagon -> wagon.wagonRichComparator == it.wagonRichComparator }.flatMap { wagon -> wagon.wagonClassImg ?: listOf() }.distinct(),
                            )
                        })
                    })
                }
                else -> {
                    // Trips that can't report free seats finish at once with a null wagon list,
                    // and no request is made.
                    if (tripTrainOrBus.canGetFreeSeats()) {
                        // first non-empty wagon of the already selected seats, an empty one only if no other exists
                        val selectedWagon = seatPerDirections?.flatMap { it ?: listOf() }?.mapNotNull { it.wagon }
                            ?.let { wagons -> wagons.firstOrNull { it.isNotEmpty() } ?: wagons.firstOrNull() }
                        when (tripTrainOrBus) {
                            is ApiTripBases.ApiTripBus -> {
                                // The number of directions that already have seats picks the id to
                                // use. With one direction done, index 1 selects the second id.
                                val routeIndex = seatPerDirections?.size ?: 0
                                // A bus with too few ids gets null, and getFreeSeatsTrain then
                                // sends nothing.
                                val busId = tripTrainOrBus.trainIds.getOrNull(routeIndex)
                                val intervalId = tripTrainOrBus.intervalId
                                getFreeSeatsTrain(busId, intervalId, route?.second?.id, selectedWagon)
                            }
                            is ApiTripBases.ApiTripTrain -> {
                                val routeIndex = seatPerDirections?.size ?: 0
                                // A train with too few ids falls back to its last id.
                                val trainId = tripTrainOrBus.trainIds.getOrNull(routeIndex) ?: tripTrainOrBus.trainIds.lastOrNull()
                                val intervalId = tripTrainOrBus.intervalId
                                getFreeSeatsTrain(trainId, intervalId, route?.second?.id, selectedWagon)
                            }
                        }
                        // The fetch runs asynchronously, so this pass reports Loading.
                        ResultEntity.Loading
                    } else {
                        ResultEntity.Success(WagonsResultEntity(null))
                    }
                }
            }
        }

    val cancel = SingleLiveEvent<Unit>()

    /**
     * complex selects a bus route, otherwise a train route. Any other route type, or a null order,
     * fires cancel instead of loading.
     */
    fun initTrain(order: OrderBillet?, complex: Boolean) {
        val currentDirectionRoute = order?.nextDirectionRouteWithoutSeatSelection
        val currentRouteTrain = if (!complex) currentDirectionRoute?.route as? ApiTripBases.ApiTripTrain else null
        val currentRouteBus = if (complex) currentDirectionRoute?.route as? ApiTripBases.ApiTripBus else null
        if (order == null || currentRouteTrain == null && currentRouteBus == null) {
            cancel.postValue(Unit)
            return
        }
        currentTrain.postValue(Triple(
                currentRouteTrain ?: currentRouteBus!!,
                order.forwardSearch.currency, currentDirectionRoute?.seats))
        // Genders are posted last. Until they arrive, trainSeatsState stays Loading.
        currentGenders.postValue(order.optGenders)
    }

    private fun getFreeSeatsTrain(
            trainId: String?,
            intervalId: String?,
            currencyId: String?,
            wagonType: String?
    ) {
        // Without a train or interval id, no request is sent and the state is left as it is.
        trainId ?: return
        intervalId ?: return

        val params = mutableMapOf<String, String>(
                "train_id" to trainId,
                "interval_id" to intervalId,
                "lang" to repo.getCurrentLanguageCodeWithoutDef(),
                "v" to "2.0")
        currencyId?.let { params["currency"] = it }
        // The selected wagon from earlier directions is sent so the request matches it.
        wagonType?.let { params["vagon_id"] = it }
        GlobalContext.getPartnerParams(params)

        viewModelScope.launch {
            // Posting Loading first moves trainSeatsState out of its fetching branch. Later
            // recombinations then don't start another request.
            trainWagonsResult.postValue(ResultEntity.Loading)
            val value = try {
                val data = withContext(Dispatchers.IO) {
                    // sid_guest is obtained on the IO dispatcher, together with the request
                    // itself.
                    params["sid_guest"] = getActualSidGuest(repo)
                    repo.freeTrainSeats(params)
                }
                ResultEntity.Success(data)
            } catch (io: IOException) {
                // Network failures map to kind "io" with code 999.
                ResultEntity.Error(ErrorEntity("io", io.message ?: ""), 999)
            } catch (http: HttpException) {
                val err = try {
                    // The error body is parsed as XML. A body that fails to parse leaves doc null
                    // instead of failing the whole mapping.
                    val doc = try {
                        val dbf = DocumentBuilderFactory.newInstance()
                        // no DOCTYPE and no entity expansion in the server's error body
                        runCatching { dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                        dbf.isExpandEntityReferences = false
                        val db = dbf.newDocumentBuilder()
                        val text = http.response()?.errorBody()?.string() ?: ""
                        db.parse(InputSource(StringReader(text)))
                    } catch (ex: Exception) {
                        null
                    }
                    // Only an exception from reading the "error" value falls through to the
                    // "parse" entity. The HTTP status code is kept in both cases.
                    val errorCode = ApiUtils.getString(doc?.documentElement, "error")
                    ErrorEntity(errorCode, null)
                } catch (ex: Exception) {
                    ErrorEntity("parse", ex.message ?: "")
                }
                ResultEntity.Error(err, http.code())
            } catch (ex: Exception) {
                Log.e("okh","error $ex")
                // Any other failure maps to kind "other" with code 900.
                ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
            }
            // Posting the outcome recombines trainSeatsState into Success or Error.
            trainWagonsResult.postValue(value)
        }
    }
}
