/*
 * Video row for PhotosAdapter: bind attaches playback controls and loads the URL string into the
 * layout's video view.
 */
package com.bellenor.obdenia.activity.search

import android.net.Uri
import android.view.View
import android.widget.MediaController
import eu.obdenia.app.databinding.ItemBusVideoBinding

class VideoHolder(view: View) : MediaHolder(view) {

    private val binding = ItemBusVideoBinding.bind(view)
    private val pic = binding.video

    override fun bind(url: String) {
        pic.setMediaController(MediaController(itemView.context))
        pic.setVideoURI(Uri.parse(url))
        pic.setOnPreparedListener { }
    }
}
