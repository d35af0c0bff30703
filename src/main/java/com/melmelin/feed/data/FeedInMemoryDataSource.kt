/*
 * Keeps feed items in an in-memory list. After each change it invalidates whatever paging source
 * sourceLiveData currently holds, so pages are rebuilt from the new list. Items are matched by
 * uuid, so updateItem replaces an entry with the same uuid in place, or appends the item if none
 * matches.
 */
package com.melmelin.feed.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class FeedInMemoryDataSource : FeedLocalDataSource<Int, FeedItem> {
    override val sourceLiveData =
        MutableLiveData<DataSource<Int, FeedItem>>()
    private val items = mutableListOf<FeedItem>()
    override fun count() = items.size

    override fun updateItem(item: FeedItem) {
        Log.d("FeedLocalDataSource", "Saving feed item ${item.uuid}")
        val index = getItemIndex(item)
        if (index < 0) {
            items += item
        } else {
            items[index] = item
        }
        invalidate()
    }

    override fun addItems(items: List<FeedItem>) {
        // Empty input returns early and skips a needless invalidation.
        if (items.isEmpty()) {
            return
        }
        this.items += items
        invalidate()
    }

    fun refreshAll(items: List<FeedItem>){
        this.items.clear()
        this.items += items
        invalidate()
    }

    override fun removeItem(item: FeedItem) {
        val index = getItemIndex(item)
        if (index >= 0) {
            items.removeAt(index)
        }
        // This invalidates even when no item with that uuid was found.
        invalidate()
    }

    override fun getItemIndex(item: FeedItem): Int {
        return items.indexOfFirst { it.uuid == item.uuid }
    }

    override fun subList(position: Int, size: Int): List<FeedItem> {
      // toList copies the slice, because subList is a view over the backing list that later edits
      // would change; a range past the end throws.
      return items.subList(position, position + size).toList()
    }

}
