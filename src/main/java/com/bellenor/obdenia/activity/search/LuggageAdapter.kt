/*
 * Shows a fixed list of luggage text pairs. Each row inflates item_luggage without attaching it to
 * the parent, and LuggageHolder fills it from the pair at that position.
 */
package com.bellenor.obdenia.activity.search

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class LuggageAdapter(private val data: List<Pair<String, String>>) : RecyclerView.Adapter<LuggageHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuggageHolder {
        return LuggageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_luggage, parent, false))
    }

    override fun onBindViewHolder(holder: LuggageHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
