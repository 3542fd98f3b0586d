/*
 * Feeds a RecyclerView with baggage rows built from a list of LuggageData. getItemViewType maps
 * each item to a code from 0 to 4, and onCreateViewHolder inflates the matching layout and holder
 * for that code. onBindViewHolder picks the bind call by holder class and casts data[position]
 * back to the subtype that holder expects. The one click callback is handed to the New, Ordinary
 * and Edit holders.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import md.svs.app.R

class LuggageSelectAdapter(
    var data: List<LuggageData>,
    val click: (Int, Int) -> Unit
) : RecyclerView.Adapter<LuggageSelectHolder>() {

    /**
     * Chosen is split on count: Chosen(item, 0) gives 1, the read-only free row, while
     * Chosen(item, 3) gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = data[position]) {
            is LuggageData.New -> 0
            is LuggageData.Chosen -> if (item.count == 0) 1 else 2
            is LuggageData.Select -> 3
            is LuggageData.Order -> 4
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LuggageSelectHolder {
        // Any code outside 0 to 3, including the 4 returned for Order, falls through to the order
        // layout and holder.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_add, parent, false)
                NewLuggageSelectHolder(view, click = click)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_free, parent, false)
                FreeLuggageSelectHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_select, parent, false)
                OrdinaryLuggageSelectHolder(view, click = click)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage, parent, false)
                EditLuggageSelectHolder(view, click = click)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_order, parent, false)
                OrderLuggageSelectHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Dispatch is by holder class, not by view type. Each as? cast passes null to bind when the
     * item at position is not the expected subtype.
     */
    override fun onBindViewHolder(holder: LuggageSelectHolder, position: Int) {
        when (holder) {
            is NewLuggageSelectHolder -> {
                holder.bind()
            }

            is FreeLuggageSelectHolder -> {
                // isLast compares position with data.lastIndex, so only the final row is told it
                // is last.
                holder.bind(
                    item = (data[position] as? LuggageData.Chosen?)?.item,
                    isLast = position == data.lastIndex
                )
            }

            is OrdinaryLuggageSelectHolder -> {
                holder.bind(
                    item = data[position] as? LuggageData.Chosen?,
                    isLast = position == data.lastIndex
                )
            }

            is EditLuggageSelectHolder -> {
                holder.bind(
                    item = data[position] as? LuggageData.Select?,
                    isLast = position == data.lastIndex
                )
            }

            is OrderLuggageSelectHolder -> {
                holder.bind((data[position] as? LuggageData.Order?)?.item)
            }
        }
    }
}
