package com.bellenor.obdenia.activity.orders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.obdenia.AppTestBase
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import md.svs.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the order tests share: the detail screen as my orders opens it, the texts on screen, the yes/no alert answered. */
abstract class OrdersTestBase : AppTestBase() {

    protected fun openDetail(order: OrderInfo): OrderDetailActivityNew = Robolectric.buildActivity(OrderDetailActivityNew::class.java,
        OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), order, false, false, null)).setup().get()

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shown(a: Activity) = texts(a.window.decorView)

    /** Taps OK on the yes/no alert the activity opened and hands its answer back. */
    protected fun confirm(host: Activity) {
        waitFor("the alert") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(host).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val alert = Robolectric.buildActivity(AlertHorizontalButtonsStyle::class.java, asked.intent).setup().get()
        alert.findViewById<View>(R.id.ok_button).findViewById<View>(R.id.main_button).performClick()
        shadowOf(host).receiveResult(asked.intent, shadowOf(alert).resultCode, shadowOf(alert).resultIntent)
    }
}
