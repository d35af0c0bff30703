/*
 * Holds the frame, text, image and overlay views of one day cell, plus its position, month and
 * current-month flag. @JvmField exposes each of these as a plain public field without getters or
 * setters.
 */
package com.melmelin.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class DayHolder {
    @JvmField
    var frameLayout: FrameLayout? = null
    @JvmField
    var textView: TextView? = null
    @JvmField
    var imageView: ImageView? = null
    @JvmField
    var overlay: View? = null

    @JvmField
    var mPosition: Int = 0
    @JvmField
    var mCurMonth: Boolean = false
    @JvmField
    var mMonth: Int = 0

}
