/*
 * Wires application-wide singletons into the Dagger graph: network, serialization and analytics
 * interfaces are mapped to their implementations, and platform objects such as SharedPreferences,
 * DataStore, WorkManager and system services are built from the application context. Most
 * providers are @Singleton, so each is created once on first request and then shared. The two
 * String bindings and the Collection<String> binding differ only by qualifier, so every injection
 * point must carry the matching annotation.
 */
package com.melmelin.di.application

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.WorkManager

import com.facebook.CallbackManager
import com.melmelin.BuildConfig
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsImpl
import com.melmelin.common.logcat.LogcatLogger
import com.melmelin.common.logcat.LogcatLoggerImpl
import com.melmelin.data.network.http.HttpClient
import com.melmelin.data.network.http.HttpClientImpl
import com.melmelin.data.network.interceptor.Interceptor
import com.melmelin.data.network.interceptor.InterceptorImpl
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.data.network.retrofit.RetrofitClientImpl
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.data.network.serializer.SerializerImpl
import com.melmelin.di.ApiUrl
import com.melmelin.di.FacebookCallbackManager
import com.melmelin.di.FacebookReadPermissions
import com.melmelin.di.GoogleClientId
import com.melmelin.integration.glide.GlideImageLoader
import com.melmelin.integration.imageloading.ImageLoader
import com.melmelin.util.NotificationUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
open class ApplicationModule {

    /**
     * Dagger builds HttpClientImpl through its inject constructor and caches it under the
     * HttpClient key; code injecting HttpClientImpl directly is not covered by this scope and may
     * get a separate instance.
     */
    @Singleton
    @Provides
    fun httpClient(httpClient: HttpClientImpl): HttpClient = httpClient

    @Singleton
    @Provides
    fun interceptor(interceptor: InterceptorImpl): Interceptor = interceptor

    @Singleton
    @Provides
    fun retrofit(retrofit: RetrofitClientImpl): RetrofitClient = retrofit

    @Singleton
    @Provides
    fun serializer(serializer: SerializerImpl): Serializer = serializer

    @Singleton
    @Provides
    @GoogleClientId
    fun googleClientId(@ApplicationContext context: Context): String = context.resources.getString(R.string.google_server_client_id)

    /**
     * A fixed two-item list, "public_profile" and "email"; adding a permission here changes what
     * every consumer of this binding receives.
     */
    @Singleton
    @Provides
    @FacebookReadPermissions
    fun fbReadPermissions(): Collection<String> = listOf("public_profile", "email")

    /**
     * Held as a singleton so every caller that registers a callback and every caller that forwards
     * activity results use the same CallbackManager instance.
     */
    @Singleton
    @Provides
    @FacebookCallbackManager
    fun fbCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    /**
     * The preferences file is named after the package name and opened in private mode.
     */
    @Singleton
    @Provides
    fun sharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)


    @Singleton
    @Provides
    fun analytics(analytics: AnalyticsImpl): Analytics = analytics

    /**
     * DataStore allows only one active instance per file, so this must stay a singleton. A
     * corrupted file is replaced with empty preferences instead of failing reads, and the IO scope
     * with a SupervisorJob is never cancelled, so it lives as long as the process.
     */
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile("user_preferences") }
    )

    @Provides
    @Singleton
    fun provideGlideImageLoader(@ApplicationContext context: Context): ImageLoader = GlideImageLoader(context)

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    /**
     * The system service is cast directly; a null result would throw here.
     */
    @Provides
    @Singleton
    fun provideActivityManager(@ApplicationContext context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * The return type is inferred as NotificationUtils.
     */
    @Provides
    @Singleton
    fun provideNotificationUtils(@ApplicationContext context: Context) = NotificationUtils(context)

    @Provides
    @Singleton
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    /**
     * Built directly instead of through an inject constructor, so LogcatLoggerImpl takes no
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideLogcatLogger(): LogcatLogger = LogcatLoggerImpl()

    /**
     * BuildConfig.API_URL is fixed at compile time for each build variant.
     */
    @Singleton
    @Provides
    @ApiUrl
    fun apiUrl(): String = BuildConfig.API_URL

}
