package com.melmelin.feature.activity.lastmonth

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of innerMarginPx between the cells of a spanCount grid and at its edges, spanCount + 1
 * gaps a row, which is what GridAutoSpanLayoutManager sizes its cells for.
 */
class GridAutoSpanItemDecoration(
    private val context: Context,
    private val innerMarginPx: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = innerMarginPx - column * innerMarginPx / spanCount
        outRect.right = (column + 1) * innerMarginPx / spanCount
        if (position < spanCount) outRect.top = innerMarginPx
        outRect.bottom = innerMarginPx
    }
}
