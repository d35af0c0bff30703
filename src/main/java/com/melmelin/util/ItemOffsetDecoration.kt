package com.melmelin.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given dimensions around every item: one for all four sides, or left, top, right and
 * bottom each.
 */
class ItemOffsetDecoration(
    context: Context,
    @DimenRes left: Int,
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes itemOffset: Int) :
        this(context, itemOffset, itemOffset, itemOffset, itemOffset)

    private val offsets = Rect(
        context.resources.getDimensionPixelSize(left),
        context.resources.getDimensionPixelSize(top),
        context.resources.getDimensionPixelSize(right),
        context.resources.getDimensionPixelSize(bottom)
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offsets)
    }
}
