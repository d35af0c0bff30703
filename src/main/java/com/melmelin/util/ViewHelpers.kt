package com.melmelin.util

import android.view.View
import android.view.ViewGroup

/**
 * Detaches the view from its parent, if it has one, so it can be added elsewhere.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

@JvmName("removeViewFromParent")
fun removeFromParent(view: View) = view.removeFromParent()
