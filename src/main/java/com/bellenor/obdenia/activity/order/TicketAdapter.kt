/*
 * Shows a fixed list of TicketData in a RecyclerView. Each row uses the item_ticket layout and a
 * TicketHolder that shares one click callback.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class TicketAdapter(private var data: List<TicketData>, private val click: (String?, String?, String?) -> Unit) : RecyclerView.Adapter<TicketHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        return TicketHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false),
            click,
        )
    }

    /**
     * Each position indexes the data list directly, so the item count must equal data.size.
     */
    override fun onBindViewHolder(holder: TicketHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount() = data.size
}
