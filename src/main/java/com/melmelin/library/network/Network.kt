/*
 * Assembles Retrofit builders on top of OkHttp clients that share the same timeouts.
 * httpClientBuilder sets the timeouts and, in debug, body logging. baseHttpClient adds the header
 * and Chuck interceptors when a context is given, and authHttpClient appends the token interceptor
 * after them. The public functions build that client and wrap it in a Retrofit builder for the
 * base URL.
 */
package com.melmelin.library.network

import android.content.Context
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Timeouts in seconds, applied by httpClientBuilder to every client.
 */
object Network {
    const val CONNECTION_TIME_OUT = 10L
    const val READ_TIME_OUT = 20L
    const val WRITE_TIME_OUT = 20L
}

private fun httpClientBuilder(debug : Boolean) : OkHttpClient.Builder {
    val loggingInterceptor = HttpLoggingInterceptor(
            HttpLoggingInterceptor.Logger.DEFAULT)

    val httpClient = OkHttpClient.Builder()

    // Bodies are logged only in debug builds. Because this interceptor is added first, it sees
    // each request before the header and auth interceptors run, so logged requests lack those
    // headers.
    if(debug) {
        // development build
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        httpClient.addInterceptor(loggingInterceptor)
    }

    httpClient.connectTimeout(Network.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
    httpClient.writeTimeout(Network.WRITE_TIME_OUT, TimeUnit.SECONDS)
    httpClient.readTimeout(Network.READ_TIME_OUT, TimeUnit.SECONDS)

    return httpClient
}

private fun baseHttpClient(context: Context?, debug : Boolean) : OkHttpClient.Builder {
    return httpClientBuilder(debug).apply {
        // With a null context, neither the header interceptor nor Chuck is installed, because both
        // need a Context.
        context?.let {
            addInterceptor(melmelinInterceptor(it))
            addInterceptor(ChuckInterceptor(it))
        }
    }
}

private fun authHttpClient(context: Context?, debug : Boolean, accessToken: String) : OkHttpClient.Builder {
    // The auth interceptor comes last, so Chuck records requests without the Authorization header.
    // The token is captured once, so a new token needs a new client.
    return baseHttpClient(context, debug)
            .addInterceptor(authInterceptor(accessToken))
}

private fun retrofitClientBuilder(baseUrl: String, httpClient: OkHttpClient) : Retrofit.Builder {
    return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
}

fun createNetworkClient(context: Context?, baseUrl: String, debug : Boolean = false) : Retrofit {
    return createNetworkClientBuilder(context, baseUrl, debug).build()
}

/**
 * Returns the builder unbuilt so callers can add converters or adapters before calling build().
 */
fun  createNetworkClientBuilder(context: Context?, baseUrl: String, debug : Boolean = false) : Retrofit.Builder {
    val httpClient = baseHttpClient(context, debug).build()

   return retrofitClientBuilder(baseUrl, httpClient)
}

fun  createAuthNetworkClientBuilder(context: Context?, baseUrl: String, accessToken: String, debug : Boolean = false) : Retrofit.Builder {
    val httpClient = authHttpClient(context, debug, accessToken).build()

    return retrofitClientBuilder(baseUrl, httpClient)
}
