/*
 * Builds the Retrofit instances used by the service interfaces. The general builders target
 * API_URL without a stored token and differ only in call adapter: Rx or LiveData. authRetrofit and
 * feedRetrofit go through makeRetrofitBuilder, which adds the user's access token and supports
 * both LiveData and coroutine Deferred return types.
 */
package com.melmelin.api

import android.content.Context
import com.google.gson.Gson
import com.melmelin.BuildConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.melmelin.base.network.HttpClientImpl
import com.melmelin.base.network.Interceptor
import com.melmelin.base.network.InterceptorImpl
import com.melmelin.base.network.RxCallAdapterFactory
import com.melmelin.common.feedmodel.util.feedGson
import com.melmelin.global.Application
import com.melmelin.library.network.createAuthNetworkClientBuilder
import com.melmelin.library.network.createNetworkClientBuilder
import com.melmelin.repository.LiveDataCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun generalRxRetrofit(context: Context?): Retrofit {
    return createNetworkClientBuilder(context, BuildConfig.API_URL, false).apply {
        addCallAdapterFactory(RxCallAdapterFactory.create())
        addConverterFactory(GsonConverterFactory.create())
    }.build()
}

fun generalRetrofit(context: Context?): Retrofit {
    return createNetworkClientBuilder(context, BuildConfig.API_URL, false).apply {
        addCallAdapterFactory(LiveDataCallAdapterFactory())
        addConverterFactory(GsonConverterFactory.create())
    }.build()
}

/**
 * Reads the access token at build time, so the cached services built from it keep that token until
 * they are destroyed.
 */
fun authRetrofit(context: Context?): Retrofit {
    return makeRetrofitBuilder(context, BuildConfig.API_URL).build()
}

fun feedRetrofit(context: Context?): Retrofit {
    // Feed calls use api/2/, beside the api/1/ base (the API_URL setting) of the others.
    val baseUrl = BuildConfig.API_URL.toHttpUrl().resolve("../2/").toString()
    // The resolve needs API_URL to end with a slash. A base ending in api/1 without one would
    // resolve to a sibling of api rather than to api/2/.
    return makeRetrofitBuilder(context, baseUrl, feedGson()).build()
}

fun makeRetrofitBuilder(
        context: Context?,
        baseUrl: String,
        gson: Gson = Gson()): Retrofit.Builder {
    // The token is captured as a value into both the interceptor and the client builder.
    val token = Application.getAccessToken(context)
    val interceptor: Interceptor = InterceptorImpl().apply {
        this.token = token
    }
    // Retrofit uses the first registered adapter that accepts a method's return type, so LiveData
    // and Deferred services can share this builder.
    return createAuthNetworkClientBuilder(context, baseUrl, token, false).apply {
        addCallAdapterFactory(LiveDataCallAdapterFactory())
        addCallAdapterFactory(CoroutineCallAdapterFactory())
        addConverterFactory(GsonConverterFactory.create(gson))

        // With a null context, the client from createAuthNetworkClientBuilder stays in use and the
        // interceptor built above goes unused.
        if (context != null) {
            client(HttpClientImpl(interceptor, context).client)
        }
    }
}
