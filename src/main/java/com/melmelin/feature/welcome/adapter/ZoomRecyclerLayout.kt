/*
 * Works like LinearLayoutManager, but after each scroll along its own orientation it shrinks every
 * attached child by the distance from the child's centre to the viewport centre. A child at the
 * centre keeps full size. Scale falls linearly to 0.85 at 90% of half the viewport and stays there
 * beyond that. Scales are set only inside the two scroll callbacks, after super has moved the
 * children, so the bounds read are the positions after the scroll.
 */
package com.melmelin.feature.welcome.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ZoomRecyclerLayout : LinearLayoutManager {

    /**
     * This is the largest fraction taken off a child's size, so the minimum scale is 1 - 0.15 =
     * 0.85.
     */
    private val shrinkAmount = 0.15f
    /**
     * This is the fraction of half the viewport over which the shrink ramps up.
     */
    private val shrinkDistance = 0.9f

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == VERTICAL) {
            // Scrolling first means the decorated bounds read below reflect the new child
            // positions.
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val midpoint: Float = height / 2f
            val d0: Float = 0f
            val d1: Float = shrinkDistance * midpoint
            val s0: Float = 1f
            val s1: Float = 1f - shrinkAmount

            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                child!!.let {
                    val childMidpoint: Float =
                        (getDecoratedBottom(it) + getDecoratedTop(it)) / 2f
                    val d: Float = d1.coerceAtMost(abs(midpoint - childMidpoint))
                    // Example: a height of 1000 gives a midpoint of 500 and a d1 of 450; a child
                    // centred at 275 has d 225 and scale 1 - 0.15 × 225/450 = 0.925.
                    val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    it.scaleX = scale
                    it.scaleY = scale
                }
            }
            return scrolled
        }
        // A scroll across the other axis consumes nothing and leaves scales unchanged.
        return 0
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // This uses the same interpolation as the vertical case, with width and horizontal
        // centres.
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint: Float = width / 2f
            val d0: Float = 0f
            val d1: Float = shrinkDistance * midpoint
            val s0: Float = 1f
            val s1: Float = 1f - shrinkAmount

            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                child!!.let {
                    val childMidpoint: Float =
                        (getDecoratedRight(it) + getDecoratedLeft(it)) / 2f
                    val d: Float = d1.coerceAtMost(abs(midpoint - childMidpoint))
                    val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    it.scaleX = scale
                    it.scaleY = scale
                }
            }
            return scrolled
        }
        return 0
    }
}
