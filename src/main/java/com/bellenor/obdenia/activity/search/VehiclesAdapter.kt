/*
 * Shows a fixed list of VehicleEntity rows, each inflated from item_vehicle and filled by
 * VehicleHolder.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class VehiclesAdapter(private val data: List<VehicleEntity>) : RecyclerView.Adapter<VehicleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle, parent, false)
        return VehicleHolder(v)
    }

    override fun onBindViewHolder(holder: VehicleHolder, position: Int) {
        // With 3 items, only position 2 gets isLast = true; an empty list binds no rows.
        holder.bind(data[position], isLast = position == data.lastIndex)
    }

    override fun getItemCount(): Int = data.size
}
