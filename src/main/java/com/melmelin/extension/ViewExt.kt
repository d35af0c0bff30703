/*
 * Helpers for View and MenuItem: fading out, reading a view's on-screen position and bounds,
 * toggling visibility, debounced clicks and converting dp to pixels. Each debounced listener keeps
 * its own last-click time, so every call starts a fresh timer.
 */
package com.melmelin.extension

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.MenuItem
import android.view.View

/**
 * Animates alpha to 0 after the delay. Visibility is not changed, so the faded view still takes up
 * layout space.
 */
fun View.disappear(timeInMillis: Long) {
    ObjectAnimator.ofFloat(this, "alpha", 0f)
        .apply {
            startDelay = timeInMillis
            start()
        }
}

val View.screenLocation: IntArray
    get() = intArrayOf(0, 0).apply {
        getLocationOnScreen(this)
    }

/**
 * Uses screen coordinates. A view at (10, 20) sized 100×50 gives the rect (10, 20, 110, 70).
 */
val View.boundingBox: Rect
    get() = screenLocation.let {
        val (x, y) = it
        Rect(x, y, x + this.width, y + this.height)
    }

fun View.goneIfNot(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.invisibleIfNot(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Clicks inside the window are dropped. The timestamp updates only after the action
            // runs, so repeated fast taps don't extend the window.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun MenuItem.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
        private var lastClickTime: Long = 0

        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Returning false for a dropped click reports the item click as not handled.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return false
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }
    })
}

fun Context.getPxFromDp(dp: Int): Int {
    // applyDimension multiplies by the display density, and toInt truncates. For example, 10 dp at
    // density 2.625 is 26.25, which becomes 26 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
