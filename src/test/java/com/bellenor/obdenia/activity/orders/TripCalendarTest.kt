/*
 * Checks that paying for an order puts its trip into the device calendar at the departure instant,
 * and that refunding its ticket takes it out again. DeviceCalendar is registered under the
 * com.android.calendar authority, and its events table is queried by the order number. The default
 * time zone is swapped only while the detail first loads, so that a daylight-saving change falls
 * between today and the trip.
 */
package com.bellenor.obdenia.activity.orders

import android.Manifest
import android.view.View
import android.view.ViewGroup
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.SimpleTimeZone
import java.util.TimeZone

class TripCalendarTest : OrdersTestBase() {

    /**
     * With calendar access granted, a bought order's trip is put in the calendar at its departure (also when daylight saving
     * starts before it), and taken out when its ticket is refunded.
     */
    @Test
    fun boughtTripIsInTheCalendarUntilRefunded() {
        // Both calendar permissions are granted up front, as the test's premise needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, "com.android.calendar")
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(8), "Ion")
        OrderFixture.pay(booked.info)
        // Events whose uid2445 ends with the order number, read as pairs of title and start
        // millis.
        fun events() = calendar.db.query("events", arrayOf("title", "dtstart"), "uid2445 like ?", arrayOf("%" + booked.info.orderId), null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList() }

        val zone = TimeZone.getDefault()
        val summer = LocalDate.now().plusDays(4)
        val autumn = LocalDate.now().plusDays(30)
        // A two-hour zone whose daylight saving runs from four to thirty days ahead; Calendar
        // months are zero-based, hence the minus one, and a day-of-week of zero makes the day an
        // exact date. The trip, eight days ahead, falls inside that span.
        TimeZone.setDefault(SimpleTimeZone(7_200_000, "GMT+02:00", summer.monthOfYear - 1, summer.dayOfMonth, 0, 0, autumn.monthOfYear - 1, autumn.dayOfMonth, 0, 0))
        val detail = try {
            // Only the detail's first load, which writes the event, runs under the altered zone.
            openDetail(booked.info).also { waitFor("the trip in the calendar") { events().size == 1 } }
        } finally {
            // Restored in finally, so a failed wait does not leave later tests in the altered
            // zone.
            TimeZone.setDefault(zone)
        }
        assertTrue(events()[0].first.contains("Chisinau") && events()[0].first.contains("Bucharest"))
        // The start has to equal the departure instant, so the daylight-saving offset did not
        // shift it.
        assertEquals(booked.info.trips[0].stopFrom.dateTime.millis, events()[0].second)

        waitFor("the refund offer") { shown(detail).contains(detail.getString(R.string.the_ticket_refund)) }
        tap(detail, R.id.btn_cancel_order)
        val refund = startedForResult(detail, RefundBoughtTicketsActivity::class.java).first
        refund.findViewById<ViewGroup>(R.id.trips_layout_main).getChildAt(0).findViewById<View>(R.id.ticket_cancel_button).performClick()
        confirm(refund)
        // Cancelling the only ticket has to remove the event.
        waitFor("the trip out of the calendar") { events().isEmpty() }
    }
}
