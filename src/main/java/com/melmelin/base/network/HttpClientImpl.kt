/*
 * Builds OkHttp clients from the injected Interceptor. The main client has 60-second timeouts,
 * Chuck, a disk cache under the app cache directory and every application interceptor. The upload
 * client has a 90-second write timeout and only the logging interceptor. Each property read builds
 * a new OkHttpClient, with its own connection pool and dispatcher.
 */
package com.melmelin.base.network

import android.content.Context
import com.readystatesoftware.chuck.ChuckInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient

class HttpClientImpl @Inject constructor(private val interceptor: Interceptor, val context: Context) :
    HttpClient {

    /**
     * Each call builds a new client; the cache object over http_cache is shared with data.network.http.HttpClientImpl.
     */
    override val client: OkHttpClient get() {
        val file = File(context.cacheDir, "http_cache")
        // mkdir creates only the last directory level, so it relies on cacheDir already existing.
        if (!file.exists()) {
            file.mkdir()
        }

        val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ChuckInterceptor(context))
                .cache(com.melmelin.data.network.http.HttpClientImpl.obtainCache(file, (20 * 5 * 1024 * 1024).toLong()))

        // These are added after Chuck, so Chuck sees each request before the added headers and
        // sees the response last.
        interceptor.getApplicationInterceptors().forEach {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    override val uploadClient: OkHttpClient get() {
        val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

        // The upload client gets no request, response or cache interceptor, so it sends no
        // Authorization or language header.
        builder.addInterceptor(interceptor.loggingInterceptor())
        return builder.build()
    }
}
