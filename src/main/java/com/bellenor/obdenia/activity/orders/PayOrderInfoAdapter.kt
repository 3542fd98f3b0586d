package com.bellenor.obdenia.activity.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

/**
 * data can be reassigned, but the adapter is not notified, so a new list shows only after a notify
 * call.
 */
class PayOrderInfoAdapter(
    var data: List<Pair<String, String>>
) : RecyclerView.Adapter<PayOrderInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayOrderInfoHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holderView = inflater.inflate(R.layout.item_order_route, parent, false)
        return PayOrderInfoHolder(holderView)
    }

    override fun onBindViewHolder(holder: PayOrderInfoHolder, position: Int) {
        // The position indexes data directly, with one pair per row.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}
