/*
 * Submits debounced feed emissions from the view model to the adapter, passing the ads flag along
 * and counting submissions on the fragment.
 */
package com.melmelin.feature.feed.ui

import com.melmelin.feature.feed.adapter.FeedAdapter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class FeedUiCollector(
    private val fragment: FeedFragment,
    private val feedAdapter: FeedAdapter,
) {
    @OptIn(FlowPreview::class)
    suspend fun collect() {
        // A value is used only after a second with no newer one, and collectLatest cancels an
        // unfinished block when another value arrives.
        fragment.viewModel.fetchFeed().debounce(1000).collectLatest {
            fragment.binding.swipeToRefresh.isRefreshing = false
            // Later emissions are ignored once the feed has been submitted twice
            if (fragment.feedLoadCounter > 1) return@collectLatest
            feedAdapter.shouldShowAds = it.second
            feedAdapter.submitData(it.first)
            fragment.feedLoadCounter += 1
        }
    }
}
