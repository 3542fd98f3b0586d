/*
 * Shows one row per service key in the list, inflating item_bus_service for each holder and
 * leaving how a key is drawn to ServiceHolder.bind; the row count is the list's size, so an empty
 * list shows nothing.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

/** The service icons of one vehicle (keys such as "wifi", "wc"). */
class ServicesAdapter(private val data: List<String>) : RecyclerView.Adapter<ServiceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_service, parent, false)
        return ServiceHolder(v)
    }

    override fun onBindViewHolder(holder: ServiceHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
