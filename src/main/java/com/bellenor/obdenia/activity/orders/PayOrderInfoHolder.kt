/*
 * Binds one order route row: the pair's first value fills the date text and the second fills the
 * direction text of the inflated item layout.
 */
package com.bellenor.obdenia.activity.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.databinding.ItemOrderRouteBinding

class PayOrderInfoHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val bind = ItemOrderRouteBinding.bind(view)

    private val date = bind.itemOrderRouteInfoDate

    private val direction = bind.itemOrderRouteInfoDirection

    fun bind(data: Pair<String, String>) {
        date.text = data.first
        direction.text = data.second
    }
}
