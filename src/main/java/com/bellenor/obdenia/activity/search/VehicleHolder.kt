/*
 * Fills one vehicle row from a VehicleEntity: title, carrier, transport-type icon, rating, and
 * nested photo and service lists that are hidden when empty. VehiclesAdapter supplies the isLast
 * flag, which hides the divider under the final row. Holders are reused, so each bind sets every
 * view again.
 */
package com.bellenor.obdenia.activity.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.utils.handleIcon
import eu.obdenia.app.databinding.ItemVehicleBinding
import md.svs.app.R

class VehicleHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemVehicleBinding.bind(view)

    private val title = binding.tvTitle
    private val carrier = binding.tvCarrier
    private val type = binding.ivType
    private val photos = binding.rvPhotos
    private val services = binding.rvServices
    private val ratingBar = binding.ratingBar
    private val divider = binding.vDivider

    fun bind(entity: VehicleEntity, isLast: Boolean) {
        divider.visibility = if(isLast) View.GONE else View.VISIBLE

        // A title "A - B" shows as "A → B"; a null title leaves the text empty.
        title.text = entity.title?.replace(" - ", " → ")
        carrier.text = entity.carrier
        // BUS, BUS_TRAIN and ALL share the bus icon; any other value leaves the image the reused
        // view last showed.
        when (entity.type) {
            ApiEnums.ApiTrans.BUS -> type.setImageResource(R.drawable.search_result_item_bus)
            ApiEnums.ApiTrans.BUS_TRAIN -> type.setImageResource(R.drawable.search_result_item_bus)
            ApiEnums.ApiTrans.TRAIN -> type.setImageResource(R.drawable.search_result_item_train)
            ApiEnums.ApiTrans.AIR -> type.setImageResource(R.drawable.search_result_item_plane)
            ApiEnums.ApiTrans.ALL ->type.setImageResource(R.drawable.search_result_item_bus)
            else -> {}
        }
        handleIcon(type, itemView.context)
        // A null or non-numeric rating such as "n/a" gives 0 stars, while "4.5" gives 4.5.
        val rating = entity.rating?.toFloatOrNull()
        if(rating == null) {
            ratingBar.rating = 0f
        } else {
            ratingBar.rating = rating
        }
        val photoList = entity.photos
        if (photoList.isNullOrEmpty()) {
            photos.visibility = View.GONE
        } else {
            photos.visibility = View.VISIBLE
            // A new adapter is created on each bind, so a reused row shows only this entity's
            // photos.
            photos.adapter = PhotosAdapter(photoList)
        }

        val serviceList = entity.services
        if (serviceList.isNullOrEmpty()) {
            services.visibility = View.GONE
        } else {
            services.visibility = View.VISIBLE
            services.adapter = ServicesAdapter(serviceList)
        }
    }
}
