/*
 * Reads the channel subscriptions of one pet.
 */
package com.melmelin.base.network.api

import com.melmelin.feature.pet.petprofile.ChannelSubscriptionsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ChannelAPI {

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     */
    @GET("/api/1/pets/{petId}/subscriptions")
    fun getChannelSubscriptions(@Path("petId") petId: Long): Single<ChannelSubscriptionsResponse>
}
