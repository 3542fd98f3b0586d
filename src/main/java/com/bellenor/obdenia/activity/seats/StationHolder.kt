/*
 * Shows one route stop as a single text line and reports taps to the click callback with the row
 * position and the item.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetRoutes
import md.svs.app.R

class StationHolder(
    v: View,
    private val click: (Int, ApiGetRoutes.StationItem) -> Unit
) : RecyclerView.ViewHolder(v) {

    val textView: TextView = v.findViewById(R.id.text)
    private val clickView: View = v.findViewById(R.id.click)

    fun bind(model: ApiGetRoutes.StationItem, position: Int) {
        // The result has the form "time | point - station". A null time prints as the text null.
        val text = String.format("%s | %s - %s", model.time?.toString("HH:mm"), model.pointName, model.stationName)
        textView.text = text
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position and model.
        clickView.setOnClickListener {
            click.invoke(position, model)
        }
    }
}
