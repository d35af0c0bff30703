/*
 * Adapts Picasso's Target callbacks to one lambda. The lambda gets the bitmap on success and null
 * on failure, and is not called while the placeholder is prepared.
 */
package com.melmelin.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

inline fun imageTarget(crossinline result: (Bitmap?) -> Unit): Target {
    return object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            result(bitmap)
        }
        override fun onBitmapFailed(errorDrawable: Drawable?) {
            result(null)
        }
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
}
