package com.bellenor.obdenia.activity.search

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import eu.obdenia.app.databinding.ItemBusPhotoBinding

/**
 * Shows one bus photo: Glide loads the URL into the image view with a center crop, so the picture
 * fills the view and the overflow is trimmed.
 */
class PhotoHolder(view: View) : MediaHolder(view) {

    private val binding = ItemBusPhotoBinding.bind(view)

    private val pic = binding.photo

    override fun bind(url: String) {
        Glide.with(pic)
            .load(url)
            .transform(CenterCrop())
            .into(pic)
    }
}
