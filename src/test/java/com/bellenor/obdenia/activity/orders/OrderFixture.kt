package com.bellenor.obdenia.activity.orders

import android.os.Looper
import androidx.lifecycle.LiveData
import com.bellenor.obdenia.activity.base.BaseViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ApiNewOrder
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.models.ResultEntity
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Orders made as the booking form makes them: the run found by get_routes, new_order with the
 * params ApiNewOrder builds (BaseViewModel.newOrder), the created order read back and kept in the
 * local orders; paid on the payment page the app opens.
 */
object OrderFixture {
    class Booked(val info: OrderInfo, val order: ApiGetOrder.ApiOrder, val interval: String)

    /**
     * Books [names] (first names, surname "Popescu") on the bus from point [from] to [to] on [date],
     * or an open-date ticket, and keeps it in my orders unless [keep] is false (booked elsewhere);
     * without a gender, as the bus form books them (it asks none).
     */
    fun book(from: String, to: String, date: LocalDate?, vararg names: String, keep: Boolean = true): Booked {
        val repo = KoinJavaComponent.get<Repo>(Repo::class.java)
        val search = mutableMapOf("trans" to "bus", "id_from" to from, "id_to" to to, "currency" to "EUR",
            "date" to (date ?: LocalDate.now()).toString(), "search_type" to if (date == null) "2" else "1")
        GlobalContext.getPartnerParams(search)
        val interval = runBlocking { repo.routes(search) }.itemList!!.first().intervalId!!
        val day = date?.toDateTimeAtStartOfDay() ?: TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC
        val route = ApiNewOrder.ApiNewOrderRouteBus(interval, ImmutableList.copyOf(names.map { "" }), day,
            ImmutableList.of(), ImmutableList.of(), "", "", "")
        val passengers = names.map {
            ApiNewOrder.ApiNewOrderPassenger(it, "Popescu", "", DateTime(1990, 5, 3, 0, 0), ApiEnums.ApiDocType.TRAVEL_PASSPORT,
                "AB123456", DateTime(2035, 1, 1, 0, 0), ApiEnums.ApiGender.UNDEFINED, "MD", false, false, false, false, false, false, "")
        }
        val param = ApiNewOrder.ApiNewOrderParam(ImmutableList.of(route), ImmutableList.copyOf(passengers), ImmutableList.of(),
            "+37369000000", "", "ion@example.com", "", ApiCurrency.EUR, "", false)
        val model = KoinJavaComponent.get<BaseViewModel>(BaseViewModel::class.java)
        model.newOrder(param, false, null, null, false, null)
        val created = ApiNewOrder.ApiNewOrderResult(param, success(model.newOrderResult))
        model.getOrder(created.orderId, created.security, false)
        val order = ApiGetOrder.ApiOrder(success(model.orderResult))
        val info = OrderInfo(created.orderId, created.security, created.priceTotal, created.trips, order.status,
            order.reservationUntilPlusMin, DateTime(), "bonus_eur", "bonus_eur_pay")
        if (keep) GlobalContext.get().localOrdersDb.add(info)
        return Booked(info, order, interval)
    }

    /** Pays the order on the server's payment page, as the user does in the app's payment web view. */
    fun pay(order: OrderInfo) {
        val c = URL("https://localhost/pay").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"
        c.instanceFollowRedirects = false
        c.doOutput = true
        c.outputStream.use { it.write("order_id=${order.orderId}&security=${order.security}&system=card&confirm=1".toByteArray()) }
        check(c.responseCode in 200..399) { "payment page answered ${c.responseCode}" }
        order.status = "buy"
    }

    /** The order as the server now holds it. */
    fun read(order: OrderInfo): ApiGetOrder.ApiOrder {
        val model = KoinJavaComponent.get<BaseViewModel>(BaseViewModel::class.java)
        model.getOrder(order.orderId, order.security, false)
        return ApiGetOrder.ApiOrder(success(model.orderResult))
    }

    /** A client registered on the server as the registration screen does it: e-mail, the code the server "sent", password. */
    fun register(mail: String, password: String) {
        val hash = post("register", "reg_client_new=1&email=$mail").replace(Regex("(?s).*<registration_hash>(\\d+)<.*"), "$1")
        val code = Regex(Regex.escape(mail) + ": (\\d+) ").findAll(URL("https://localhost/outbox").readText()).last().groupValues[1]
        post("register", "reg_client_new=1&email=$mail&registration_hash=$hash&registration_code=$code&password=$password")
    }

    private fun post(function: String, form: String): String {
        val c = URL("https://localhost/api/$function").openConnection() as HttpsURLConnection
        c.doOutput = true
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The seats the server now sells on the run. */
    fun freeSeats(interval: String): List<String> {
        val repo = KoinJavaComponent.get<Repo>(Repo::class.java)
        val seats = runBlocking { repo.freeSeats(mutableMapOf("interval_id" to interval)) }.getSeatsFromBusWithNumber(0)
        return seats.orEmpty().filter { it.isSeatFree }.map { it.seatNumber!! }
    }

    private fun <T> success(live: LiveData<ResultEntity<T>>): T {
        var value: ResultEntity<T>? = null
        live.observeForever { if (it !is ResultEntity.Loading) value = it }
        val end = System.currentTimeMillis() + 15000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return (value as? ResultEntity.Success<T>)?.data ?: throw AssertionError("server answered $value")
    }
}
