/*
 * Lists the route lines of one order. getPayOrderInfoData turns each route into a pair of a date
 * label and a from→to text, and the adapter binds one pair per row.
 */
package com.bellenor.obdenia.activity.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetOrder
import md.svs.app.R

class PayOrderInfoAdapter(
    var data: List<Pair<String, String>>
) : RecyclerView.Adapter<PayOrderInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayOrderInfoHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holderView = inflater.inflate(R.layout.item_order_route, parent, false)
        return PayOrderInfoHolder(holderView)
    }

    override fun onBindViewHolder(holder: PayOrderInfoHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}

fun getPayOrderInfoData(ctx: Context, order: ApiGetOrder.ApiOrder): List<Pair<String, String>> =
    arrayListOf<Pair<String, String>>().also { list ->
        order.routes.forEach {
            val isOpenDate = it.trip.isOpenDateAccordingDateStr || it.trip.isOpenDate
            // The infix to binds more loosely than +, so the pair's second part is the whole
            // from→to string. An open-date trip shows the open-date label instead of its formatted
            // departure time.
            list += (if (isOpenDate) ctx.getString(R.string.open_date_text) else it.trip.stopFrom.dateTime.toString(
                "EEE dd.MM HH:mm",
            )) to it.trip.stopFrom.namePrimary + "→" + it.trip.stopTo.namePrimary
        }
    }
