package com.bellenor.obdenia.activity.orders

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.BookingTestBase
import com.bellenor.obdenia.activity.Main.MainActivity
import com.bellenor.obdenia.activity.introduction.IntroEduActivity
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.calendarnew.ArrayAdapterForCalendar
import com.bellenor.obdenia.activity.calendarnew.CalendarMonthView
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import com.bellenor.obdenia.utils.CommonUtils
import md.svs.app.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the order tests share: the detail screen as my orders opens it, its trips unfolded, the texts on screen,
 * screens started for a result and their answers handed back, a day tapped on the app's calendar.
 */
abstract class OrdersTestBase : BookingTestBase() {

    /** The home screen, reached from the launcher as a first start reaches it (the intro skipped). */
    protected fun home(): SearchActivityMainScreen {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val (intro, asked) = startedForResult(splash, IntroEduActivity::class.java)
        tap(intro, R.id.skip_intro_text)
        answer(splash, asked, intro)
        return nextStarted(SearchActivityMainScreen::class.java)
    }

    protected fun openDetail(order: OrderInfo): OrderDetailActivityNew = Robolectric.buildActivity(OrderDetailActivityNew::class.java,
        OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), order, false, false, null)).setup().get()

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shown(a: Activity) = texts(a.window.decorView)

    private fun all(v: View, id: Int) = views(v).filter { it.id == id }

    /** The detail's texts once its order is shown, each trip unfolded by its "order details" line as the user does. */
    protected fun unfolded(detail: OrderDetailActivityNew): List<String> {
        val trips = detail.findViewById<ViewGroup>(R.id.trips_layout)
        for (i in 0 until trips.childCount) {
            val trip = trips.getChildAt(i)
            if (!trip.findViewById<View>(R.id.passengers_layout).isShown)
                all(trip, R.id.line_text).filter { it.isShown }.forEach { it.performClick() }
        }
        return shown(detail)
    }

    /**
     * Waits until [host] starts [cls] for a result and starts it; hands back the screen and the intent asked with.
     * System requests without a component (the calendar permission asked once a run) are passed over.
     */
    protected fun <T : Activity> startedForResult(host: Activity, cls: Class<T>): Pair<T, Intent> {
        var asked: Intent? = null
        waitFor("start of ${cls.simpleName}") {
            while (asked?.component == null) asked = shadowOf(host).nextStartedActivityForResult?.intent ?: return@waitFor false
            true
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity?.filterEquals(asked) == false) continue
        assertEquals(cls.name, asked!!.component!!.className)
        return Robolectric.buildActivity(cls, asked).setup().get() to asked!!
    }

    /** Hands the answer of [child], started by [host] with [asked], back to [host]. */
    protected fun answer(host: Activity, asked: Intent, child: Activity) {
        shadowOf(host).receiveResult(asked, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps OK on the yes/no alert the activity opened and hands its answer back. */
    protected fun confirm(host: Activity) {
        val (alert, asked) = startedForResult(host, AlertHorizontalButtonsStyle::class.java)
        alert.findViewById<View>(R.id.ok_button).findViewById<View>(R.id.main_button).performClick()
        answer(host, asked, alert)
    }

    /** Taps [day] on the app's month calendar (the calendar screen or the change-date calendar) shown in [screen]. */
    protected fun tapDay(screen: Activity, day: LocalDate) {
        val month = CommonUtils.capitalizeFirstLetter(CalendarMonthView.getMonthNameShort(day.monthOfYear)) + " " + day.year
        val center = screen.getColor(CalendarMonthView.COLOR_FOR_CENTER_MONTH)
        var scrolled = false
        waitFor("$day on the calendar") {
            val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ArrayAdapterForCalendar }
                ?: return@waitFor false
            if (!scrolled) list.scrollToPosition((list.adapter as ArrayAdapterForCalendar).getPositionOfItemWithDate(day.toDateTimeAtStartOfDay()))
            scrolled = true
            val grid = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { m -> all(m, R.id.month_text).any { (it as TextView).text.toString() == month } } ?: return@waitFor false
            val cell = views(grid).filterIsInstance<TextView>()
                .firstOrNull { it.tag is Int && it.text.toString() == day.dayOfMonth.toString() && it.currentTextColor == center }
            cell?.performClick()
            cell != null
        }
    }
}
