/*
 * Combines BaseInterceptor's request and response interceptors with logging, header and cache
 * interceptors. getApplicationInterceptors gives HttpClientImpl an ordered list for its main
 * client. token starts empty, so no Authorization header is sent until something sets it, and
 * language defaults to "en". Each method call creates a new interceptor instance.
 */
package com.melmelin.base.network

import android.os.Build
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class InterceptorImpl @Inject constructor() : BaseInterceptor(), Interceptor {

    override var token = ""
    override var language = "en"

    override fun loggingInterceptor(): okhttp3.Interceptor {
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Logger.json(message)
        })
        // BODY logs full headers and bodies through Logger.json, but the Authorization value is
        // redacted.
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        return logging
    }

    override fun headerInterceptor(): okhttp3.Interceptor {
        return object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                val request: Request = chain.request()
                val builder: Request.Builder = request.newBuilder()
                builder.addHeader("tb_osVersion", Build.VERSION.RELEASE)
                builder.addHeader("tb_appVersion", "4.16.8b")
                builder.addHeader("tb_deviceModel", Build.MANUFACTURER + " " + Build.MODEL)
                // header replaces any existing user-agent rather than appending, and it falls back
                // to an empty string when http.agent is null.
                builder.header("user-agent", System.getProperty("http.agent") ?: "")
                return chain.proceed(builder.build())
            }
        }
    }

    override fun cacheInterceptor(): okhttp3.Interceptor {
        return object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                // The response is fetched first, and only its Cache-Control header is rewritten
                // afterwards.
                val response: Response = chain.proceed(chain.request())
                val cacheControl = CacheControl.Builder()
                        .onlyIfCached()
                        .maxAge(15, TimeUnit.MINUTES)
                        .build()
                // The new value is "max-age=900, only-if-cached", because 15 minutes is 900
                // seconds.
                return response.newBuilder()
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", cacheControl.toString())
                        .build()
            }
        }
    }

    /**
     * Order sets nesting: the request interceptor runs first, so logging records the added
     * headers. The cache interceptor is innermost, so logging sees the rewritten Cache-Control.
     */
    override fun getApplicationInterceptors(): List<okhttp3.Interceptor> {
        val interceptorList: MutableList<okhttp3.Interceptor> = mutableListOf()
        interceptorList.add(requestInterceptor())
        interceptorList.add(responseInterceptor())
        interceptorList.add(loggingInterceptor())
        interceptorList.add(cacheInterceptor())

        return interceptorList
    }
}
