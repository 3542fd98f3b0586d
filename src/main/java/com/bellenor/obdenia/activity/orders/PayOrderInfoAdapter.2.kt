package com.bellenor.obdenia.activity.orders

import android.content.Context
import com.bellenor.obdenia.api.ApiGetOrder
import md.svs.app.R

/**
 * Builds one (date label, route) pair per route, in route order. An order with no routes gives an
 * empty list.
 */
fun getPayOrderInfoData(ctx: Context, order: ApiGetOrder.ApiOrder): List<Pair<String, String>> =
    arrayListOf<Pair<String, String>>().also { list ->
        order.routes.forEach {
            // Either flag marks the trip as open-dated, which shows the open-date text instead of
            // a departure time.
            val isOpenDate = it.trip.isOpenDateAccordingDateStr || it.trip.isOpenDate
            // `to` binds looser than `+`, so the pair is (label, "From→To"), with the arrow
            // joining both stop names.
            list += (if (isOpenDate) ctx.getString(R.string.open_date_text) else it.trip.stopFrom.dateTime.toString(
                "EEE dd.MM HH:mm",
            )) to it.trip.stopFrom.namePrimary + "→" + it.trip.stopTo.namePrimary
        }
    }
