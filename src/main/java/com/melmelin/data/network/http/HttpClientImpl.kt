/*
 * Builds OkHttp clients for ordinary, upload and proxy calls from one injected Interceptor
 * provider, adding a Sentry failed-request reporter when the remote flag allows. The ordinary and
 * proxy clients share one disk Cache through obtainCache, while the upload client has none. Each
 * getter reads the flag and interceptor lists anew, so a client reflects the values current when
 * it is built.
 */
package com.melmelin.data.network.http

import android.content.Context
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.interceptor.Interceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.HttpStatusCodeRange
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.OkHttpClient

class HttpClientImpl @Inject constructor(
    private val interceptor: Interceptor,
    @param:ApplicationContext val context: Context
) : HttpClient {

    /**
     * One instance serves every client built here. It reports responses with status 400 to 403 or
     * 500 to 599, so a 404, for example, is not reported. captureFailedRequests is read once, when
     * this object is created.
     */
    private val sentryNetworkInterceptor = SentryOkHttpInterceptor(
        failedRequestStatusCodes = listOf(
            HttpStatusCodeRange(400, 403),
            HttpStatusCodeRange(500, 599)
        ),
        captureFailedRequests = LeanplumVariables.captureFailedRequests
    )

    companion object {
        // Kept in the companion so every HttpClientImpl hands OkHttp the same Cache object for a
        // given directory.
        private var httpCache: Cache? = null

        // Also used by base.network.HttpClientImpl, which caches in the same http_cache directory.
        // A cache of another directory (another application's cacheDir) is not reused.
        @Synchronized
        internal fun obtainCache(directory: File, size: Long): Cache =
            httpCache?.takeIf { it.directory == directory }
                ?: Cache(directory, size).also { httpCache = it }
    }


    /**
     * Each read builds a new OkHttpClient, so callers should keep the instance they get.
     * Both this client and proxyClient share one Cache on the http_cache directory.
     */
    override val client: OkHttpClient
        get() {
            val httpCacheDirectory = File(context.cacheDir, "http_cache")
            if (!httpCacheDirectory.exists())
                httpCacheDirectory.mkdir()

            // 100 × 1024 × 1024 = 104,857,600 bytes, which still fits in an Int before the
            // conversion to Long.
            val cacheSize = 100 * 1024 * 1024
            val cache = obtainCache(httpCacheDirectory, cacheSize.toLong())

            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).cache(cache)

            // Added before the application interceptors, so it is the outermost one and sees the
            // response after all the others have handled it.
            if (LeanplumVariables.enableNetworkInterceptor) {
                builder.addInterceptor(sentryNetworkInterceptor)
            }
            for (t in interceptor.applicationInterceptors) {
                builder.addInterceptor(t)
            }

            return builder.build()
        }


    override val uploadClient: OkHttpClient
        get() {

            // This client has no cache, a 90-second write timeout and only the logging
            // interceptor, so its requests get no Authorization or app headers from the
            // Interceptor provider.
            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            if (LeanplumVariables.enableNetworkInterceptor) {
                builder.addInterceptor(sentryNetworkInterceptor)
            }
            builder.addInterceptor(interceptor.loggingInterceptor())
            return builder.build()
        }

    override val proxyClient: OkHttpClient
        get() {
            val httpCacheDirectory = File(context.cacheDir, "http_cache")
            if (!httpCacheDirectory.exists())
                httpCacheDirectory.mkdir()

            val cacheSize = 100 * 1024 * 1024
            val cache = obtainCache(httpCacheDirectory, cacheSize.toLong())

            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).cache(cache)

            if (LeanplumVariables.enableNetworkInterceptor) {
                builder.addInterceptor(sentryNetworkInterceptor)
            }

            // Unlike client's list, this one ends with headerInterceptor, which replaces the app
            // headers added earlier in the chain.
            for (t in interceptor.proxyApplicationInterceptors) {
                builder.addInterceptor(t)
            }

            return builder.build()
        }


}
