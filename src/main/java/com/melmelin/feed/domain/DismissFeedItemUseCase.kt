/*
 * Dismisses a feed card by sending the current time as its ignored timestamp, and returns whether
 * the server update succeeded.
 */
package com.melmelin.feed.domain

import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.feed.data.FeedRemoteDataSource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class DismissFeedItemUseCase(private val repository: FeedRemoteDataSource) {

    suspend operator fun invoke(feedItem: FeedItem): Boolean {
        // Local cards are never sent and yield false, and a null result from the network state
        // also yields false.
        return if (feedItem.isLocal()) false
        else {
            val currentTime = System.currentTimeMillis()
            val metadata = FeedItemUpdateMetadata(ignoredOnTimestamp = currentTime)

            val networkState = repository.updateFeedItemMetadata(feedItem.uuid, metadata)
            networkState.data ?: false
        }
    }
}
