package com.bellenor.obdenia.activity.orders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RefundBoughtTicketsActivityTest : OrdersTestBase() {

    /**
     * One of two bought tickets refunded ten days ahead: the server keeps 10 % of the 40 EUR
     * (route 10's rule above 24 h), the screen shows the 36 EUR back, marks only that ticket
     * cancelled, the seat is sold again, and the order detail no longer lists the ticket.
     */
    @Test
    fun refundOfOneTicketShowsTheServersAmountAndFreesItsSeat() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", "Maria")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        waitFor("the refund offer") { shown(detail).contains(detail.getString(R.string.the_ticket_refund)) }
        tap(detail, R.id.btn_cancel_order)

        val (refund, asked) = startedForResult(detail, RefundBoughtTicketsActivity::class.java)
        val rows = refund.findViewById<ViewGroup>(R.id.trips_layout_main)
        val first = rows.getChildAt(0)
        assertEquals("36 EUR", first.findViewById<TextView>(R.id.amount_to_refund).text.toString())
        assertFalse(first.findViewById<View>(R.id.ticket_was_canceled).isShown)
        val control = first.findViewById<ImageView>(R.id.ticket_cancel_button)
        assertTrue(control.isShown && control.drawable != null)
        val ticket = first.findViewById<TextView>(R.id.ticket_number_text).text.split(" ").last()
        val seat = booked.order.routes[0].passengers.first { it.ticket.ticketId == ticket }.seat
        assertTrue(seat !in OrderFixture.freeSeats(booked.interval))

        control.performClick()
        confirm(refund)
        waitFor("the ticket cancelled") { rows.getChildAt(0).findViewById<View>(R.id.ticket_was_canceled).isShown }
        assertFalse(rows.getChildAt(1).findViewById<View>(R.id.ticket_was_canceled).isShown)
        assertTrue(seat in OrderFixture.freeSeats(booked.interval))

        refund.onBackPressed()
        answer(detail, asked, refund)
        val number = detail.getString(R.string.order_cancel_dialog_number)
        waitFor("the detail without the ticket") { unfolded(detail).let { "$number $ticket" !in it && it.count { t -> t.startsWith(number) } == 1 } }
        assertTrue(shown(detail).contains(detail.getString(R.string.order_total_price_caption) + " 40 EUR"))
    }

    /** Status rule: an unpaid order has no ticket to download and is cancelled whole after the yes/no alert; its seat is sold again and the button turns into a label. */
    @Test
    fun unpaidOrderIsCancelledWholeAfterConfirmation() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion")
        val seat = booked.order.routes[0].passengers[0].seat
        val detail = openDetail(booked.info)
        waitFor("the cancel offer") { shown(detail).contains(detail.getString(R.string.order_cancel)) }
        assertFalse(detail.findViewById<View>(R.id.download_ticket_line).isShown)
        tap(detail, R.id.btn_cancel_order)
        confirm(detail)

        waitFor("the order cancelled") { shown(detail).contains(detail.getString(R.string.order_was_canceled)) }
        assertFalse(detail.findViewById<View>(R.id.btn_cancel_order).isEnabled)
        assertTrue(seat in OrderFixture.freeSeats(booked.interval))
    }
}
