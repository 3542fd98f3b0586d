/*
 * Feeds a RecyclerView one item per RowEntity, inflating a row layout for each and giving every
 * holder the same seat click callback.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class BusSeatsAdapter(private var data: List<RowEntity>, private val click: (SeatEntity.Seat) -> Unit) : RecyclerView.Adapter<BusSeatsHolder>() {

    fun setData(data: List<RowEntity>) {
        // Replacing the list and calling notifyDataSetChanged rebinds every row, because no diff
        // between the old and new rows is computed.
        this.data = data
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusSeatsHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_seats_row, parent, false)

        return BusSeatsHolder(v, click)
    }


    override fun onBindViewHolder(holder: BusSeatsHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
