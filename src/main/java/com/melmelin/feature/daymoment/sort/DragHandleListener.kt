/*
 * Declares a callback that reports an item moving between two list positions.
 */
package com.melmelin.feature.daymoment.sort

interface DragHandleListener {
    fun onMove(fromPosition: Int, toPosition: Int)
}
