package com.bellenor.obdenia.activity.orders

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class TicketFilesTest : OrdersTestBase() {

    /** The ticket link asks the download manager for the server's PDF; once it is there it opens in a PDF viewer, later without downloading. */
    @Test
    fun ticketPdfIsDownloadedAndOpened() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(6), "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        waitFor("the ticket link") { detail.findViewById<View>(R.id.download_ticket_line).isShown }
        tap(detail, R.id.download_ticket_line)

        // The device's download manager: fetch what was asked for into the file named, then tell the app.
        val downloads = shadowOf(detail.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        val file = File(request.destination.path!!)
        file.writeBytes(URL(request.uri.toString()).readBytes())
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF") && it.contains(booked.info.orderId) })
        val view = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("md.svs.app.fileprovider", view.data!!.authority)

        // Once there, the ticket opens again without another download.
        tap(detail, R.id.download_ticket_line)
        assertEquals(1, downloads.requestCount)
        assertEquals(view.data, generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.data)
    }

    /** Tapping the trip on the routes screen opens Google Maps navigation to the departure stop's coordinates. */
    @Test
    fun directionsToTheDepartureStopOpenInMaps() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(6), "Ion")
        OrderFixture.pay(booked.info)
        val detail = openDetail(booked.info)
        waitFor("the directions link") { detail.findViewById<View>(R.id.show_route_line).isShown }
        tap(detail, R.id.show_route_line)

        val routes = nextStarted(DestinationRoutesActivity::class.java)
        routes.findViewById<ViewGroup>(R.id.trips_layout_main).getChildAt(0).performClick()
        val maps = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("com.google.android.apps.maps", maps.`package`)
        assertEquals("google.navigation:q=47.0159,28.8387", maps.dataString)
    }
}
