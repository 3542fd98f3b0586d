/*
 * Maps each Api method onto a Retrofit-declared POST, passing the caller's map through p(), which
 * may add the guest session, and returning the parsed answer as it comes. One Service proxy is
 * shared by all calls: s() builds it lazily from APIClient.getClient(false) unless initServer()
 * has already put one made from getClient(true), and initServer() replaces it whenever called.
 * client and freeWagonSeatsNum pair the answer with a value from their input, and points sets
 * query and trans on it. Nothing here catches errors, so a failed request surfaces as an exception
 * from the suspend call.
 */
package com.bellenor.obdenia.repo

import android.content.Context
import com.bellenor.obdenia.api.APIClient
import com.bellenor.obdenia.api.ApiEnums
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
import com.bellenor.obdenia.common.GlobalContext
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Api over Retrofit and SimpleXML: every call is a form POST of its parameters to
 * SERVER_URL/app_api_prefix/<function>. The guest session (sid_guest) is added to every call that
 * doesn't carry one.
 */
class ApiImpl(context: Context) : Api {

    private interface Service {
        @FormUrlEncoded @POST("auth") suspend fun auth(@FieldMap p: Map<String, String>): LoginResponse
        /**
         * auth2 posts to the same auth function as auth; only the type the answer is read into
         * differs.
         */
        @FormUrlEncoded @POST("auth") suspend fun auth2(@FieldMap p: Map<String, String>): AuthResponse
        @FormUrlEncoded @POST("edit_order") suspend fun editOrder(@FieldMap p: Map<String, String>): OrderEditResponse
        @FormUrlEncoded @POST("get_routes") suspend fun routes(@FieldMap p: Map<String, String>): GetRoutesResponse
        @FormUrlEncoded @POST("get_all_routes") suspend fun allRoutes(@FieldMap p: Map<String, String>): GetAllRoutesResponse
        @FormUrlEncoded @POST("get_discount") suspend fun discount(@FieldMap p: Map<String, String>): GetDiscountResponse
        @FormUrlEncoded @POST("get_free_seats") suspend fun freeSeats(@FieldMap p: Map<String, String>): GetFreeSeatsResponse
        /**
         * get_free_seats is declared three times; which method the caller picks decides whether
         * the answer is read as free seats, train seats or wagon seats.
         */
        @FormUrlEncoded @POST("get_free_seats") suspend fun freeTrainSeats(@FieldMap p: Map<String, String>): TrainSeatsResponse
        @FormUrlEncoded @POST("get_free_seats") suspend fun freeWagonSeats(@FieldMap p: Map<String, String>): WagonSeatsResponse
        @FormUrlEncoded @POST("reserve_ticket") suspend fun reserveTicket(@FieldMap p: Map<String, String>): ReserveTicketResponse
        @FormUrlEncoded @POST("buy_ticket") suspend fun buyTicket(@FieldMap p: Map<String, String>): BuyTicketResponse
        @FormUrlEncoded @POST("cancel_ticket") suspend fun cancelTickets(@FieldMap p: Map<String, String>): CancelTicketsResponse
        @FormUrlEncoded @POST("client_edit") suspend fun editClient(@FieldMap p: Map<String, String>): ClientEditResponse
        /**
         * edit and editClient both post client_edit; edit reads the answer as a LoginResponse,
         * like auth, register and recovery.
         */
        @FormUrlEncoded @POST("client_edit") suspend fun edit(@FieldMap p: Map<String, String>): LoginResponse
        @FormUrlEncoded @POST("edit_passenger") suspend fun editPassenger(@FieldMap p: Map<String, String>): PassengerEditResponse
        @FormUrlEncoded @POST("reg_ticket") suspend fun regTicket(@FieldMap p: Map<String, String>): RegTicketResponse
        @FormUrlEncoded @POST("get_order") suspend fun order(@FieldMap p: Map<String, String>): OrderResponse
        @FormUrlEncoded @POST("get_comments") suspend fun comments(@FieldMap p: Map<String, String>): CommentsResponse
        @FormUrlEncoded @POST("get_ticket") suspend fun ticket(@FieldMap p: Map<String, String>): GetTicketResponse
        @FormUrlEncoded @POST("get_client") suspend fun client(@FieldMap p: Map<String, String>): ClientResponse
        @FormUrlEncoded @POST("logout") suspend fun logout(@FieldMap p: Map<String, String>): LogoutResponse
        @FormUrlEncoded @POST("sms_validation") suspend fun sms(@FieldMap p: Map<String, String>): ValidationResponse
        @FormUrlEncoded @POST("register") suspend fun register(@FieldMap p: Map<String, String>): LoginResponse
        @FormUrlEncoded @POST("recovery") suspend fun recovery(@FieldMap p: Map<String, String>): LoginResponse
        @FormUrlEncoded @POST("new_order") suspend fun newOrder(@FieldMap p: Map<String, String>): NewOrderResponse
        @FormUrlEncoded @POST("check_promocode") suspend fun checkPromo(@FieldMap p: Map<String, String>): CheckPromoResponse
        @FormUrlEncoded @POST("send_push") suspend fun sendPush(@FieldMap p: Map<String, String>): SendPushResponse
        @FormUrlEncoded @POST("reserve_validation") suspend fun reserve(@FieldMap p: Map<String, String>): ReserveResponse
        @FormUrlEncoded @POST("get_points") suspend fun points(@FieldMap p: Map<String, String>): PointsResponse
        @FormUrlEncoded @POST("subscribe") suspend fun subscribe(@FieldMap p: Map<String, String>): SubscribeResponse
        @FormUrlEncoded @POST("get_ip") suspend fun ip(@FieldMap p: Map<String, String>): IpResponse
        @FormUrlEncoded @POST("get_baggage") suspend fun baggage(@FieldMap p: Map<String, String>): LuggageResponse
        @FormUrlEncoded @POST("get_plan") suspend fun plan(@FieldMap p: Map<String, String>): PlanResponse
    }

