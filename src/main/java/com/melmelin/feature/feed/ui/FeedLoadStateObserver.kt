/*
 * Watches the adapter's paging load states and, whenever refresh settles into not loading, scrolls
 * the feed to the top and stops the refresh spinner.
 */
package com.melmelin.feature.feed.ui

import androidx.paging.LoadState
import com.melmelin.feature.feed.adapter.FeedAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class FeedLoadStateObserver(
    private val feedAdapter: FeedAdapter,
    private val fragment: FeedFragment,
) {
    suspend fun observe() {
        // Keying on refresh alone ignores changes that touch only append or prepend.
        feedAdapter.loadStateFlow.distinctUntilChangedBy {
            it.refresh
        }.filter {
            it.refresh is LoadState.NotLoading
        }.collect {
            fragment.binding.feedRecycler.smoothScrollToPosition(0)
            fragment.binding.swipeToRefresh.isRefreshing = false
        }
    }
}
