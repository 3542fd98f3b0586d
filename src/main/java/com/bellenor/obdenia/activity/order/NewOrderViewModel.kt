/*
 * Holds the routes of an order being placed and the state of a discount request, and merges the
 * two into one NewOrderState with a total price, a currency and a loading flag. getDiscounts
 * stores the order's routes, then asks the repository for discounted routes on the IO dispatcher,
 * posting Loading and then Success or Error. The luggage and discount setters rewrite one
 * passenger's seat props on a stored route under a lock, then reassign routes so observers see the
 * change. They act on routes.value, so they have nothing to change until getDiscounts has posted
 * the routes and that post has been applied.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.SeatProps
import com.bellenor.obdenia.common.SeatProps.DiscountPrice
import com.bellenor.obdenia.common.SeatProps.Luggage
import com.bellenor.obdenia.common.SeatProps.Price
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlin.math.max

import org.xml.sax.InputSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class NewOrderViewModel(private val repo: Repo) : ObdeniaViewModel() {
    /**
     * Outcome of the last discount request; it stays unset until getDiscounts runs.
     */
    private val discountResult = MutableLiveData<ResultEntity<List<DirectionRoute>>>()
    /**
     * Routes taken from the order, edited in place by the luggage and discount setters.
     */
    private val routes = MutableLiveData<List<DirectionRoute>?>()

    /**
     * Once a Success is held, the state shows the server's routes and ignores edits made to
     * routes; in any other state it falls back to the local list.
     */
    val orderDataState: LiveData<NewOrderState> = discountResult.combineWith(routes) { discResult, r ->
        val data = when (discResult) {
            is ResultEntity.Success -> discResult.data
            // While the request runs or after it fails, the order's own routes are still shown
            // with their prices.
            ResultEntity.Loading, is ResultEntity.Error -> r
            else -> null
        }

        // A null data list gives price 0 and an empty currency.
        NewOrderState(
            routes = data,
            price = sum(data),
            currency = data?.getOrNull(0)?.route?.price?.currency ?: "",
            loading = discResult is ResultEntity.Loading,
        )
    }


    // Discount price takes precedence over the base price; luggage is added per piece.
    private fun sum(data: List<DirectionRoute>?) = data?.sumOf { l ->
        l.seats?.getOrNull(0)?.sumOf { s ->
            ((s.props.find { it is DiscountPrice } as? DiscountPrice)?.value ?: (s.props.find { it is Price } as? Price)?.value ?: 0.0).also { Log.d("okh", "sum $it") } +
                    s.props.filterIsInstance<Luggage>().sumOf { it.value * it.count }
        } ?: 0.0
    }?.toInt() ?: 0

    /**
     * Uses the larger of the discount and base price, counting a missing one as 0 and cutting the
     * fraction. For example, a discount of 850.7 and a price of 1000 give 1000; a discount alone
     * of 850.7 gives 850.
     */
    fun getMaxPrice(seat: DirectionRouteSeat) =
        max(
            (seat.props.find { it is DiscountPrice } as? DiscountPrice)?.value ?: 0.0,
            (seat.props.find { it is Price } as? Price)?.value ?: 0.0
        ).also { Log.d("okh", "sum max ${(seat.props.find { it is DiscountPrice } as? DiscountPrice)?.value ?: 0.0}, ${(seat.props.find { it is Price } as? Price)?.value ?: 0.0}") }.toInt()

    fun getDiscounts(order: OrderBillet?) {
        // A null order leaves both LiveData untouched, so no loading state is shown.
        if (order == null) {
            return
        }

        // postValue applies later on the main thread, so routes are not readable through
        // routes.value right after this call.
        routes.postValue(order.routes)

        // The map is filled further by GlobalContext and inside the IO block before it reaches the
        // repository.
        val apiParams = mutableMapOf(
            "lang" to repo.getCurrentLanguageCodeWithoutDef(),
        )

        GlobalContext.getPartnerParams(apiParams)
        GlobalContext.getVersionParams(apiParams)

        // viewModelScope cancels this request when the ViewModel is cleared, and then no result is
        // posted.
        viewModelScope.launch {
            // Loading makes the state fall back to the local routes and set loading to true until
            // a result arrives.
            discountResult.postValue(ResultEntity.Loading)

            discountResult.postValue(
                try {
                    ResultEntity.Success(
                        withContext(Dispatchers.IO) {
                            // The guest sid is looked up on the IO dispatcher, just before the
                            // request that needs it.
                            apiParams["sid_guest"] = getActualSidGuest(repo)
                            repo.discounts(order, apiParams)
                        }
                    )
                } catch (e: IOException) {
                    // Network failures carry the fixed code 999 and the kind "io".
                    ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
                } catch (e: HttpException) {
                    // HTTP failures keep the server's status code; the error body is read as XML
                    // and the text under "error" becomes the message.
                    ResultEntity.Error(
                        try {
                            val dbf = DocumentBuilderFactory.newInstance()
                            // Refuse DOCTYPE declarations so the error body cannot pull in external entities
                            try {
                                // Parsers that do not know this feature throw; the throw is
                                // ignored and parsing goes on.
                                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                            } catch (ignored: Exception) {
                            }
                            // A body that is missing or not valid XML gives a null document
                            // instead of failing.
                            val doc = try {
                                dbf
                                    .newDocumentBuilder()
                                    .parse(
                                        InputSource(
                                            StringReader(
                                                e.response()?.errorBody()?.string() ?: ""
                                            )
                                        )
                                    )
                            } catch (err: Exception) {
                                null
                            }
                            // The root element may be null here; what ApiUtils.getString returns
                            // for it is its own rule.
                            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                        } catch (ex: Exception) {
                            // Any other exception while building the error entity becomes a
                            // "parse" error with the same HTTP code.
                            ErrorEntity("parse", ex.message ?: "")
                        },
                        e.code()
                    )
                } catch (e: Exception) {
                    Log.e("okh", "error $e")
                    // Any other exception is logged and reported with the fixed code 900.
                    ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
                })
        }
    }

    /**
     * Takes one piece of luggage with the given id from one passenger on one route. A count of 3
     * becomes 2; a count of 1 drops the item.
     */
    fun deleteLuggage(passengerNumberInArray: Int, routeIndex: Int, idToDelete: Int) {
        // The same lock is held by all three setters, so their read, rebuild and reassign steps do
        // not interleave.
        synchronized(this) {
            // An invalid route index or missing routes skips the edit, but the value is still
            // reassigned below.
            routes.value?.getOrNull(routeIndex)?.apply {
                // The passenger index is applied inside every seat group of the route, not only
                // the first one.
                seats = seats?.map { s ->
                    s.mapIndexed { i, g ->
                        val props = if (passengerNumberInArray == i) {
                            // Props of every other kind are copied over unchanged.
                            val props = mutableListOf<SeatProps>()
                            g.props.forEach { pp ->
                                when (pp) {
                                    is Luggage -> {
                                        when (pp.id) {
                                            idToDelete -> {
                                                if (pp.count > 1) {
                                                    props.add(
                                                        Luggage(
                                                            value = pp.value,
                                                            currency = pp.currency,
                                                            id = pp.id,
                                                            count = pp.count - 1
                                                        )
                                                    )
                                                }
                                            }
                                            else -> props.add(pp)
                                        }
                                    }
                                    else -> props.add(pp)
                                }
                            }

                            props
                        } else null

                        // The passenger's seat gets the rebuilt list; other seats are cloned with
                        // null props.
                        g.clone(props = props)
                    }
                }
            }
            // Reassigning the same list notifies observers after the in-place edit; setting value
            // this way must happen on the main thread.
            routes.value = routes.value
        }
        Log.d("okh", "sel $routeIndex, ${routes.value?.getOrNull(routeIndex)?.seats}")
    }


    /**
     * Replaces all luggage of one passenger with the chosen items, where each pair is a baggage id
     * and a count.
     */
    fun setSelectedLuggage(passengerNumberInArray: Int, resultIds: List<Pair<Int, Int>>, routeIndex: Int, apiDiscountInfo: List<ApiGetDiscount.ApiLuggageInfo>) {
        synchronized(this) {
            routes.value?.getOrNull(routeIndex)?.apply {
                seats = seats?.map { s ->
                    s.mapIndexed { i, g ->
                        val props = if (passengerNumberInArray == i) {
                            // Existing Luggage props are dropped here so the new selection
                            // replaces them instead of adding to them.
                            val props = mutableListOf<SeatProps>()
                            g.props.forEach { pp ->
                                when (pp) {
                                    is Luggage -> {
                                    }
                                    else -> props.add(pp)
                                }
                            }

                            resultIds.forEach { r ->
                                val appInfo = apiDiscountInfo.find { r.first == it.baggageId }
                                if (appInfo != null) {
                                    // The price is priceE3 converted to Double with no scaling.
                                    props.add(
                                        Luggage(
                                            value = appInfo.priceE3.toDouble(),
                                            currency = appInfo.currency,
                                            id = r.first,
                                            count = r.second
                                        )
                                    )
                                }
                            }

                            props
                        } else null

                        g.clone(props = props)
                    }
                }
            }
            // Reassigns routes, as in deleteLuggage, so the combined state is computed again.
            routes.value = routes.value
        }

        Log.d("okh", "sel $routeIndex, ${routes.value?.getOrNull(routeIndex)?.seats}")
    }

    /**
     * Sets or clears the discount of one passenger. An empty id or "none" removes every
     * DiscountPrice; any other id replaces each one found, or adds one if there is none.
     */
    fun setSelectedDiscount(passengerNumberInArray: Int, resultId: String, routeIndex: Int, apiDiscountInfo: ApiGetDiscount.ApiDiscountInfo) {
        synchronized(this) {
            routes.value?.getOrNull(routeIndex)?.apply {
                seats = seats?.map { s ->
                    s.mapIndexed { i, g ->
                        val props = if (passengerNumberInArray == i) {
                            val props = mutableListOf<SeatProps>()
                            // The flag is also set when a discount is removed; the id check on the
                            // later branch is what stops a new one being added then.
                            var discountApplied = false
                            g.props.forEach { pp ->
                                when (pp) {
                                    is DiscountPrice -> {
                                        if (resultId.isNotEmpty() && resultId != "none")
                                            props.add(
                                                DiscountPrice(
                                                    value = apiDiscountInfo.priceE3.toDouble(),
                                                    currency = apiDiscountInfo.currency,
                                                    id = resultId
                                                )
                                            )

                                        discountApplied = true
                                    }
                                    else -> props.add(pp)
                                }
                            }

                            // Adds a discount only when the seat had none before, so no duplicate
                            // is created.
                            if (!discountApplied && resultId.isNotEmpty() && resultId != "none") {
                                props.add(
                                    DiscountPrice(
                                        value = apiDiscountInfo.priceE3.toDouble(),
                                        currency = apiDiscountInfo.currency,
                                        id = resultId
                                    )
                                )
                            }

                            props
                        } else null

                        g.clone(props = props)
                    }
                }
            }
            // Reassigns routes so the price sum picks up the new discount, which takes precedence
            // over the base price.
            routes.value = routes.value
        }

        Log.d("okh", "sel $routeIndex, ${routes.value?.getOrNull(routeIndex)?.seats}")
    }
}
