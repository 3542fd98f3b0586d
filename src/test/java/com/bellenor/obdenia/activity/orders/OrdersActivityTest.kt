package com.bellenor.obdenia.activity.orders

import android.os.Looper
import android.view.View
import com.bellenor.obdenia.activity.account.AccountActivityEntrance
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.account.AccountActivityPreEntrance
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import md.svs.app.R
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OrdersActivityTest : OrdersTestBase() {

    /** My orders with the search fields open, as the bottom bar opens it to find an order; [number] and [code] searched. */
    private fun search(number: String, code: String): OrdersActivity {
        val orders = Robolectric.buildActivity(OrdersActivity::class.java,
            OrdersActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("open", true)).setup().get()
        orders.findViewById<EditTextSpecialHint>(R.id.line_1_edit_text).editText.setText(number)
        orders.findViewById<EditTextSpecialHint>(R.id.line_2_search).editText.setText(code)
        orders.findViewById<View>(R.id.search_field_button).findViewById<View>(R.id.main_button).performClick()
        return orders
    }

    /** Started from the launcher, an order booked through the server is in my orders (bottom bar) and opens with its passengers. */
    @Test
    fun bookedOrderIsListedAndOpensWithItsPassengers() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", "Maria")
        tap(home(), R.id.base_view_button_2)
        val orders = nextStarted(OrdersActivity::class.java)
        waitFor("the order in my orders") { shown(orders).contains("№" + booked.info.orderId) }

        orders.findViewById<View>(R.id.main_item_layout).performClick()
        val detail = nextStarted(OrderDetailActivityNew::class.java)
        waitFor("the passengers") { unfolded(detail).containsAll(listOf("Ion Popescu", "Maria Popescu")) }
    }

    /** A logged-in client's order, booked without this phone's local list, comes into my orders from the server's bookings. */
    @Test
    fun loggedInClientsServerBookingIsListed() {
        val mail = "orders${System.nanoTime()}@example.com"
        OrderFixture.register(mail, "secret12")
        val account = Robolectric.buildActivity(AccountActivityPreEntrance::class.java,
            AccountActivityPreEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get()
        val (entrance, asked) = startedForResult(account, AccountActivityEntrance::class.java)
        entrance.findViewById<EditTextSpecialHint>(R.id.etMail).editText.setText(mail)
        entrance.findViewById<EditTextSpecialHint>(R.id.etPwd).editText.setText("secret12")
        shadowOf(Looper.getMainLooper()).idle()
        tap(entrance, R.id.btnAction)
        waitFor("the login") { entrance.isFinishing }
        answer(account, asked, entrance)
        startedForResult(account, AccountActivityInsideOffice::class.java)

        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", keep = false)
        tap(home(), R.id.base_view_button_2)
        val orders = nextStarted(OrdersActivity::class.java)
        waitFor("the server's booking in my orders") { shown(orders).contains("№" + booked.info.orderId) }
    }

    /** An order booked elsewhere, found by its number and security code, opens the same way. */
    @Test
    fun orderFoundByNumberAndCodeOpens() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", keep = false)
        search(booked.info.orderId, booked.info.security)
        val detail = nextStarted(OrderDetailActivityNew::class.java)
        waitFor("the passenger") { unfolded(detail).contains("Ion Popescu") }
    }

    /** Error path: the number with a wrong security code opens nothing and says no such order was found. */
    @Test
    fun wrongSecurityCodeFindsNoOrder() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", keep = false)
        val orders = search(booked.info.orderId, if (booked.info.security == "111111") "222222" else "111111")
        val alert = startedForResult(orders, AlertInfoStyle::class.java).first
        assertTrue(shown(alert).contains(alert.getString(R.string.error_order_not_found_wtf_version)))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** Error path: an order the server doesn't give out under this code (another region's) is reported, and the detail closes. */
    @Test
    fun orderTheServerRefusesClosesTheDetail() {
        val i = OrderFixture.book("1", "4", LocalDate.now().plusDays(10), "Ion", keep = false).info
        val detail = openDetail(OrderInfo(i.orderId, "1", i.priceTotal, i.trips, i.status, i.reservedUntil, DateTime(), "bonus_eur", "bonus_eur_pay"))
        val (alert, asked) = startedForResult(detail, AlertInfoStyle::class.java)
        assertTrue(shown(alert).contains(alert.getString(R.string.error_wrong_region)))
        tap(alert, R.id.info_alert_up_close_button)
        answer(detail, asked, alert)
        assertTrue(detail.isFinishing)
    }
}
