/*
 * Feeds a list of route stops to StationHolder rows. Each row is inflated from station_list_item
 * and gets the same click callback.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetRoutes
import md.svs.app.R

class StationsAdapter(
    private val data: List<ApiGetRoutes.StationItem>,
    private val click: (Int, ApiGetRoutes.StationItem) -> Unit
) : RecyclerView.Adapter<StationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationHolder {
        return StationHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.station_list_item, parent, false),
            click
        )
    }

    override fun onBindViewHolder(holder: StationHolder, position: Int) {
        // Each item goes through SelectStationsActivity.castItem first, and a row whose cast gives
        // null is not bound.
        SelectStationsActivity.castItem(data[position])?.let { holder.bind(it, position) }
    }

    /**
     * The count includes every item, even those that castItem turns into null.
     */
    override fun getItemCount(): Int = data.size
}
