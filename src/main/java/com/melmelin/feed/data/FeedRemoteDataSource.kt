/*
 * Fetches feed cards, marks cards as read and updates one card's metadata through FeedService,
 * reporting each outcome as a Resource. Each public call hands a request lambda and an error
 * message to safeApiCall. The request functions await the service response. They turn a successful
 * one into Resource.success, and otherwise into Resource.error with null data, using the message
 * and error taken from ApiResponse.apiErrorResponse.
 */
package com.melmelin.feed.data

import com.melmelin.api.ApiErrorResponse
import com.melmelin.api.ApiResponse
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.FeedResponse
import com.melmelin.common.feedmodel.typeCheckedCards
import com.melmelin.feed.data.api.FeedService
import com.melmelin.feed.domain.FeedItemIds
import com.melmelin.feed.domain.FeedItemUpdateMetadata
import com.melmelin.repository.Resource
import com.melmelin.repository.safeApiCall
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class FeedRemoteDataSource(
    private val feedService: FeedService) {

    /**
     * Passing just one of the two, say timestamp 1000 with fetchSize null, still requests the
     * whole feed, because requestFeedItems pages only when both are set.
     */
    suspend fun getFeedItems(timestamp: Long? = null, fetchSize: Int? = null): Resource<List<FeedItem>> {
        return safeApiCall(
            { requestFeedItems(timestamp, fetchSize) },
            "Error getting feed items"
        )
    }

    suspend fun markAsRead(cardIds: List<String>): Resource<Boolean> {
        return safeApiCall(
            { requestMarkAsRead(cardIds) },
            "Error marking cards as read"
        )
    }

    /**
     * The card id goes into the error message so that a failure names the card.
     */
    suspend fun updateFeedItemMetadata(cardId: String, metadata: FeedItemUpdateMetadata): Resource<Boolean> {
        return safeApiCall(
            { requestUpdateFeedItemMetadata(cardId, metadata) },
            "Error updating card: $cardId"
        )
    }

    /**
     * markAsRead runs this inside safeApiCall; any successful status yields true, whatever the
     * body holds.
     */
    suspend fun requestMarkAsRead(cardIds: List<String>): Resource<Boolean> {
        val response = feedService.markRead(FeedItemIds(cardIds)).await()
        if (response.isSuccessful) {
            return Resource.success(true)
        }
        val apiErrorResponse = ApiResponse.apiErrorResponse(response)
        return Resource.error(apiErrorResponse.errorMessage, null, apiErrorResponse.error)
    }

    suspend fun requestUpdateFeedItemMetadata(cardId: String, metadata: FeedItemUpdateMetadata): Resource<Boolean> {
        val response = feedService.updateFeedItemMetadata(cardId, metadata).await()
        if (response.isSuccessful) {
            return Resource.success(true)
        }
        val apiErrorResponse = ApiResponse.apiErrorResponse(response)
        return Resource.error(apiErrorResponse.errorMessage, null, apiErrorResponse.error)
    }

    // Without both a timestamp and a fetch size the whole feed is requested
    private suspend fun requestFeedItems(timestamp: Long? = null, fetchSize: Int? = null): Resource<List<FeedItem>> {
        val response = if (timestamp == null || fetchSize == null) {
            feedService.getFeedItems().await()
        } else {
            feedService.getFeedItemsSince(timestamp, fetchSize).await()
        }
        if (response.isSuccessful) {
            // A successful response with a null body does not return here and falls through to the
            // error path below.
            response.body()?.let {
                return Resource.success(it.typeCheckedCards())
            }
        }

        val apiErrorResponse = ApiResponse.apiErrorResponse(response)
        return Resource.error(apiErrorResponse.errorMessage, null, apiErrorResponse.error)
    }
}
