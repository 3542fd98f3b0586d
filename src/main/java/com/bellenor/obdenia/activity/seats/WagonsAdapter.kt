/*
 * Shows one wagon_type_layout card per entry of the list; each holder gets both callbacks when it
 * is created and its entry when bound, so taps go back through clickInfo with the entry or through
 * clickNext, which takes a TrainSeatsResponse.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.WagonResultEntity
import md.svs.app.R

/**
 * One card per wagon type: info opens its description, buy goes on to its seats.
 */
class WagonsAdapter(
    private val data: List<WagonResultEntity>,
    private val clickInfo: (WagonResultEntity) -> Unit,
    private val clickNext: (TrainSeatsResponse) -> Unit
) : RecyclerView.Adapter<WagonHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.wagon_type_layout, parent, false)
        return WagonHolder(v, clickInfo, clickNext)
    }

    override fun onBindViewHolder(holder: WagonHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
