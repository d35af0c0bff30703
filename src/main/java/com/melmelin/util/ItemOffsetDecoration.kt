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

    private var exceptedPositions: List<Int> = emptyList()
    private var exceptedOrientations: List<Int> = emptyList()

    /**
     * Items at these adapter positions get no offset on the sides named by [setExceptedOrientations].
     */
    fun setExceptedPositions(positions: List<Int>) {
        exceptedPositions = positions
    }

    /**
     * The sides left without offset for the excepted positions: 0 left, 1 top, 2 right, 3 bottom.
     */
    fun setExceptedOrientations(orientations: List<Int>) {
        exceptedOrientations = orientations
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offsets)
        if (parent.getChildAdapterPosition(view) in exceptedPositions) {
            if (0 in exceptedOrientations) outRect.left = 0
            if (1 in exceptedOrientations) outRect.top = 0
            if (2 in exceptedOrientations) outRect.right = 0
            if (3 in exceptedOrientations) outRect.bottom = 0
        }
    }
}
