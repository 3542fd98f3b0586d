package com.bellenor.obdenia.repo

import androidx.paging.PagingSource
import com.bellenor.obdenia.AppTestBase
import com.bellenor.obdenia.activity.base.BaseViewModel
import com.bellenor.obdenia.activity.comments.CommentsViewModel
import com.bellenor.obdenia.activity.order.BaggageViewModel
import com.bellenor.obdenia.activity.order.ChangeOrderViewModel
import com.bellenor.obdenia.activity.order.NewOrderViewModel
import com.bellenor.obdenia.activity.order.OnBoardViewModel
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.activity.seats.WagonViewModel
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ResultEntity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The data layer against the booking-server replacement, with the app started as it starts on a phone. */
class RepoImplTest : AppTestBase() {
    private val repo: Repo by lazy { org.koin.core.context.GlobalContext.get().get() }

    @Test
    fun koinResolvesEveryDefinition() {
        val koin = org.koin.core.context.GlobalContext.get()
        listOf(Repo::class, Api::class, Prefs::class, Gson::class, BaseViewModel::class, OnBoardViewModel::class, SeatViewModel::class,
            WagonViewModel::class, NewOrderViewModel::class, CommentsViewModel::class, BaggageViewModel::class, ChangeOrderViewModel::class)
            .forEach { koin.get<Any>(it) }
    }

    @Test
    fun searchBookAndLoadAnOrder() = runBlocking {
        val date = LocalDate.now().plusDays(3).toString()
        val trip = repo.routes(mutableMapOf("id_from" to "1", "id_to" to "4", "date" to date, "trans" to "bus", "v" to "2.0")).itemList!![0]
        assertEquals("bus", trip.trans)
        assertTrue(trip.isBuyOpen && trip.freeSeats!!.seats!!.isNotEmpty() && trip.discountList!!.discounts!!.isNotEmpty())
        val seat = trip.freeSeats!!.seats!![0].item!!

        val created = repo.newOrderReserve(mutableMapOf("interval_id[0]" to trip.intervalId!!, "seat[0][0]" to seat, "date[0]" to date,
            "name[0]" to "Ivan", "surname[0]" to "Petrenko", "birth_date[0]" to "1990-05-01", "doc_type[0]" to "1",
            "doc_number[0]" to "AB123456", "citizenship[0]" to "MD", "phone" to "+37360000000", "email" to "ivan@example.com"),
            null, "SPRING10", false, null)
        assertNull(created.errorDesc)

        val order = repo.order(mutableMapOf("order_id" to created.orderId!!, "security" to created.security!!, "lang" to "en"))
        val apiOrder = ApiGetOrder.ApiOrder(order)
        assertEquals("reserve_ok", apiOrder.status)
        assertEquals(seat, order.listRoutes!![0].getListPassenger()[0].seat)
        assertEquals("SPRING10", order.promocodeInfo!!.promocodeName)
        assertTrue(order.listPaymentSystems!!.isNotEmpty())
    }

    @Test
    fun anExpiredSessionIsRenewedAndTheCallRepeated() = runBlocking {
        GlobalContext.get().setSid_guest("g-expired")
        val params = mutableMapOf("page" to "1", "limit" to "100", "lang" to "all", "carrier_id" to "1")
        val response = repo.comments(params)
        assertTrue(response.itemList!!.isNotEmpty())
        assertNotEquals("g-expired", GlobalContext.get().sidGuest)
        assertEquals(GlobalContext.get().sidGuest, params["sid_guest"])
    }

    @Test
    fun commentsArePagedUntilTheLastPage() = runBlocking {
        val source = repo.getComments(mutableMapOf("limit" to "3", "lang" to "all", "carrier_id" to "1"))
        val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false)) as PagingSource.LoadResult.Page<Int, Comment>
        assertEquals(3, first.data.size)
        val last = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 3, false)) as PagingSource.LoadResult.Page<Int, Comment>
        assertEquals(listOf(1, null), listOf(last.data.size, last.nextKey))
    }

    @Test
    fun anHttpErrorOfCommentsCarriesTheServerErrorCode() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(503, 0); it.responseBody.use { b -> b.write("<root><error>maintenance</error></root>".toByteArray()) } }
        server.start()
        try {
            val url = GlobalContext.get().SERVER_URL
            GlobalContext.get().SERVER_URL = "http://localhost:${server.address.port}"
            repo.initServer()
            val result = repo.getComments(mutableMapOf("lang" to "all")).load(PagingSource.LoadParams.Refresh(null, 100, false))
            GlobalContext.get().SERVER_URL = url
            repo.initServer()
            assertEquals("maintenance", (result as PagingSource.LoadResult.Error).throwable.message)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun onBoardPhoneIsCheckedAndVerifiedByTheSmsCode() {
        val model = OnBoardViewModel(repo).apply { init(RuntimeEnvironment.getApplication()) }
        model.contactsData.mainPhonePrefix = "+373"
        model.reserve("61234567")
        val reserve = await(model.reserveResult)
        assertTrue(reserve.canBook() && reserve.needVerify())
        model.getCode("61234567")
        assertTrue(await(model.phoneResult).codeIsSent())
        val code = java.net.URL("https://localhost/outbox").readText().lines().last { it.startsWith("+37361234567") }.substringAfter(": ").take(4)
        model.checkCode(code, "61234567")
        assertTrue(await(model.codeResult).codeIsVerified())
    }

    private fun <T> await(live: SingleLiveEvent<ResultEntity<T>>): T {
        waitFor("a server answer") { live.value is ResultEntity.Success }
        return (live.value as ResultEntity.Success).data
    }
}
