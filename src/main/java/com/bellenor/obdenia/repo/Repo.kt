package com.bellenor.obdenia.repo

import android.content.Context
import androidx.paging.PagingSource
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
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
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.OrderBillet

/**
 * What the view models ask of the server. Each call takes the request parameters (the map may be
 * changed: a new sid_guest is written into it when the session is renewed) and suspends until the
 * typed answer is there; failures are thrown (IOException, retrofit2.HttpException).
 */
interface Repo {
    val context: Context

    fun getCurrentLanguageCodeWithoutDef(): String

    /** Re-creates the HTTP client for the current server (after a region change). */
    fun initServer()

    /** Carrier reviews, a page per load; map holds carrier_id, lang and limit. */
    fun getComments(map: MutableMap<String, String>): PagingSource<Int, Comment>

    suspend fun comments(parameters: MutableMap<String, String>): CommentsResponse
    suspend fun subscribe(parameters: MutableMap<String, String>): SubscribeResponse
    suspend fun ip(parameters: MutableMap<String, String>): IpResponse
    suspend fun logout(parameters: MutableMap<String, String>): LogoutResponse
    suspend fun auth(parameters: MutableMap<String, String>): LoginResponse
    suspend fun auth2(parameters: MutableMap<String, String>): AuthResponse
    suspend fun recovery(parameters: MutableMap<String, String>): LoginResponse
    suspend fun register(parameters: MutableMap<String, String>): LoginResponse
    suspend fun edit(parameters: MutableMap<String, String>): LoginResponse
    suspend fun sendPush(parameters: MutableMap<String, String>): SendPushResponse
    suspend fun routes(parameters: MutableMap<String, String>): GetRoutesResponse
    suspend fun allRoutes(parameters: MutableMap<String, String>): GetAllRoutesResponse
    suspend fun baggage(parameters: MutableMap<String, String>): LuggageResponse
    suspend fun ticket(parameters: MutableMap<String, String>): GetTicketResponse
    suspend fun plan(parameters: MutableMap<String, String>): PlanResponse
    suspend fun order(parameters: MutableMap<String, String>): OrderResponse
    suspend fun freeSeats(parameters: MutableMap<String, String>): GetFreeSeatsResponse
    suspend fun freeTrainSeats(parameters: MutableMap<String, String>): TrainSeatsResponse

    /** The free seats of one wagon, with the wagon's id, type, plan flag and price kept on the answer. */
    suspend fun freeWagonSeats(parameters: MutableMap<String, String>, hasPlan: String?, price: ApiGetRoutes.ApiPrice?,
                               wagonId: String?, wagonType: String?): WagonSeatsResponse
    suspend fun freeWagonSeatsNum(parameters: MutableMap<String, String>, num: Int): Pair<Int, WagonSeatsResponse>
    suspend fun regTicket(parameters: MutableMap<String, String>): RegTicketResponse
    suspend fun buyTicket(parameters: MutableMap<String, String>): BuyTicketResponse

    /** Creates an order; invoice fields, the promo code and pay-on-board (onboard) are added to the parameters. */
    suspend fun newOrder(parameters: MutableMap<String, String>, invoice: Map<String, String>?, promo: String?,
                         onboard: Boolean, billet: OrderBillet?): NewOrderResponse

    /** Like newOrder, then reserves the seats of the new order (reserve_ticket). */
    suspend fun newOrderReserve(parameters: MutableMap<String, String>, invoice: Map<String, String>?, promo: String?,
                                onboard: Boolean, billet: OrderBillet?): NewOrderResponse
    suspend fun reserve(parameters: MutableMap<String, String>): ReserveResponse
    suspend fun sms(parameters: MutableMap<String, String>): ValidationResponse
    suspend fun discount(parameters: MutableMap<String, String>): GetDiscountResponse
    suspend fun discounts(parameters: MutableMap<String, String>): GetDiscountResponse
    suspend fun cancelTickets(parameters: MutableMap<String, String>): CancelTicketsResponse
    suspend fun client(parameters: MutableMap<String, String>): Pair<String, ClientResponse>
    suspend fun editClient(parameters: MutableMap<String, String>): ClientEditResponse
    suspend fun editOrder(parameters: MutableMap<String, String>): OrderEditResponse
    suspend fun editPassenger(parameters: MutableMap<String, String>): PassengerEditResponse
    suspend fun reserveTicket(parameters: MutableMap<String, String>): ReserveTicketResponse
    suspend fun checkPromo(parameters: MutableMap<String, String>): CheckPromoResponse
    suspend fun points(parameters: MutableMap<String, String>): PointsResponse
    suspend fun reserveNewOrder(parameters: MutableMap<String, String>, parameters2: MutableMap<String, String>): NewOrderResponse

    /** Loads baggage options and discounts of every route of the order into its routes. */
    suspend fun discounts(order: OrderBillet, map: MutableMap<String, String>): List<DirectionRoute>
}
