package com.melmelin.feed.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description We use OnScrollListener to keep watch on which items from the list are completely visible
 * and report the first and last of them.
 * */
class FeedVisibleItemsScrollListener(val onCompletelyVisibleItems: (Int, Int) -> Unit) :
    RecyclerView.OnScrollListener() {

    private var previousLastVisibleItem: Int = -1
    private var previousFirstVisibleItem: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Positions are -1 when no item is completely visible. The cast fails for any other layout
        // manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        //We only want to send this event when we find an item at first and last position is visible. This also avoid double calls.
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0
            && (firstVisibleItem != previousFirstVisibleItem || previousLastVisibleItem != lastVisibleItem)
        ) {
            previousFirstVisibleItem = firstVisibleItem
            previousLastVisibleItem = lastVisibleItem
            onCompletelyVisibleItems.invoke(firstVisibleItem, lastVisibleItem)
        }
    }
}
