/*
 * Shows four ratings (carrier, transport, stuff, price) in a fixed-size popup below a tapped view,
 * each as a one-decimal number and a RatingBar. It also holds dp-to-pixel and screen-width
 * helpers. CommentsActivity passes showCommentsPopup to its adapter as the row click callback.
 */
package com.bellenor.obdenia.activity.comments

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView
import com.bellenor.obdenia.api.RatingValues
import md.svs.app.R

fun showCommentsPopup(anchor: View, ratings: RatingValues?) {
    // A row without ratings opens nothing.
    if (ratings == null) return

    val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val popupView: View = inflater.inflate(R.layout.popup_rating, null)

    // create the popup window
    val width = 250.dpToPx()
    // Both sizes go through dpToPx, so at density 3.0 the popup measures 750 by 810 pixels.
    val height = 270.dpToPx()
    // lets taps outside the popup also dismiss it
    val focusable = true
    val popupWindow = PopupWindow(popupView, width, height, focusable)

    // show the popup window
    popupWindow.showAsDropDown(anchor, -150.dpToPx(), 0)

    popupView.findViewById<TextView>(R.id.tvRating).apply {
        // A null value shows as "0.0" with an empty bar. The format uses the default locale, so
        // the decimal separator can be a comma.
        text = "%.1f".format(ratings.carrier?.toFloat() ?: 0f)
    }.also { tvRating ->
        popupView.findViewById<RatingBar>(R.id.vRating).apply {
            rating = ratings.carrier?.toFloat() ?: 0f
        }
    }
    popupView.findViewById<TextView>(R.id.tvRatingVehicle).apply {
        text = "%.1f".format(ratings.transport?.toFloat() ?: 0f)
    }.also { tvRatingVehicle ->
        popupView.findViewById<RatingBar>(R.id.vRatingVehicle).apply {
            rating = ratings.transport?.toFloat() ?: 0f
        }
    }
    popupView.findViewById<TextView>(R.id.tvRatingStuff).apply {
        text = "%.1f".format(ratings.stuff?.toFloat() ?: 0f)
    }.also { tvRatingStuff ->
        popupView.findViewById<RatingBar>(R.id.vRatingStuff).apply {
            rating = ratings.stuff?.toFloat() ?: 0f
        }
    }
    popupView.findViewById<TextView>(R.id.tvRatingPrice).apply {
        text = "%.1f".format(ratings.price?.toFloat() ?: 0f)
    }.also { tvRatingPrice ->
        popupView.findViewById<RatingBar>(R.id.vRatingPrice).apply {
            rating = ratings.price?.toFloat() ?: 0f
        }
    }

    popupView.findViewById<View>(R.id.ivClose).setOnClickListener {
        popupWindow.dismiss()
    }
}


/**
 * This uses the system display density, not a context's, and toInt truncates toward zero: 250 dp
 * at density 2.75 gives 687.5, which becomes 687.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context?.getScreenWidth(paddingDp: Int = 0): Int {
    if (this == null) return 0
    // A null context or one that is not an Activity yields 0. For example, with widthPixels 1080,
    // density 3.0 and paddingDp 16, the result is 1080 - 48 = 1032.
    if (this !is Activity) return 0
    val outMetrics = DisplayMetrics()
    getMetrics(outMetrics)
    return outMetrics.widthPixels - paddingDp.dpToPx()
}

private fun Activity.getMetrics(outMetrics: DisplayMetrics) {
    // On API 30 and up, a null display leaves outMetrics at its zero defaults.
    if (Build.VERSION.SDK_INT >= 30) {
        display?.getRealMetrics(outMetrics)
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(outMetrics)
    }
}
