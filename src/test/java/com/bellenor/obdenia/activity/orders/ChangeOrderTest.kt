package com.bellenor.obdenia.activity.orders

import android.content.Intent
import android.view.View
import com.bellenor.obdenia.activity.order.ChangeOrderActivity
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import com.bellenor.obdenia.dialog.ChangeOrderDialog
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeOrderTest : OrdersTestBase() {

    /** The change dialog the trip's "change" link opens on the detail. */
    private fun changeDialog(detail: OrderDetailActivityNew): View {
        waitFor("the change link") { unfolded(detail).isNotEmpty() && detail.findViewById<View>(R.id.tvChange)?.isShown == true }
        tap(detail, R.id.tvChange)
        return detail.supportFragmentManager.fragments.filterIsInstance<ChangeOrderDialog>().single().requireView()
    }

    /** The change screen the dialog's button started, past its ticket list (the order's one ticket ticked). */
    private fun changeOfTheTicket(detail: OrderDetailActivityNew): Pair<ChangeOrderActivity, Intent> {
        val (change, asked) = startedForResult(detail, ChangeOrderActivity::class.java)
        waitFor("the ticket") { change.findViewById<View>(R.id.cbPax) != null }
        change.findViewById<View>(R.id.cbPax).findViewById<View>(R.id.button_checkbox).performClick()
        tap(change, R.id.tvNext)
        return change to asked
    }

    /** Picks a free seat on the change screen's plan and confirms; the change done, its result goes back to the detail. */
    private fun newSeat(detail: OrderDetailActivityNew, change: ChangeOrderActivity, asked: Intent,
                        seat: String = tapFreeSeats(change.window.decorView, 1)[0]): String {
        waitFor("the next button") { change.findViewById<View>(R.id.tvNext)?.isShown == true }
        tap(change, R.id.tvNext)
        confirm(change)
        waitFor("the change done") { change.isFinishing }
        answer(detail, asked, change)
        return seat
    }

    /** Touches the seat with this number where the phone's screen shows it, as a finger does. */
    private fun touchSeat(change: ChangeOrderActivity, number: String) {
        waitFor("seat $number on the plan") { seat(change.window.decorView, number) != null }
        drawOnPhone(change)
        touch(seat(change.window.decorView, number))
    }

    /** Seat: a bought ticket moved to another free seat of its trip; the detail and the server show the new seat. */
    @Test
    fun seatChangeMovesTheTicketToAnotherSeat() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(6), "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        changeDialog(detail).findViewById<View>(R.id.info_alert_seat).performClick()
        val (change, asked) = changeOfTheTicket(detail)
        val seat = OrderFixture.freeSeats(booked.interval).first()
        touchSeat(change, seat)
        newSeat(detail, change, asked, seat)

        assertTrue(seat != booked.order.routes[0].passengers[0].seat)
        waitFor("the detail with the new seat") { unfolded(detail).contains(detail.getString(R.string.order_detail_seat) + " " + seat) }
        assertEquals(seat, OrderFixture.read(booked.info).routes[0].passengers[0].seat)
    }

    /** A bought ticket moved to the next day's trip, on a seat of its plan; the detail shows the new date. */
    @Test
    fun changeOfDateMovesTheTicketToAnotherTrip() {
        val day = LocalDate.now().plusDays(4)
        val booked = OrderFixture.book("1", "4", day, "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        changeDialog(detail).findViewById<View>(R.id.info_alert_time).performClick()

        val (change, asked) = changeOfTheTicket(detail)
        waitFor("the date form") { change.findViewById<View>(R.id.vDate)?.isShown == true }
        tap(change, R.id.vDate)
        tapDay(change, day.plusDays(1))
        waitFor("the new date") { change.findViewById<View>(R.id.tvSearchAction)?.isShown == true }
        tap(change, R.id.tvSearchAction)
        waitFor("the trips of the new date") { change.findViewById<View>(R.id.tvAction)?.isShown == true }
        tap(change, R.id.tvAction)
        newSeat(detail, change, asked)

        val newDay = TimeAndDistanceUtils.getDateToString(detail, day.plusDays(1).toDateTimeAtStartOfDay())
        waitFor("the detail with the new date") { unfolded(detail).contains(newDay) }
        assertEquals(day.plusDays(1),
            OrderFixture.read(booked.info).routes[0].trip.stopFrom.dateTime.toLocalDate())
    }

    /** Passenger data: the surname of a passenger without a gender corrected through the change dialog's passenger form; the detail shows the new name. */
    @Test
    fun passengerDataIsChanged() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(6), "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        changeDialog(detail).findViewById<View>(R.id.info_alert_pax).performClick()

        val (change, asked) = startedForResult(detail, ChangeOrderActivity::class.java)
        waitFor("the passengers") { change.findViewById<View>(R.id.main_item_layout) != null }
        tap(change, R.id.main_item_layout)
        waitFor("the passenger form") { change.findViewById<View>(R.id.save_button)?.isShown == true }
        type(change.findViewById(R.id.line_2_edit_text), "Popa")
        tapBlue(change, R.id.save_button)
        waitFor("the change done") { change.isFinishing }
        answer(detail, asked, change)

        waitFor("the new name") { unfolded(detail).contains("Ion Popa") }
    }

    /** Which changes are offered: none before payment; all three on a bought bus ticket; none on an open-date ticket, which is registered instead. */
    @Test
    fun changesOfferedFollowTheStatusAndTheTicket() {
        val unpaid = openDetail(OrderFixture.book("1", "4", LocalDate.now().plusDays(5), "Ion").info)
        waitFor("the unpaid order") { unfolded(unpaid).contains("Ion Popescu") }
        assertFalse(unpaid.findViewById<View>(R.id.tvChange).isShown)

        val bought = OrderFixture.book("1", "4", LocalDate.now().plusDays(5), "Ion")
        OrderFixture.pay(bought.info)
        val all = changeDialog(openDetail(bought.info))
        assertTrue(listOf(R.id.info_alert_pax, R.id.info_alert_time, R.id.info_alert_seat).all { all.findViewById<View>(it).isShown })

        val open = OrderFixture.book("2", "5", null, "Ion")
        OrderFixture.pay(open.info)
        val openDetail = openDetail(open.info)
        waitFor("the register button") { unfolded(openDetail).contains("Ion Popescu") && openDetail.findViewById<View>(R.id.register_ticket_layout).isShown }
        assertFalse(openDetail.findViewById<View>(R.id.tvChange).isShown)
    }
}
