/*
 * Kotlin helpers for colours, padding and margins; getColor needs no Context because it uses the
 * application context that Utils.getApp returns.
 */
package com.teltavik.manga.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * The shared helpers of CommExt (class CommExtKt for Java callers): colours from resources, and
 * the padding and margins of a view, all in pixels.
 */
fun getColor(colorRes: Int): Int {
    // Resolved against the application context, so an activity's theme plays no part.
    return ContextCompat.getColor(Utils.getApp(), colorRes)
}

/**
 * Sets the padding of this view: left, top, right, bottom.
 */
fun View.setSpacing(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}

/**
 * Sets the margins of a view whose layout params carry margins; other views are left as they are.
 */
fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        // Assigning the params back makes the view request a new layout, which changing them in
        // place does not do.
        view.layoutParams = params
    }
}
