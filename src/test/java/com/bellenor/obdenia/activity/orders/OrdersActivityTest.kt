package com.bellenor.obdenia.activity.orders

import android.view.View
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class OrdersActivityTest : OrdersTestBase() {

    /** J13, J14: started from the launcher, an order booked through the server is in my orders (bottom bar) and opens with its passengers. */
    @Test
    fun bookedOrderIsListedAndOpensWithItsPassengers() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(3), "Ion", "Maria")
        tap(home(), R.id.base_view_button_2)
        val orders = nextStarted(OrdersActivity::class.java)
        waitFor("the order in my orders") { shown(orders).contains("№" + booked.info.orderId) }

        orders.findViewById<View>(R.id.main_item_layout).performClick()
        val detail = nextStarted(OrderDetailActivityNew::class.java)
        waitFor("the passengers") { unfolded(detail).containsAll(listOf("Ion Popescu", "Maria Popescu")) }
    }

    /** J13: an order booked elsewhere, found by its number and security code, opens the same way. */
    @Test
    fun orderFoundByNumberAndCodeOpens() {
        val booked = OrderFixture.book("1", "4", LocalDate.now().plusDays(3), "Ion", keep = false)
        val orders = Robolectric.buildActivity(OrdersActivity::class.java,
            OrdersActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("open", true)).setup().get()
        orders.findViewById<EditTextSpecialHint>(R.id.line_1_edit_text).editText.setText(booked.info.orderId)
        orders.findViewById<EditTextSpecialHint>(R.id.line_2_search).editText.setText(booked.info.security)
        orders.findViewById<View>(R.id.search_field_button).findViewById<View>(R.id.main_button).performClick()

        val detail = nextStarted(OrderDetailActivityNew::class.java)
        waitFor("the passenger") { unfolded(detail).contains("Ion Popescu") }
    }
}
