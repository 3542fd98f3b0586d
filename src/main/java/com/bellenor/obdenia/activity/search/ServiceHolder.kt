/*
 * Turns one service code string into an icon: the code is looked up in a fixed
 * code-to-drawable-name map with a fallback name, and the resulting name is resolved into a
 * drawable for the row's image view.
 */
package com.bellenor.obdenia.activity.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.utils.CommonUtils
import eu.obdenia.app.databinding.ItemBusServiceBinding

class ServiceHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Keys are service codes as received; values are drawable names held as strings, not resource
     * ids, and are passed to CommonUtils.getDrawableByNameOrDefault at bind time.
     */
    private val servicesImagesDictionary = hashMapOf<String, String>().apply {
        put("wifi", "services_wifi_new")
        put("220v", "services_220v_new")
        put("conditioner", "services_aircon")
        put("coffee", "services_coffee")
        put("food", "services_food")
        put("music", "services_music")
        put("sms_ticket", "services_eticket")
        put("wc", "services_wc_new")
        put("animals", "services_animals")
        put("1_baggage_free", "services_free_baggage_new")
        put("tv", "services_tv")
    }

    private val binding = ItemBusServiceBinding.bind(view)
    private val icon = binding.ivService

    fun bind(entity: String) {
        // A code absent from the map, such as "parking", is passed along with
        // "default_empty_drawable" as the fallback name.
        val iconVal = BaseActivityNew.getValueFromDictionaryOrDefault(entity, "default_empty_drawable", servicesImagesDictionary)
        icon.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(itemView.context, iconVal))
    }
}
