/*
 * Shows media URL strings in a RecyclerView, picking a video or photo row per item:
 * getItemViewType sorts each string, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder passes the raw string to the holder's bind.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import md.svs.app.R

class PhotosAdapter(private val data: List<String>) : RecyclerView.Adapter<MediaHolder>() {

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // The suffix check is case-sensitive: "a/b.mp4" gives 0 (video row), while "a/b.MP4" gives
        // 1 (photo row).
        return if (item.endsWith("mp4")) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bus_photo, parent, false)
                PhotoHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bus_video, parent, false)
                VideoHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
