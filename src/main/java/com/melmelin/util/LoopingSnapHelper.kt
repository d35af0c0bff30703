/*
 * A linear snap helper that never picks a fling target, so a fling scrolls freely and snapping
 * happens only after scrolling settles.
 */
package com.melmelin.util

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class LoopingSnapHelper : LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        return RecyclerView.NO_POSITION
    }
}
