/*
 * Fetches server status from a URL the caller passes whole; a relative value resolves against the
 * base URL.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.response.ServerStatusResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ServerStatusAPI {
    @GET
    suspend fun getServerStatus(@Url endpoint: String): Response<ServerStatusResponse>
}
