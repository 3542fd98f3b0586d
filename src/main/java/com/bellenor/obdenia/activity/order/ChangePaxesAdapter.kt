/*
 * Feeds passenger rows to a RecyclerView. It creates a ChangePaxHolder for each inflated row and
 * gives every holder the same click callback. renew replaces the backing list in place.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetOrder
import md.svs.app.R

class ChangePaxesAdapter(private var data: List<ApiGetOrder.ApiOrderPassenger>, private val click: (ApiGetOrder.ApiOrderPassenger)->Unit) : RecyclerView.Adapter<ChangePaxHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangePaxHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pax_list_view_item_white_rounded_separated, parent, false)
        return ChangePaxHolder(view, click)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ChangePaxHolder, position: Int) {
        holder.bind(data[position])
    }

    fun renew(data: List<ApiGetOrder.ApiOrderPassenger>) {
        this.data = data
        // The change notice covers positions from 0 up to the new list's size, and no insert or
        // remove notices are sent.
        this.notifyItemRangeChanged(0, data.size)
    }
}
