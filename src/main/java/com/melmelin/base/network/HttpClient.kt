/*
 * Declares the two OkHttp clients that callers obtain, client and uploadClient.
 */
package com.melmelin.base.network

import okhttp3.OkHttpClient

interface HttpClient {

    val client: OkHttpClient

    val uploadClient: OkHttpClient

}