    /**
     * Volatile so a service set by initServer() on one thread is seen by calls on another; null
     * until the first call or initServer().
     */
    @Volatile private var service: Service? = null

    /**
     * Returns the current service, or builds one from getClient(false), stores it and returns it;
     * once set, it is reused by every later call until initServer() replaces it.
     */
    private fun s(): Service = service ?: APIClient.getClient(false).create(Service::class.java).also { service = it }

    override fun initServer() {
        // Replaces the service outright, so calls started after this use the new one; a call
        // already under way keeps the service it started with.
        service = APIClient.getClient(true).create(Service::class.java)
    }

    // The parameters with the current guest session unless they name one.
    private fun p(parameters: Map<String, String>): Map<String, String> {
        // Read on every call, so a session set after the service was built is still sent.
        val sid = GlobalContext.get().sidGuest
        // Example: a map holding only trans=1 with a sid of "abc" becomes a new map that also
        // holds sid_guest=abc; with a null or empty sid, or when the caller already put sid_guest,
        // the same map is returned unchanged. Kotlin's map plus returns a new map and leaves the
        // caller's map as it was.
        return if (parameters.containsKey("sid_guest") || sid.isNullOrEmpty()) parameters else parameters + ("sid_guest" to sid)
    }

    /**
     * Each override below is the same pass-through: parameters through p(), then the matching
     * Service call; a failing request ends in an exception from the call, not in a null.
     */
    override suspend fun auth(parameters: Map<String, String>) = s().auth(p(parameters))
    override suspend fun editOrder(parameters: Map<String, String>) = s().editOrder(p(parameters))
    override suspend fun routes(parameters: Map<String, String>) = s().routes(p(parameters))
    override suspend fun allRoutes(parameters: Map<String, String>) = s().allRoutes(p(parameters))
    override suspend fun discount(parameters: Map<String, String>) = s().discount(p(parameters))
    /**
     * discounts posts get_discount through the same Service method as discount, so both give a
     * GetDiscountResponse.
     */
    override suspend fun discounts(parameters: Map<String, String>) = s().discount(p(parameters))
    override suspend fun freeSeats(parameters: Map<String, String>) = s().freeSeats(p(parameters))
    override suspend fun reserveTicket(parameters: Map<String, String>) = s().reserveTicket(p(parameters))
    override suspend fun buyTicket(parameters: Map<String, String>) = s().buyTicket(p(parameters))
    override suspend fun cancelTickets(parameters: Map<String, String>) = s().cancelTickets(p(parameters))
    override suspend fun editClient(parameters: Map<String, String>) = s().editClient(p(parameters))
    override suspend fun editPassenger(parameters: Map<String, String>) = s().editPassenger(p(parameters))
    override suspend fun regTicket(parameters: Map<String, String>) = s().regTicket(p(parameters))
    override suspend fun order(parameters: Map<String, String>) = s().order(p(parameters))
    override suspend fun comments(parameters: Map<String, String>) = s().comments(p(parameters))
    override suspend fun ticket(parameters: Map<String, String>) = s().ticket(p(parameters))
    /**
     * Pairs the get_info value the caller sent (empty when absent) with the answer, so the caller
     * gets back which info it asked for.
     */
    override suspend fun client(parameters: Map<String, String>) = Pair(parameters["get_info"].orEmpty(), s().client(p(parameters)))
    override suspend fun logout(parameters: Map<String, String>) = s().logout(p(parameters))
    override suspend fun edit(parameters: Map<String, String>) = s().edit(p(parameters))
    override suspend fun sms(parameters: Map<String, String>) = s().sms(p(parameters))
    override suspend fun register(parameters: Map<String, String>) = s().register(p(parameters))
    override suspend fun recovery(parameters: Map<String, String>) = s().recovery(p(parameters))
    override suspend fun newOrder(parameters: Map<String, String>) = s().newOrder(p(parameters))
    override suspend fun auth2(parameters: Map<String, String>) = s().auth2(p(parameters))
    override suspend fun checkPromo(parameters: Map<String, String>) = s().checkPromo(p(parameters))
    override suspend fun sendPush(parameters: Map<String, String>) = s().sendPush(p(parameters))
    override suspend fun reserve(parameters: Map<String, String>) = s().reserve(p(parameters))
    // The answer names neither the query nor the transport; the suggestions are built from both.
    override suspend fun points(parameters: Map<String, String>) = s().points(p(parameters)).apply {
        // Uses the caller's own map, not p()'s copy; the two differ only by sid_guest.
        query = parameters["autocomplete"]
        // A missing trans entry passes null to getItemByIdOrDefault.
        trans = ApiEnums.ApiTrans.getItemByIdOrDefault(parameters["trans"])
    }
    override suspend fun freeTrainSeats(parameters: Map<String, String>) = s().freeTrainSeats(p(parameters))
    override suspend fun freeWagonSeats(parameters: Map<String, String>) = s().freeWagonSeats(p(parameters))
    /**
     * Same request as freeWagonSeats; num is not sent and is returned untouched with the answer.
     */
    override suspend fun freeWagonSeatsNum(parameters: Map<String, String>, num: Int) = Pair(num, s().freeWagonSeats(p(parameters)))
    /**
     * Named map rather than parameters, but it goes through p() like the rest.
     */
    override suspend fun subscribe(map: Map<String, String>) = s().subscribe(p(map))
    override suspend fun ip(parameters: Map<String, String>) = s().ip(p(parameters))
    /**
     * Posts get_baggage and reads the answer as a LuggageResponse.
     */
    override suspend fun baggage(parameters: Map<String, String>) = s().baggage(p(parameters))
    override suspend fun plan(parameters: Map<String, String>) = s().plan(p(parameters))
}
