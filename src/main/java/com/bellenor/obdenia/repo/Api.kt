/*
 * Declares the app's server calls as one interface. Every member except initServer is a suspend
 * function, so it must be called from a coroutine. Each request is a flat map of string keys to
 * string values, and each call returns its own typed response. auth, edit, register and recovery
 * all return LoginResponse, and discount and discounts both return GetDiscountResponse.
 */
package com.bellenor.obdenia.repo

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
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

interface Api {
	/**
	 * This is the only member that is not suspending, so it can be called outside a coroutine.
	 */
	fun initServer()
	suspend fun auth(parameters: Map<String, String>): LoginResponse
	suspend fun editOrder(parameters: Map<String, String>): OrderEditResponse
	suspend fun routes(parameters: Map<String, String>): GetRoutesResponse
	suspend fun allRoutes(parameters: Map<String, String>): GetAllRoutesResponse
	suspend fun discount(parameters: Map<String, String>): GetDiscountResponse
	suspend fun discounts(parameters: Map<String, String>): GetDiscountResponse
	suspend fun freeSeats(parameters: Map<String, String>): GetFreeSeatsResponse
	suspend fun reserveTicket(parameters: Map<String, String>): ReserveTicketResponse
	suspend fun buyTicket(parameters: Map<String, String>): BuyTicketResponse
	suspend fun cancelTickets(parameters: Map<String, String>): CancelTicketsResponse
	suspend fun editClient(parameters: Map<String, String>): ClientEditResponse
	suspend fun editPassenger(parameters: Map<String, String>): PassengerEditResponse
	suspend fun regTicket(parameters: Map<String, String>): RegTicketResponse
	suspend fun order(parameters: Map<String, String>): OrderResponse
	suspend fun comments(parameters: Map<String, String>): CommentsResponse
	suspend fun ticket(parameters: Map<String, String>): GetTicketResponse
	/**
	 * Returns a String paired with the ClientResponse; besides freeWagonSeatsNum, this is the only
	 * member that returns a pair rather than a bare response.
	 */
	suspend fun client(parameters: Map<String, String>): Pair<String, ClientResponse>
	suspend fun logout(parameters: Map<String, String>): LogoutResponse
	suspend fun edit(parameters: Map<String, String>): LoginResponse
	suspend fun sms(parameters: Map<String, String>): ValidationResponse
	suspend fun register(parameters: Map<String, String>): LoginResponse
	suspend fun recovery(parameters: Map<String, String>): LoginResponse
	suspend fun newOrder(parameters: Map<String, String>): NewOrderResponse
	/**
	 * Takes the same kind of parameter map as auth, but its result is typed AuthResponse rather
	 * than LoginResponse.
	 */
	suspend fun auth2(parameters: Map<String, String>): AuthResponse
	suspend fun checkPromo(parameters: Map<String, String>): CheckPromoResponse
	suspend fun sendPush(parameters: Map<String, String>): SendPushResponse
	suspend fun reserve(parameters: Map<String, String>): ReserveResponse
	suspend fun points(parameters: Map<String, String>): PointsResponse
	suspend fun freeTrainSeats(parameters: Map<String, String>): TrainSeatsResponse
	suspend fun freeWagonSeats(parameters: Map<String, String>): WagonSeatsResponse
	/**
	 * Takes an Int beside the parameter map and returns an Int paired with the WagonSeatsResponse,
	 * unlike freeWagonSeats, which returns the bare response.
	 */
	suspend fun freeWagonSeatsNum(parameters: Map<String, String>, num: Int): Pair<Int, WagonSeatsResponse>
	suspend fun subscribe(map: Map<String, String>): SubscribeResponse
	suspend fun ip(parameters: Map<String, String>): IpResponse
	suspend fun baggage(parameters: Map<String, String>): LuggageResponse
	suspend fun plan(parameters: Map<String, String>): PlanResponse
}
