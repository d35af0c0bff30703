/*
 * Provides two OkHttp interceptors that rebuild each outgoing request with extra headers before
 * passing it down the chain. melmelinInterceptor attaches device, screen, network and app details,
 * read fresh on every request. authInterceptor attaches an access token that is fixed when the
 * interceptor is created.
 */
package com.melmelin.library.network

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

fun melmelinInterceptor(context: Context): Interceptor {
    return object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Add the device parameters.
            val osVersion = Build.VERSION.RELEASE
            val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay

            val size = Point()
            display.getSize(size)
            // Display size is measured on each request; for example, a 1080 by 1920 size yields
            // "1080x1920".
            val screenDimensions = size.x.toString() + "x" + size.y
            val network = if (NetworkUtils.isOnFixedNetworkConnection(context)) " wifi" else "mobile"
            // Falls back to an empty user-agent when the http.agent property is unset.
            val osName = System.getProperty("http.agent") ?: ""

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
                    .addHeader("tb_osVersion", osVersion)
                    .addHeader("tb_appVersion", "4.9.0")
                    .addHeader("tb_screenDimensions", screenDimensions)
                    .addHeader("tb_deviceModel", deviceModel)
                    .addHeader("tb_networkType", network)
                    .header("user-agent", osName)


            // The tb_ headers are appended with addHeader, while header replaces any user-agent
            // the caller already set.
            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }
}

fun authInterceptor(accessToken: String): Interceptor {
    return object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // An empty token leaves the request unchanged; a non-empty one is sent as the raw
            // Authorization value, with no scheme prefix added.
            val request = if (accessToken.length > 0)
                original.newBuilder().addHeader("Authorization",accessToken).build()
            else
                original.newBuilder().build()

            return chain.proceed(request)
        }
    }
}
