/*
 * Binds the app-wide graph. The context, API URL and shared preferences passed in at construction
 * are returned as-is. Each interface is mapped to its Impl class, which Dagger builds through that
 * class's injectable constructor. Every method is @Singleton, so within one ApplicationComponent
 * each binding is created once and shared by all activity and fragment graphs built on it.
 */
package com.melmelin.base.di.application

import android.content.Context
import android.content.SharedPreferences

import com.melmelin.BuildConfig
import com.melmelin.base.di.ApiUrl
import com.melmelin.base.network.HttpClient
import com.melmelin.base.network.HttpClientImpl
import com.melmelin.base.network.Interceptor
import com.melmelin.base.network.InterceptorImpl
import com.melmelin.base.network.RefreshSession
import com.melmelin.base.network.RefreshSessionImpl
import com.melmelin.base.network.Serializer
import com.melmelin.base.network.SerializerImpl
import com.melmelin.base.network.repository.RetrofitClient
import com.melmelin.base.network.repository.RetrofitClientImpl
import com.melmelin.base.network.session.Session
import com.melmelin.base.network.session.SessionImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class MainApplicationModule(
    private val context: Context,
    private val apiUrl: String,
    private val sharedPreferences: SharedPreferences
) {

    @Provides
    @Singleton
    fun appContext(): Context {
        return context
    }

    @Provides
    @Singleton
    fun httpClient(httpClient: HttpClientImpl): HttpClient {
        return httpClient
    }

    @Provides
    @Singleton
    fun serializer(serializer: SerializerImpl): Serializer {
        return serializer
    }

    @Provides
    @Singleton
    fun session(session: SessionImpl): Session {
        return session
    }

    @Provides
    @Singleton
    fun interceptor(interceptor: InterceptorImpl): Interceptor {
        return interceptor
    }

    @Provides
    @Singleton
    fun retrofit(retrofit: RetrofitClientImpl): RetrofitClient {
        return retrofit
    }

    @Provides
    @Singleton
    @ApiUrl
    fun apiUrl(): String = apiUrl

    @Provides
    @Singleton
    fun sharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    @Provides
    @Singleton
    fun refreshSession(refreshSession: RefreshSessionImpl): RefreshSession = refreshSession
}
