package com.bellenor.obdenia.activity.orders

import android.view.View
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity
import md.svs.app.R
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class OpenTicketTest : OrdersTestBase() {

    /** J17: a bought open-date ticket registered on a Wednesday trip of its route, on a seat picked on the plan. */
    @Test
    fun openTicketIsRegisteredOnATrip() {
        val booked = OrderFixture.book("2", "5", null, "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        waitFor("the register button") { detail.findViewById<View>(R.id.register_ticket_layout).isShown }
        tap(detail, R.id.register_ticket_layout)

        val (calendar, askedDay) = startedForResult(detail, CalendarViewActivityCustomed::class.java)
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek != DateTimeConstants.WEDNESDAY) day = day.plusDays(1)
        tapDay(calendar, day)
        answer(detail, askedDay, calendar)

        val (seats, askedSeat) = startedForResult(detail, SelectSeatsBusActivity::class.java)
        val seat = tapFreeSeats(seats.window.decorView, 1)[0]
        tapBlue(seats, R.id.button_mid_view)
        answer(detail, askedSeat, seats)

        waitFor("the paid badge") { detail.findViewById<View>(R.id.order_was_paid_button).isShown }
        val ticket = OrderFixture.read(booked.info).routes[0]
        assertEquals(day, ticket.trip.stopFrom.dateTime.toLocalDate())
        assertEquals(seat, ticket.passengers[0].seat)
    }
}
