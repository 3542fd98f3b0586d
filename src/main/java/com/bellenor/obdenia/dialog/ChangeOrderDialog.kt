/*
 * Shows a full-screen, cancelable dialog that offers up to three kinds of change to an existing
 * order: date or route, seat, and passengers. getInstance packs the route, search item, seat flag,
 * change list and order string into the fragment arguments. onViewCreated reads them back and
 * shows only the buttons whose kind appears in the changes. Each button passes the same data and a
 * mode index to the host BaseKtActivity's startChange, then dismisses.
 */
package com.bellenor.obdenia.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.bellenor.obdenia.activity.base.BaseKtActivity
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder
import md.svs.app.R

class ChangeOrderDialog : AppCompatDialogFragment() {

    /**
     * Argument keys; getInstance writes and onViewCreated reads under these same names.
     */
    companion object {
        private const val ROUTE = "route.extra"
        private const val ITEM = "item.extra"
        private const val SEAT = "seat.extra"
        private const val CHANGES = "changes.extra"
        private const val ORDER = "order.extra"

        fun getInstance(
            route: ApiGetOrder.ApiOrderRoute,
            item: SearchResultsItemClass,
            hasSeat: Boolean,
            changes: List<Pair<String, String>>,
            order: String
        ) = ChangeOrderDialog().apply {
            // The pair list is wrapped in ChangesWrapper so it fits in the Bundle; onViewCreated
            // reads it back as that type under CHANGES.
            arguments = bundleOf(
                ROUTE to route,
                ITEM to item,
                SEAT to hasSeat,
                CHANGES to ChangesWrapper(changes),
                ORDER to order
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_change_order, container, false)

        // Removes the title, makes the window background and status bar transparent, and keeps the
        // layout stable under system bars.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(inflater.context, android.R.color.transparent)
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        // Back press or an outside touch dismisses the dialog.
        isCancelable = true

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Set after super.onStart so the size applies to the shown dialog window, filling the
        // screen both ways.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btClose: View? = view.findViewById(R.id.info_alert_up_close_button)
        val btDate: View? = view.findViewById(R.id.info_alert_time)
        val btSeat: View? = view.findViewById(R.id.info_alert_seat)
        val btPax : View? = view.findViewById(R.id.info_alert_pax)

        // On API 33 and later the typed getters are used; below that, the untyped getters are
        // used, with a safe cast for the serializable values.
        val route = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ROUTE, ApiGetOrder.ApiOrderRoute::class.java)
        } else {
            arguments?.getParcelable<ApiGetOrder.ApiOrderRoute>(ROUTE)
        }
        val item = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(ITEM, SearchResultsItemClass::class.java)
        } else {
            arguments?.getSerializable(ITEM) as? SearchResultsItemClass
        }
        val changes = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(CHANGES, ChangesWrapper::class.java)
        } else {
            arguments?.getSerializable(CHANGES) as? ChangesWrapper
        }

        Log.e("okh", changes.toString())

        // Seat change is offered only when the order has seats and a seat change is allowed
        btSeat?.isVisible = (arguments?.getBoolean(SEAT, false) == true) &&
                (changes?.data?.any { it.second.contains("seat") } ?: false)
        // Matching is a substring test on each pair's second value, so "passenger_name" also shows
        // this button; a null change list hides all three buttons.
        btPax?.isVisible = (changes?.data?.any { it.second.contains("passenger") } ?: false)
        // Either kind shows the date button: a list whose only pair has second value
        // "route_change" shows date but neither seat nor passengers.
        btDate?.isVisible =
            (changes?.data?.any { it.second.contains("date") } ?: false) ||
                    (changes?.data?.any { it.second.contains("route") } ?: false)

        btClose?.setOnClickListener { dismiss() }
        // Mode 0 is date/route, 1 seat, 2 passengers; if the host is not a BaseKtActivity no
        // change starts, but the dialog still dismisses.
        btDate?.setOnClickListener {
            (activity as? BaseKtActivity)?.startChange(route, item, 0, changes, arguments?.getString(ORDER))
            dismiss()
        }
        btSeat?.setOnClickListener {
            (activity as? BaseKtActivity)?.startChange(route, item, 1, changes, arguments?.getString(ORDER))
            dismiss()
        }
        btPax?.setOnClickListener {
            (activity as? BaseKtActivity)?.startChange(route, item, 2, changes, arguments?.getString(ORDER))
            dismiss()
        }
    }


    /**
     * Any exception from super.show is caught and dropped, so the caller sees no error and the
     * dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignored: Exception) {

        }
    }
}
