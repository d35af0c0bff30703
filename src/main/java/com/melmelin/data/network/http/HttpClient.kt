/*
 * Declares the three OkHttp clients the data layer sends requests through.
 */
package com.melmelin.data.network.http

import okhttp3.OkHttpClient

interface HttpClient {

    val client: OkHttpClient

    val uploadClient: OkHttpClient

    val proxyClient: OkHttpClient
}
