/*
 * Implements the app's repository on top of an Api client, passing most calls straight through and
 * adding guest-session handling around some of them. A guest session id is cached in GlobalContext
 * and filled lazily by getActualSidGuest, which either re-authorises a previous session or
 * requests a new guest one. Several calls check the response for the "dealer_no_activ" error; on a
 * match they clear the cached id, fetch a fresh one into the same parameter map and repeat the
 * request once. Comments are exposed as a Paging source that keys pages by number, and order
 * creation builds its parameters, optionally reserves the seats, and logs a "new_order" event.
 * Route discounts are fetched per route of an order, and the results are written back into the
 * route objects.
 */
package com.bellenor.obdenia.repo

import android.content.Context
import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.CommentsResponse
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.api.GetDiscountResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.IpResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.api.LuggageResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.PointsResponse
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.api.ReserveResponse
import com.bellenor.obdenia.api.ReserveTicketResponse
import com.bellenor.obdenia.api.SendPushResponse
import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.ValidationResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.google.common.collect.ImmutableList

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

/**
 * Most methods pass the caller's mutable map to the Api unchanged; the wrappers that fill
 * sid_guest or order fields write into that same map, so the caller sees those keys afterwards.
 */
class RepoImpl(
        private val ctx: Context,
        private val api: Api,
        private val prefs: Prefs
) : Repo {

    /**
     * Exposes the constructor's Context through the Repo interface.
     */
    override val context: Context get() = ctx

    /**
     * Each call returns a new PagingSource, but every load writes into the same captured map,
     * overwriting sid_guest and page on each request.
     */
    override fun getComments(map: MutableMap<String, String>): PagingSource<Int, Comment> {
        return object : PagingSource<Int, Comment>() {
            override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
                // With no anchor position, or no loaded page near it, the refresh key is null and
                // refresh starts again from page 1.
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.let {
                        // Pages from load always carry prevKey = null, so the refresh key comes
                        // from nextKey − 1; for example, a nearest page whose server nextPage is 4
                        // gives refresh key 3, and a last page with no nextPage gives null.
                        when {
                            it.prevKey != null -> {
                                it.prevKey?.plus(1)
                            }
                            else -> {
                                it.nextKey?.minus(1)
                            }
                        }

                    }
                }

            }

            /**
             * Loads one page of comments, mapping network, HTTP and other failures to
             * LoadResult.Error so the pager shows an error state rather than crashing.
             */
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
                try {
                    // The session id is refreshed before every page because another call may have
                    // cleared it after a "dealer_no_activ" error.
                    map["sid_guest"] = getActualSidGuest()
                    // The first load has no key, so page numbering starts at 1.
                    map["page"] = (params.key ?: 1).toString()
                    // Going through comments() rather than api.comments gives each page the single
                    // retry with a new session id.
                    val serverResponse = comments(map)
                    // Only forward paging is supported: prevKey is always null and nextKey is
                    // whatever next page the server reports, with null ending the list.
                    return LoadResult.Page(
                            data = serverResponse.itemList ?: emptyList(),
                            prevKey = null,
                            nextKey = serverResponse.pagination?.nextPage
                    )
                } catch (e: IOException) {
                    // Connection-level failures keep their original exception so the UI can tell
                    // them apart.
                    return LoadResult.Error(e)
                } catch (e: HttpException) {
                    // An HTTP error body is read as XML, and its "error" element becomes the
                    // message of the page error.
                    val er: ErrorEntity = try {
                        val dbf = DocumentBuilderFactory.newInstance()
                        // Refuse DOCTYPE declarations where the parser supports it
                        try {
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (ignored: Exception) {
                        }
                        // Any failure to build the parser or parse the body yields a null document
                        // instead of an exception, and that null document is still passed to
                        // ApiUtils.getString.
                        val doc: Document? = try {
                            val db = dbf.newDocumentBuilder()
                            val `is` = InputSource()
                            // A missing response or error body is read as an empty string, which
                            // fails to parse and so gives a null document.
                            `is`.characterStream = StringReader(e.response()?.errorBody()?.string().orEmpty())
                            db.parse(`is`)
                        } catch (ex: Exception) {
                            null
                        }
                        val errorMsg = ApiUtils.getString(doc?.documentElement, "error")
                        ErrorEntity(errorMsg, null)
                    } catch (ex: Exception) {
                        // Anything thrown while extracting the message becomes an ErrorEntity
                        // tagged "parse" with the exception text.
                        ErrorEntity("parse", ex.message.orEmpty())
                    }
                    // Only the ErrorEntity's message goes into the error; the original
                    // HttpException is not kept as its cause.
                    return LoadResult.Error(Exception(er.message))
                } catch (e: Exception) {
                    // Any other failure is logged under the "okh" tag and returned as the page
                    // error.
                    Log.e("okh", "error $e")
                    return LoadResult.Error(e)
                }
            }

        }
    }

    // Returns the cached guest session id or requests a new one
    private suspend fun getActualSidGuest(): String {
        // An empty string in GlobalContext means no session is cached; any non-empty value is
        // returned as-is without a server call.
        var sidGuest = GlobalContext.get().sidGuest
        if (sidGuest.isEmpty()) {
            var authParameters: MutableMap<String, String>

            // When AuthSidRequests reports a previous registration and auth, the old sid is sent
            // with get_auth=1 plus partner and version parameters; otherwise only auth_guest=1 is
            // sent.
            if (AuthSidRequests.isPrevRegistrAndAuth()) {
                authParameters = mutableMapOf("get_auth" to "1",
                        "sid_guest" to AuthSidRequests.getPreviousSid())
                GlobalContext.getPartnerParams(authParameters)
                GlobalContext.getVersionParams(authParameters)
            } else {
                authParameters = mutableMapOf("auth_guest" to "1")
            }

            // A successful auth stores the returned sid_guest in GlobalContext, so later calls
            // reuse it until something clears it.
            sidGuest = try {
                auth(authParameters).sid_guest.also {
                    GlobalContext.get().setSid_guest(it)
                }
            } catch (e: Exception) {
                "Empty.Android.Error"
            }

        }
        // On failure the fallback literal is returned but not cached, so the next call tries auth
        // again.
        return sidGuest
    }

    /**
     * Delegates server setup to the Api.
     */
    override fun initServer() {
        api.initServer()
    }

    /**
     * A response whose errors contain "dealer_no_activ" triggers one retry with a fresh session
     * id; the retried response is returned even if it reports the same error.
     */
    override suspend fun comments(parameters: MutableMap<String, String>): CommentsResponse {
        val serverResponse = api.comments(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.comments(parameters)
            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun subscribe(parameters: MutableMap<String, String>): SubscribeResponse {
        val serverResponse = api.subscribe(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.subscribe(parameters)
            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Pass-through calls below have no session retry; the caller must put sid_guest into the map
     * when the endpoint needs it.
     */
    override suspend fun ip(parameters: MutableMap<String, String>): IpResponse {
        return api.ip(parameters)
    }



    override suspend fun logout(parameters: MutableMap<String, String>): LogoutResponse {
        return api.logout(parameters)
    }

    /**
     * getActualSidGuest calls this, so auth itself must not depend on the cached guest session.
     */
    override suspend fun auth(parameters: MutableMap<String, String>): LoginResponse {
        return api.auth(parameters)
    }

    override suspend fun auth2(parameters: MutableMap<String, String>): AuthResponse {
        return api.auth2(parameters)
    }

    override suspend fun recovery(parameters: MutableMap<String, String>): LoginResponse {
        return api.recovery(parameters)
    }

    override suspend fun register(parameters: MutableMap<String, String>): LoginResponse {
        return api.register(parameters)
    }

    override suspend fun edit(parameters: MutableMap<String, String>): LoginResponse {
        return api.edit(parameters)
    }

    override suspend fun sendPush(parameters: MutableMap<String, String>): SendPushResponse {
        return api.sendPush(parameters)
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun routes(parameters: MutableMap<String, String>): GetRoutesResponse {
        val serverResponse = api.routes(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.routes(parameters)
            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun allRoutes(parameters: MutableMap<String, String>): GetAllRoutesResponse {
        val serverResponse = api.allRoutes(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.allRoutes(parameters)
            }
            else -> {
                serverResponse
            }
        }
    }

    override suspend fun baggage(parameters: MutableMap<String, String>): LuggageResponse {
        return api.baggage(parameters)
    }

    override suspend fun ticket(parameters: MutableMap<String, String>): GetTicketResponse {
        return api.ticket(parameters)
    }

    override suspend fun plan(parameters: MutableMap<String, String>): PlanResponse {
        return api.plan(parameters)
    }

    override suspend fun order(parameters: MutableMap<String, String>): OrderResponse {
        return api.order(parameters)
    }

    override suspend fun freeSeats(parameters: MutableMap<String, String>): GetFreeSeatsResponse {
        return api.freeSeats(parameters)
    }

    override suspend fun freeTrainSeats(parameters: MutableMap<String, String>): TrainSeatsResponse {
        return api.freeTrainSeats(parameters)
    }

    /**
     * Copies the caller's wagon context (plan flag, price, id, type) onto the response so whoever
     * gets it can draw the wagon without the original arguments.
     */
    override suspend fun freeWagonSeats(parameters: MutableMap<String, String>, hasPlan: String?, price: ApiGetRoutes.ApiPrice?,
                                        wagonId: String?, wagonType: String?): WagonSeatsResponse {
        return api.freeWagonSeats(parameters).also { it.hasPlan = hasPlan; it.price = price; it.wagonId = wagonId; it.wagonType = wagonType }
    }

    /**
     * Returns the Api's pair of the number passed in and the wagon seats response, so callers
     * making several requests can match each result to its request.
     */
    override suspend fun freeWagonSeatsNum(parameters: MutableMap<String, String>, num: Int): Pair<Int, WagonSeatsResponse> {
        return api.freeWagonSeatsNum(parameters, num)
    }

    override suspend fun regTicket(parameters: MutableMap<String, String>): RegTicketResponse {
        return api.regTicket(parameters)
    }

    override suspend fun buyTicket(parameters: MutableMap<String, String>): BuyTicketResponse {
        return api.buyTicket(parameters)
    }

    /**
     * Creates the order from the enriched parameters, then logs the analytics event even if the
     * server returned an error.
     */
    override suspend fun newOrder(parameters: MutableMap<String, String>, invoice: Map<String, String>?, promo: String?,
                                  onboard: Boolean, billet: OrderBillet?): NewOrderResponse {
        return api.newOrder(orderParams(parameters, invoice, promo, onboard)).also { logOrder(it, billet) }
    }

    /**
     * A separate map is built for the reserve step because reserveTicket needs only language,
     * session, partner and version data, not the order form.
     */
    override suspend fun newOrderReserve(parameters: MutableMap<String, String>, invoice: Map<String, String>?, promo: String?,
                                         onboard: Boolean, billet: OrderBillet?): NewOrderResponse {
        // By the time orderParams runs the session id is cached, so both maps carry the same
        // sid_guest unless the first auth attempt failed.
        val reserveParameters = mutableMapOf("lang" to getCurrentLanguageCodeWithoutDef(), "sid_guest" to getActualSidGuest())
        GlobalContext.getPartnerParams(reserveParameters)
        GlobalContext.getVersionParams(reserveParameters)
        return reserveNewOrder(orderParams(parameters, invoice, promo, onboard), reserveParameters).also { logOrder(it, billet) }
    }

    // Adds what new_order needs besides the form: language, session, invoice[...], promo code, the
    // device id and type_pay=in_bus for paying on board.
    private suspend fun orderParams(parameters: MutableMap<String, String>, invoice: Map<String, String>?, promo: String?,
                                    onboard: Boolean): MutableMap<String, String> {
        // All keys are written into the caller's map, so repeating the call overwrites these keys
        // but leaves old invoice[...] keys in place.
        parameters["lang"] = getCurrentLanguageCodeWithoutDef()
        parameters["sid_guest"] = getActualSidGuest()
        // Each invoice entry becomes an indexed form key; for example, {"email" to "x"} becomes
        // invoice[email]=x.
        invoice?.forEach { (key, value) -> parameters["invoice[$key]"] = value }
        if (!promo.isNullOrEmpty()) parameters["promocode_name"] = promo
        // The device id is sent only when shared prefs hold a non-empty fid.
        GlobalContext.get().sharedPrefDb.fid?.let { if (it.isNotEmpty()) parameters["imei"] = it }
        if (onboard) parameters["type_pay"] = "in_bus"
        return parameters
    }

    /**
     * Logs nothing when there is no billet or it gives no log parameters; otherwise the server's
     * order id is added before the event is sent.
     */
    private fun logOrder(response: NewOrderResponse, billet: OrderBillet?) {
        billet?.logParams(null)?.let {
            it["order_id"] = response.orderId
            CustomApplication.retenoInstance.logEvent("new_order", it)
        }
    }

    override suspend fun reserve(parameters: MutableMap<String, String>): ReserveResponse {
        return api.reserve(parameters)
    }

    override suspend fun sms(parameters: MutableMap<String, String>): ValidationResponse {
        return api.sms(parameters)
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun discount(parameters: MutableMap<String, String>): GetDiscountResponse {
        val serverResponse = api.discount(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.discount(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun discounts(parameters: MutableMap<String, String>): GetDiscountResponse {
        val serverResponse = api.discounts(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.discounts(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    override suspend fun cancelTickets(parameters: MutableMap<String, String>): CancelTicketsResponse {
        return api.cancelTickets(parameters)
    }

    /**
     * The Api returns a pair; only the ClientResponse's errorDesc is checked for
     * "dealer_no_activ", and a retry returns the whole new pair.
     */
    override suspend fun client(parameters: MutableMap<String, String>): Pair<String, ClientResponse> {
        val serverResponse = api.client(parameters)
        return when {
            serverResponse.second.errorDesc?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.client(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Checks errorDesc rather than an errors list, then retries once like comments().
     */
    override suspend fun editClient(parameters: MutableMap<String, String>): ClientEditResponse {
        val serverResponse = api.editClient(parameters)
        return when {
            serverResponse.errorDesc?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.editClient(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Checks errorDesc rather than an errors list, then retries once like comments().
     */
    override suspend fun editOrder(parameters: MutableMap<String, String>): OrderEditResponse {
        val serverResponse = api.editOrder(parameters)
        return when {
            serverResponse.errorDesc?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.editOrder(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * Checks errorDesc rather than an errors list, then retries once like comments().
     */
    override suspend fun editPassenger(parameters: MutableMap<String, String>): PassengerEditResponse {
        val serverResponse = api.editPassenger(parameters)
        return when {
            serverResponse.errorDesc?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.editPassenger(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    override suspend fun reserveTicket(parameters: MutableMap<String, String>): ReserveTicketResponse {
        return api.reserveTicket(parameters)
    }

    override suspend fun checkPromo(parameters: MutableMap<String, String>): CheckPromoResponse {
        return api.checkPromo(parameters)
    }

    /**
     * Same single retry on "dealer_no_activ" as comments().
     */
    override suspend fun points(parameters: MutableMap<String, String>): PointsResponse {
        val serverResponse = api.points(parameters)
        return when {
            serverResponse.errors?.contains("dealer_no_activ") == true -> {
                GlobalContext.get().setSid_guest("")
                parameters["sid_guest"] = getActualSidGuest()
                api.points(parameters)

            }
            else -> {
                serverResponse
            }
        }
    }

    /**
     * The first map creates the order; the second map, with the new order_id added, reserves it.
     */
    override suspend fun reserveNewOrder(parameters: MutableMap<String, String>, parameters2: MutableMap<String, String>): NewOrderResponse {
        val serverResponse = api.newOrder(parameters)
        // Reservation runs only when the order came back with no error text and a non-empty order
        // id.
        if (serverResponse.errorDesc.isNullOrEmpty() and serverResponse.orderId.isNullOrEmpty().not()) {
            parameters2["order_id"] = serverResponse.orderId.orEmpty()
            // The reservation response is discarded, so the caller sees only the new-order
            // response, and a failed reservation does not change the result.
            api.reserveTicket(parameters2)
        }
        return serverResponse
    }

    /**
     * Fills luggage and discounts on each route of the order and returns all routes in their
     * original order, whether or not discounts were fetched. The one map is reused across routes,
     * so keys set for one route are still present for the next, except indexed seat[i] keys,
     * which are cleared for each route.
     */
    override suspend fun discounts(order: OrderBillet, map: MutableMap<String, String>): List<DirectionRoute> {
        // Routes are mutated in place; the list holds the same objects in the same order.
        val res = mutableListOf<DirectionRoute>()
        order.routes.forEach { route ->
            try {
                map["interval_id"] = route.route.intervalId
                val baggageResp = api.baggage(map)
                val luggages = ImmutableList.builder<ApiGetDiscount.ApiLuggageInfo>()
                // Each luggage item is wrapped with the route's price currency; a null response or
                // list leaves an empty luggage list.
                baggageResp?.luggages?.forEach { luggages.add(ApiGetDiscount.ApiLuggageInfo(it, route.route.price.currency)) }
                route.route.setLuggage(luggages.build())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Routes that cannot get a discount keep their current discounts and are still added
            // to the result.
            if (route.route.canGetDiscount()) {
                // With more than one passenger seat, each seat is sent as seat[0], seat[1], … to
                // the discounts endpoint, which can return discounts per seat.
                if(route.getSeatNumbersPax().size > 1) {
                    map["interval_id"] = route.route.intervalId
                    map["currency"] = route.route.price.currency
                    // Clears indexed seat keys left from the previous route, so a route with 2
                    // seats after one with 3 does not send the third.
                    map.keys.removeAll { it.startsWith("seat[") }
                    route.getSeatNumbersPax().forEachIndexed { i, v ->
                        map["seat[$i]"] = v
                    }
                    val discountResp = api.discounts(map)
                    val discounts = ImmutableList.builder<ApiGetDiscount.ApiDiscountInfo>()
                    val discountsBySeat = ImmutableList.builder<android.util.Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>>()

                    // Valid entries apply to the whole route; an invalid entry is a seat group
                    // whose nested valid discounts are kept for that seat.
                    discountResp?.allDiscounts?.forEach {
                        if(it.isValid()) {
                            discounts.add(ApiGetDiscount.ApiDiscountInfo(it, route.route.price.currency))
                        }
                        else {
                            val disc = ImmutableList.builder<ApiGetDiscount.ApiDiscountInfo>()
                            it.discounts?.discounts?.forEach {
                                if(it.isValid()) {
                                    disc.add(ApiGetDiscount.ApiDiscountInfo(it, route.route.price.currency))
                                }
                            }
                            // A seat group without a seat number is dropped, along with its
                            // discounts.
                            if(it.seat != null) {
                                discountsBySeat.add(android.util.Pair(it.seat, disc.build()))
                            }
                        }
                    }

                    // The route's discounts are replaced only if the new list is at least as long;
                    // for example, 2 fetched against 3 present keeps the old 3.
                    if (discounts.build().size >= route.route.discountsInfo.size) {
                        route.route.setDiscounts(discounts.build())
                    }
                    // Per-seat discounts are always replaced, even by an empty list.
                    route.route.setDiscountsBySeat(discountsBySeat.build())
                } else {
                    // With zero or one seat, the single discount endpoint is called with the seats
                    // joined by commas; an empty seat list sends an empty string.
                    map["interval_id"] = route.route.intervalId
                    map["currency"] = route.route.price.currency
                    map.keys.removeAll { it.startsWith("seat[") }
                    map["seat"] = route.getSeatNumbersPax().joinToString(",")
                    // Unlike the baggage call, discount request failures are not caught here and
                    // end the whole method, so later routes are not processed.
                    val discountResp = api.discount(map)
                    val discounts = ImmutableList.builder<ApiGetDiscount.ApiDiscountInfo>()
                    discountResp?.allDiscounts?.forEach {
                        if(it.isValid()) {
                            discounts.add(ApiGetDiscount.ApiDiscountInfo(it, route.route.price.currency))
                        }
                    }
                    if (discounts.build().size >= route.route.discountsInfo.size) {
                        route.route.setDiscounts(discounts.build())
                    }
                    // The single-seat path clears any per-seat discounts from an earlier run.
                    route.route.setDiscountsBySeat(ImmutableList.of())
                }
            }
            res.add(route)
        }
        // Debug log of the first route's discounts, or null when the order has no routes.
        Log.d("okh", "d2 ${res.getOrNull(0)?.route?.discountsInfo}")
        return res
    }

    /**
     * Read from Prefs; order parameters and reserve parameters both use it as "lang".
     */
    override fun getCurrentLanguageCodeWithoutDef(): String {
        return prefs.getCurrentLanguageCodeWithoutDef()
    }
}
