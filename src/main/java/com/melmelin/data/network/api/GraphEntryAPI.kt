/*
 * Posts a caller-built GraphQL body to graphql; the declared JSON Content-Type header replaces
 * whatever media type the RequestBody carries.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.response.EntriesGraphQLResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GraphEntryAPI {

    @Headers("Content-Type: application/json")
    @POST("graphql")
    suspend fun getEntries(
        @Body body: RequestBody
    ): Response<EntriesGraphQLResponse>
}
