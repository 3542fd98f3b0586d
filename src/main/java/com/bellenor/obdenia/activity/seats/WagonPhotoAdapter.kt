/*
 * Shows one photo per URL in the list: each bind sizes the image view to the adapter's width and
 * two thirds of it in height, then Glide loads the URL center-cropped into that box.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import eu.obdenia.app.databinding.InfoPhotoWagonLayoutBinding
import md.svs.app.R

/**
 * The wagon's photos, each as wide as the given width (px), loaded from their URLs.
 */
class WagonPhotoAdapter(private val data: List<String>, private val width: Int) : RecyclerView.Adapter<WagonPhotoAdapter.PhotoHolder>() {

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo = InfoPhotoWagonLayoutBinding.bind(view).ivPhoto
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.info_photo_wagon_layout, parent, false)
        return PhotoHolder(v)
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        // Assigning layoutParams back makes the view lay out at the new size; the height keeps a
        // 3:2 shape, e.g. width 900 gives 900 * 2 / 3 = 600 px, and integer division drops
        // remainders (1000 gives 666).
        holder.photo.layoutParams = holder.photo.layoutParams.apply {
            width = this@WagonPhotoAdapter.width
            height = this@WagonPhotoAdapter.width * 2 / 3
        }
        Glide.with(holder.photo).load(data[position]).transform(CenterCrop()).into(holder.photo)
    }

    override fun getItemCount(): Int = data.size
}
