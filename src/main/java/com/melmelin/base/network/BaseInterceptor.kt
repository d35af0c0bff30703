/*
 * Supplies two OkHttp interceptors for subclasses that hold a token and a language. The request
 * interceptor copies each outgoing request, adds authorization, language and device headers, and
 * passes the copy on. It reads token and language on every request, so later changes to them apply
 * to later calls. The response interceptor passes requests through unchanged.
 */
package com.melmelin.base.network

import android.os.Build
import okhttp3.Request
import okhttp3.Response

abstract class BaseInterceptor {

    abstract var token: String

    abstract var language: String

    fun requestInterceptor(): okhttp3.Interceptor {
        return object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                val request: Request = chain.request()
                val builder: Request.Builder = request.newBuilder()
                // An empty token sends no Authorization header, and a non-empty one is sent
                // exactly as stored.
                if (token.isNotEmpty()) {
                    builder.addHeader("Authorization", token)
                }
                // addHeader appends, so a header of the same name already on the request is kept
                // and a second one is added.
                builder.addHeader("Accept-Language", language)
                builder.addHeader("tb_osVersion", Build.VERSION.RELEASE)
                builder.addHeader("tb_appVersion", "4.16.8b")
                builder.addHeader("tb_deviceModel", Build.MANUFACTURER + " " + Build.MODEL)
                return chain.proceed(builder.build())
            }
        }
    }

    fun responseInterceptor(): okhttp3.Interceptor {
        return object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                return chain.proceed(chain.request())
            }
        }
    }
}
