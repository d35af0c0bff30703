/*
 * Supplies the OkHttp interceptors that tag outgoing calls with the session token, language,
 * device and app headers, and lists them in the order the clients install them. The request
 * interceptors fetch the token from SessionRepository on each call and read the shared language
 * field, so setLanguage takes effect on the next request without rebuilding a client. Each factory
 * method and list getter creates new interceptor objects every time it is called.
 */
package com.melmelin.data.network.interceptor

import com.melmelin.domain.repository.SessionRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class InterceptorImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
) : Interceptor {
    /**
     * for network communication with backend App language is required.
     */
    @Volatile
    private var language: String = "en"
    /**
     * Empty when the http.agent property is missing; the value is embedded in userAgent inside
     * parentheses.
     */
    private val httpAgent = System.getProperty("http.agent") ?: ""
    private val userAgentPrefix = "Melmelin"
    private val userAgent = "Melmelin/5.7.1-prod (331059) - (${httpAgent})"

    override fun loggingInterceptor(): okhttp3.Interceptor {
        // logging interceptor is not implemented currently
        return HttpLoggingInterceptor { }
    }

    override fun headerInterceptor(): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain: okhttp3.Interceptor.Chain ->
            val original: Request = chain.request()
            // header() replaces any existing value. In the proxy chain this runs after
            // proxyRequestInterceptor, so each of these names ends up with a single value.
            val requestBuilder = original.newBuilder()
                .header("tb_osVersion", android.os.Build.VERSION.RELEASE)
                .header("tb_appVersion", "5.7.1-prod")
                .header("tb_deviceModel", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .header("user-agent", userAgent)

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    override fun requestInterceptor(): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain: okhttp3.Interceptor.Chain ->
            val original: Request = chain.request()
            val requestBuilder = original.newBuilder()

            // Blocks the OkHttp worker thread until the token flow emits its first value. A null
            // or empty token leaves the request without Authorization.
            val accessToken: String? = runBlocking { sessionRepository.token.first() }
            if (!accessToken.isNullOrEmpty())
                // The token is sent as is, with no scheme prefix, unlike the Bearer form in
                // proxyRequestInterceptor.
                requestBuilder.addHeader("Authorization", "$accessToken")

            // addHeader appends, so a header the caller already set is sent twice, once with each
            // value.
            requestBuilder.addHeader("Accept-Language", language)
                .addHeader("tb_osVersion", android.os.Build.VERSION.RELEASE)
                .addHeader("tb_appVersion", "5.7.1-prod")
                .addHeader("tb_deviceModel", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("user-agent", userAgent)


            chain.proceed(requestBuilder.build())

        }
    }


    override fun proxyRequestInterceptor(): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain: okhttp3.Interceptor.Chain ->
            val original: Request = chain.request()
            val requestBuilder = original.newBuilder()

            val accessToken: String? = runBlocking { sessionRepository.token.first() }
            if (!accessToken.isNullOrEmpty())
                requestBuilder.addHeader("Authorization", "Bearer $accessToken")

            requestBuilder.addHeader("Accept-Language", language)
                .addHeader("tb_osVersion", android.os.Build.VERSION.RELEASE)
                .addHeader("tb_appVersion", "5.7.1-prod")
                .addHeader("tb_deviceModel", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("user-agent", userAgent)


            chain.proceed(requestBuilder.build())

        }
    }

    override val applicationInterceptors: List<okhttp3.Interceptor>
        get() {
            // The first entry runs first on the way out and last on the way back. So
            // cacheInterceptor rewrites the response headers before the response reaches the
            // others.
            return listOf(
                requestInterceptor(),
                responseInterceptor(),
                loggingInterceptor(),
                cacheInterceptor()
            )
        }

    override val proxyApplicationInterceptors: List<okhttp3.Interceptor>
        get() {
            return listOf(
                proxyRequestInterceptor(),
                responseInterceptor(),
                loggingInterceptor(),
                cacheInterceptor(),
                headerInterceptor()
            )
        }

    /**
     * Leaves the request unchanged. After the call, it replaces every Cache-Control header of the
     * response with only-if-cached and a max-age of 900 seconds (15 × 60).
     */
    override fun cacheInterceptor(): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain ->
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxAge(15, TimeUnit.MINUTES)
                .build()
            val response = chain.proceed(chain.request())

            response.newBuilder()
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl.toString())
                .build()
        }
    }


    override fun responseInterceptor(): okhttp3.Interceptor {
        // response interceptor is not implemented currently
        return okhttp3.Interceptor { chain: okhttp3.Interceptor.Chain ->

            val request = chain.request()
            val response = chain.proceed(request)

            response
        }
    }

    override fun getLanguage(): String {
        return this.language
    }

    override fun setLanguage(language: String) {
        this.language = language
    }
}
