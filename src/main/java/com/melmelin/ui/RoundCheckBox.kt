/*
 * Shows a round image in place of a real checkbox: every constructor starts it with the unchecked
 * drawable, and assigning isChecked swaps between the checked and unchecked drawables.
 */
package com.melmelin.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melmelin.R

class RoundCheckBox: AppCompatImageView {
    /**
     * The default of false matches the unchecked image that each constructor sets, and this setter
     * is the only place that changes the image.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            if (value)
                setImageResource(R.drawable.ic_round_checked)
            else
                setImageResource(R.drawable.ic_round_unchecked)
        }
    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.ic_round_unchecked)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.ic_round_unchecked)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setImageResource(R.drawable.ic_round_unchecked)
    }
}
