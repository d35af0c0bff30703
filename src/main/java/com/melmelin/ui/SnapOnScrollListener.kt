/*
 * Watches a RecyclerView paged by a PagerSnapHelper and forwards each raw scroll state to one
 * callback, and the adapter position of the snapped item to another. Every scroll step looks up
 * the snap view, but the position callback fires only when that position differs from the last one
 * reported, which is kept in snapPosition.
 */
package com.melmelin.ui

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapOnScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val onSnapScrollState: (Int) -> Unit,
    private val onSnapPositionChangeListener: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * This starts as NO_POSITION (-1), so the first snap view that is found is always reported,
     * even when it sits at position 0.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onSnapScrollState(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        dispatchSnapPositionChange(recyclerView)
    }

    private fun dispatchSnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // When there is no layout manager or no view to snap to, such as an empty list, this
        // returns without reporting and snapPosition keeps its old value.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        // For example, scrolling from item 2 to item 3 runs onScrolled many times, but position 3
        // is reported only once, the first time item 3 becomes the snap view.
        val isSnapPositionChange = snapPosition != position
        if (isSnapPositionChange) {
            onSnapPositionChangeListener(position)
            snapPosition = position
        }
    }
}
