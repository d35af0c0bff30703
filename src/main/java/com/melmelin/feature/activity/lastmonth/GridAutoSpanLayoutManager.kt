/*
 * Lays out a vertical grid whose children are all square, sized from the screen width, the span
 * count and an inner margin given in dp. remeasure must run before layout: it converts the margin
 * to pixels with the window density, derives the item width, and hands a matching
 * GridAutoSpanItemDecoration to the caller through onItemDecorationReady. The layout-params
 * overrides then force every child's width and height to that value, so until remeasure runs,
 * items are sized 0.
 */
package com.melmelin.feature.activity.lastmonth

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridAutoSpanLayoutManager(
    private val context: Context,
    private val spanCount: Int,
    private val innerMargin: Int,
    private val onItemDecorationReady: (GridAutoSpanItemDecoration) -> Unit,
) : GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false) {

    private var finalItemWidth: Int = 0
    private var innerMarginPx: Int = 0
    private var outerMarginPx: Int = 0

    private fun getWindowDensity(): Float {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val density: Float
        // API 34 and later read density from currentWindowMetrics; older versions use the
        // deprecated defaultDisplay metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            density = wm.currentWindowMetrics.density
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            density = metrics.density
        }
        return density
    }

    fun remeasure(screenW: Int) {
        val density = getWindowDensity()
        // Rounded up, so 4 dp at density 2.625 gives 10.5 and becomes 11 px.
        innerMarginPx = ceil(innerMargin.toFloat() * density).toInt()
        // One gap sits before each column and one after the last. With screenW 1080, 7 spans, an
        // 11 px gap and outerMarginPx at 0: (1080 - 88) / 7 = 141, and integer division drops the
        // remainder.
        finalItemWidth = (screenW - outerMarginPx * 2 - innerMarginPx * (spanCount + 1)) / spanCount

        val decoration = GridAutoSpanItemDecoration(context, innerMarginPx, spanCount)
        onItemDecorationReady(decoration)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Returning false for params of any other width makes RecyclerView pass them to
        // generateLayoutParams, which resizes them.
        return lp != null && lp.width == finalItemWidth
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        lp?.width = finalItemWidth
        lp?.height = finalItemWidth
        return lp as RecyclerView.LayoutParams
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            width = finalItemWidth
            height = finalItemWidth
        }
    }
}
