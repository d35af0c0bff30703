/*
 * Creates a circular progress spinner in the app's primary color, already started and sized by
 * fixed stroke and radius values.
 */
package com.melmelin.extensions

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.melmelin.R

fun Context.getProgressDrawable(): CircularProgressDrawable {
    return CircularProgressDrawable(this).apply {
        setColorSchemeColors(resources.getColor(R.color.melmelin_primary_color))
        strokeWidth = 15f
        centerRadius = 45f
        start()
    }
}
