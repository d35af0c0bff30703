/*
 * Provides the home feed as paged FeedItems and exposes the network fetch and card update calls,
 * both of which return Resource.
 */
package com.melmelin.domain.repository

import androidx.paging.PagingData
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.UpdateHomeFeedCardBody
import com.melmelin.data.network.response.GetHomeFeedResponse
import com.melmelin.data.network.response.UpdateHomeFeedCardResponse
import com.melmelin.domain.model.feed.FeedItem
import kotlinx.coroutines.flow.Flow

interface HomeFeedRepository : BaseRepository {
    /**
     * Each emission pairs the paged feed with an extra Boolean. The showAds flag is passed in when
     * the feed is requested.
     */
    fun fetchFeed(showAds: Boolean): Flow<Pair<PagingData<FeedItem>, Boolean>>

    suspend fun getHomeFeedNetwork(timestamp: Long): Resource<GetHomeFeedResponse>

    /**
     * Cards are addressed by a String id rather than a Long.
     */
    suspend fun updateCardNetwork(
        cardId : String ,
        body: UpdateHomeFeedCardBody
    ): Resource<UpdateHomeFeedCardResponse>

}
