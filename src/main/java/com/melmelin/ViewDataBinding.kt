/*
 * Lets layouts bind isVisible on any View. False uses GONE, so the hidden view also gives up its
 * layout space.
 */
package com.melmelin

import android.view.View
import androidx.databinding.BindingAdapter

object ViewDataBinding {
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setIsVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
