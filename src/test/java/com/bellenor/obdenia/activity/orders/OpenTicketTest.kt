package com.bellenor.obdenia.activity.orders

import android.view.View
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity
import md.svs.app.R
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class OpenTicketTest : OrdersTestBase() {

    /**
     * Two bought open-date tickets of one route, registered one per round as the app does, each on a
     * Wednesday trip of the route and a seat picked on the plan; the Register button stays until both are.
     */
    @Test
    fun openTicketsAreRegisteredOneAfterTheOther() {
        val booked = OrderFixture.book("2", "5", null, "Ion", "Maria")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek != DateTimeConstants.WEDNESDAY) day = day.plusDays(1)
        val picked = (1..2).map {
            waitFor("the register button") { detail.findViewById<View>(R.id.register_ticket_layout).isShown }
            tap(detail, R.id.register_ticket_layout)
            val (calendar, askedDay) = startedForResult(detail, CalendarViewActivityCustomed::class.java)
            tapDay(calendar, day)
            answer(detail, askedDay, calendar)

            val (seats, askedSeat) = startedForResult(detail, SelectSeatsBusActivity::class.java)
            val seat = tapFreeSeats(seats.window.decorView, 1)[0]
            tapBlue(seats, R.id.button_mid_view)
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true) // the seats go back to the detail, no seat count is asked
            Thread.sleep(1000) // the detail drops a seat answer that comes within a second of the last (its guard against a doubled one)
            answer(detail, askedSeat, seats)
            startedForResult(detail, AlertInfoStyle::class.java)
            seat
        }

        waitFor("the paid badge") { detail.findViewById<View>(R.id.order_was_paid_button).isShown }
        val route = OrderFixture.read(booked.info).routes[0]
        assertEquals(day, route.trip.stopFrom.dateTime.toLocalDate())
        assertEquals(picked.toSet(), route.passengers.map { it.seat }.toSet())
    }
}
