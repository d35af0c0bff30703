/*
 * Records, through the remote data source, the time a feed item was opened. Local items are
 * skipped and success is reported as a Boolean.
 */
package com.melmelin.feed.domain

import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.feed.data.FeedRemoteDataSource
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
internal class MarkAsOpenedUseCase(private val repository: FeedRemoteDataSource) {

    suspend operator fun invoke(feedItem: FeedItem): Boolean {
        if (feedItem.isLocal()) return false

        val metadata = FeedItemUpdateMetadata(
                openedOnTimestamp = System.currentTimeMillis()
        )
        val result: Resource<Boolean> = repository.updateFeedItemMetadata(feedItem.uuid, metadata)
        // A result with no data, such as one from a failed request, yields false.
        return result.data ?: false
    }

}
