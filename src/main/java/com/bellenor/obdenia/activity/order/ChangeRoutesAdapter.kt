/*
 * Presents a fixed list of route items. It inflates one row per item and binds it through
 * ChangeRouteHolder, passing the same click callback to each holder.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.RouteItem
import md.svs.app.R

/**
 * The list is set once in the constructor, and this class has no method to replace it.
 */
class ChangeRoutesAdapter(private val data: List<RouteItem>, private val click: (RouteItem)->Unit) : RecyclerView.Adapter<ChangeRouteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeRouteHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_route, parent, false)
        return ChangeRouteHolder(view, click)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ChangeRouteHolder, position: Int) {
        holder.bind(data[position])
    }
}
