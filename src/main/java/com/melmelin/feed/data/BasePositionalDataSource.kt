/*
 * Adapts a count-plus-range store to Paging's PositionalDataSource. Subclasses report the total
 * and return slices, and this class turns them into initial and range results. A null slice, or an
 * initial slice of a different size than requested, calls invalidate() instead of delivering a
 * result, so the pager must obtain a new source.
 */
package com.melmelin.feed.data

import androidx.paging.PositionalDataSource

abstract class BasePositionalDataSource<T : Any> : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        val totalCount = countItems()
        // An empty store still answers with an empty page at position 0 so the initial load
        // completes.
        if (totalCount == 0) {
            callback.onResult(emptyList(), 0, totalCount)
        } else {
            val position = computeInitialLoadPosition(params, totalCount)
            val loadSize = computeInitialLoadSize(params, position, totalCount)
            val list = loadRangeAtPosition(position, loadSize)
            if (list != null && list.size == loadSize) {
                if (params.placeholdersEnabled) {
                    callback.onResult(list, position, totalCount)
                } else {
                    callback.onResult(list, position)
                }
            } else {
                invalidate()
            }
        }
    }


    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        val list = loadRangeAtPosition(params.startPosition, params.loadSize)
        if (list != null) {
            callback.onResult(list)
        } else {
            invalidate()
        }
    }

    protected abstract fun countItems(): Int

    protected abstract fun loadRangeAtPosition(position: Int, size: Int): List<T>?

}
