/*
 * Shows one wagon service as a labelled checkbox, plus an info icon when the service has both a
 * description and an image. Tapping the icon opens a popup with the description and image. setData
 * must be called to fill the view, and checking the box reports the service to the given listener.
 */
package com.bellenor.obdenia.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.api.WagonService
import md.svs.app.R

class WagonServiceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val box: CheckBox
    private val info: View

    init {
        // inflate attaches the layout to this view, so the ids below are looked up under it.
        val v = inflate(context, R.layout.view_wagon_service, this)

        box = v.findViewById(R.id.box) as CheckBox
        info = v.findViewById(R.id.info) as View
    }

    fun setData(service: WagonService, listener: (WagonService) -> Unit) {
        val builder = StringBuilder()
        builder.append(service.name)
        // The description goes into the checkbox label only when there is no image; with an image
        // it is shown in the popup instead. For example, name "Tea", desc "hot" and no image give
        // "Tea: hot".
        if (builder.isNotEmpty() && !TextUtils.isEmpty(service.desc) && TextUtils.isEmpty(service.image)) builder.append(": ")
        if (!TextUtils.isEmpty(service.desc) && TextUtils.isEmpty(service.image)) builder.append(service.desc)

        box.text = builder.toString()
        box.tag = service
        // Unchecking is not reported; only a check calls the listener.
        box.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener(service)
            }
        }

        if (!TextUtils.isEmpty(service.desc) && !TextUtils.isEmpty(service.image)) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.view_wagon_service_popup, this, false) as View

            val tvDesc = popupView.findViewById(R.id.tvDesc) as TextView?
            val ivPic = popupView.findViewById<ImageView>(R.id.ivPic)
            tvDesc?.text = service.desc

            info.setOnClickListener {
                // A new popup window is built on each tap, using the same inflated content view.
                val width = 280.dpToPx()
                val popupWindow = PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                // Show the popup window.
                popupWindow.showAsDropDown(info, -130.dpToPx(), -340.dpToPx(), Gravity.TOP)

                // The image loads after the popup is shown and is cropped to fill the image view.
                Glide.with(context).load(service.image).centerCrop().into(ivPic)

                // Dismiss the popup window on any touch.
                popupView.setOnTouchListener { _, _ ->
                    popupWindow.dismiss()
                    return@setOnTouchListener true
                }
            }

            info.visibility = View.VISIBLE
        } else {
            info.visibility = View.GONE
        }
    }
}
