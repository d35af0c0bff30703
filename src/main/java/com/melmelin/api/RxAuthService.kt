/*
 * Declares Rx Single versions of the profile and premium-subscription lookups. It caches one
 * implementation built on the untokened Rx Retrofit client.
 */
package com.melmelin.api

import android.content.Context
import com.melmelin.model.SignUpResponse
import com.melmelin.model.UserSubscriptionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface RxAuthService {
    @GET("users/me")
    fun findMe(@Header("Authorization") authorization: String): Single<SignUpResponse>

    /**
     * Like findMe, the Authorization header is passed on each call because the client has no
     * token.
     */
    @GET("premiumSubscription")
    fun getSubscriptions(@Header("Authorization") authorization: String): Single<UserSubscriptionResponse>

    companion object {
        @Volatile
        private var INSTANCE: RxAuthService? = null

        // Double-checked locking builds the service once; later contexts are ignored.
        fun getInstance(context: Context?): RxAuthService =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: generalRxRetrofit(context).create(RxAuthService::class.java).let {
                        INSTANCE = it
                        it
                    }
                }
    }
}
