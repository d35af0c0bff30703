/*
 * Declares the Retrofit endpoints for reading the feed, updating one card's metadata and marking
 * cards read. Each call returns a Deferred response, and the companion hands out one lazily built
 * shared instance.
 */
package com.melmelin.feed.data.api

import android.content.Context
import com.melmelin.api.feedRetrofit
import com.melmelin.common.feedmodel.FeedResponse
import com.melmelin.feed.domain.FeedItemIds
import com.melmelin.feed.domain.FeedItemUpdateMetadata
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {

    @GET("feed?activeOnly=true")
    fun getFeedItems(): Deferred<Response<FeedResponse>>

    /**
     * Keeps activeOnly=true in the path and adds the last timestamp and fetchSize as query
     * parameters.
     */
    @GET("feed?activeOnly=true")
    fun getFeedItemsSince(
            @Query("last") timestamp: Long,
            @Query("fetchSize") fetchSize: Int
    ): Deferred<Response<FeedResponse>>

    @POST("cards/{cardId}")
    fun updateFeedItemMetadata(
            @Path("cardId") cardId: String,
            @Body payload: FeedItemUpdateMetadata
    ): Deferred<Response<ResponseBody>>

    @POST("cards/markRead")
    fun markRead(@Body ids: FeedItemIds): Deferred<Response<ResponseBody>>

    companion object {
        @Volatile private var INSTANCE: FeedService? = null

        fun getInstance(context: Context): FeedService {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside synchronized stops two threads both building a client.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: feedRetrofit(context).create(FeedService::class.java).also { INSTANCE = it }
            }
        }

        // After clearing, the next getInstance builds a new client from the context passed then.
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
