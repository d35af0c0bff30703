/*
 * Works like the plain round checkbox but uses an inverse drawable pair: a bordered image when
 * unchecked and a borderless one when checked. Every constructor starts it unchecked.
 */
package com.melmelin.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melmelin.R

class RoundCheckBoxInverse: AppCompatImageView {
    /**
     * The default of false matches the bordered unchecked drawable that each constructor sets, and
     * assigning a value here is what swaps the image.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            if (value)
                setImageResource(R.drawable.ic_round_checked_no_border)
            else
                setImageResource(R.drawable.ic_round_unchecked_border)
        }
    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.ic_round_unchecked_border)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.ic_round_unchecked_border)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setImageResource(R.drawable.ic_round_unchecked_border)
    }
}
