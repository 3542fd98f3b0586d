/*
 * Holds helpers that tint an icon. Each function checks that the given view is an ImageView and
 * then replaces its image tint with one colour resource, resolved through the given context.
 * ColorStateList.valueOf gives the same colour in every view state, such as pressed or disabled.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import md.svs.app.R

fun handleIcon(view: View, ctx: Context) {
    // Any view that is not an ImageView is skipped without error, so passing its container changes
    // nothing.
    if (view is ImageView) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx,
                    R.color.icon_black
                )
            )
        )
    }

}

/**
 * Works like handleIcon but uses R.color.gray_text.
 */
fun handleIconLight(view: View, ctx: Context) {
    if (view is ImageView) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx,
                    R.color.gray_text
                )
            )
        )
    }

}

/**
 * Works like handleIcon but uses R.color.white.
 */
fun handleIconWhite(view: View, ctx: Context) {
    if (view is ImageView) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx,
                    R.color.white
                )
            )
        )
    }

}

/**
 * Works like handleIcon but uses R.color.intro_text_color.
 */
fun handleIconBlue(view: View, ctx: Context) {
    if (view is ImageView) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx,
                    R.color.intro_text_color
                )
            )
        )
    }

}
