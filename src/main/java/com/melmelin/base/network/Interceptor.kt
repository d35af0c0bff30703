/*
 * Declares the header state and the OkHttp interceptors that HttpClientImpl installs on its
 * clients.
 */
package com.melmelin.base.network

interface Interceptor {
    var token: String
    var language: String
    fun loggingInterceptor(): okhttp3.Interceptor
    fun headerInterceptor(): okhttp3.Interceptor
    fun cacheInterceptor(): okhttp3.Interceptor

    fun getApplicationInterceptors(): List<okhttp3.Interceptor>
}
