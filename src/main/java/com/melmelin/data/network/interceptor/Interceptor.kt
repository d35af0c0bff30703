/*
 * Declares the interceptor provider that HttpClientImpl draws from. It offers single OkHttp
 * interceptors, ordered lists for the main and proxy clients, and the request language they send.
 */
package com.melmelin.data.network.interceptor

interface Interceptor {
    fun loggingInterceptor(): okhttp3.Interceptor

    fun headerInterceptor(): okhttp3.Interceptor

    fun requestInterceptor(): okhttp3.Interceptor
    fun proxyRequestInterceptor(): okhttp3.Interceptor
    val applicationInterceptors: List<okhttp3.Interceptor>
    val proxyApplicationInterceptors: List<okhttp3.Interceptor>
    fun cacheInterceptor(): okhttp3.Interceptor
    fun responseInterceptor(): okhttp3.Interceptor
    fun getLanguage(): String
    fun setLanguage(language: String)
}
