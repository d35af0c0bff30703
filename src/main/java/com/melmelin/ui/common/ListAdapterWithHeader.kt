/*
 * Puts header rows before a list diffed in the background by AsyncListDiffer. Diff updates are
 * shifted by the header count before they reach the adapter, and getItem shifts positions back.
 * Subclasses create and bind the header rows at positions below offset themselves.
 */
package com.melmelin.ui.common

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose first [offset] rows are headers: list item i sits at adapter position
 * i + offset.
 */
abstract class ListAdapterWithHeader<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private var offset: Int
) : RecyclerView.Adapter<VH>() {

    /**
     * Updates pass through OffsetListUpdateCallback. With offset 1, an item inserted at list index
     * 0 is announced at adapter position 1, below the header.
     */
    private val differ: AsyncListDiffer<T> = AsyncListDiffer(
        OffsetListUpdateCallback(AdapterListUpdateCallback(this)),
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    /**
     * Number of list items, headers not counted.
     */
    val itemCountNoOffset: Int
        get() = differ.currentList.size

    override fun getItemCount(): Int = itemCountNoOffset + offset

    fun submitList(list: List<T>?) = differ.submitList(list)

    /**
     * Only the stored value changes and nothing is notified. The shifting callback reads the new
     * value from the next update on.
     */
    fun setHeaderOffset(offset: Int) {
        this.offset = offset
    }

    /**
     * With offset 2, adapter position 3 returns list item 1. Positions below offset give a
     * negative index and throw.
     */
    fun getItem(position: Int): T = differ.currentList[position - offset]

    private inner class OffsetListUpdateCallback(private val callback: ListUpdateCallback) :
        ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = callback.onInserted(position + offset, count)
        override fun onRemoved(position: Int, count: Int) = callback.onRemoved(position + offset, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) =
            callback.onMoved(fromPosition + offset, toPosition + offset)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            callback.onChanged(position + offset, count, payload)
    }
}
