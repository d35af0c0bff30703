/*
 * Data-binding extension helpers: one toggles GONE/VISIBLE, one fills a flashback card layout, and
 * one slides a button in or out, keeping its current state in the view tag.
 */
package com.melmelin.binding

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.DayTrackable
import com.melmelin.databinding.ViewFlashbackBinding
import com.melmelin.ui.FlashbackListener
import com.melmelin.ui.FlashbackUiModel

@BindingAdapter("visibleGone")
fun View.showHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.bindFlashback(flashback: FlashbackUiModel, listener: FlashbackListener?) {
    val binding: ViewFlashbackBinding? = DataBindingUtil.bind(this)
    binding?.image?.clipToOutlineSupport()
    binding?.root?.visibility = View.VISIBLE
    binding?.flashback = flashback
    binding?.listener = listener
}

fun View.clipToOutlineSupport() {
    clipToOutline = true
}

fun Button.animateInOut(show: Boolean) {
    if (show) {
        // The tag is a two-state flag: show runs only when it is "out" and hide only when it is
        // "in". Repeated calls with the same value do nothing, and a button whose tag is neither
        // string never animates. The analytics event fires only on an actual slide-in.
        if (tag is String && tag == "out") {
            visibility = View.VISIBLE
            tag = "in"
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.flashback_button_animation_up))
            Analytics.trackEvent(DayTrackable.Event.FLASHBACK_REMINDER_SEEN.trackableEvent)
        }
    } else {
        if (tag is String && tag == "in") {
            tag = "out"
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.flashback_button_animation_down))
        }
    }
}
