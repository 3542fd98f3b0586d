/*
 * Shows one button per RowCountEntity in a RecyclerView, and each holder passes the chosen count
 * as an Int to the shared click callback.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class BusSeatsCountAdapter(private var data: List<RowCountEntity>, private val click: (Int) -> Unit) : RecyclerView.Adapter<BusSeatsCountHolder>() {

    fun setData(data: List<RowCountEntity>) {
        // Replacing the list and rebinding every button is how a new selected value reaches each
        // button's checked state.
        this.data = data
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusSeatsCountHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.seat_activity_count_only_button, parent, false)

        return BusSeatsCountHolder(v, click)
    }


    override fun onBindViewHolder(holder: BusSeatsCountHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
