/*
 * Builds an Apollo GraphQL client that sends requests to the injected API URL over the OkHttp
 * client held by the injected HttpClient.
 */
package com.melmelin.data.network.apollo

import com.apollographql.apollo3.network.okHttpClient
import com.melmelin.data.network.http.HttpClient
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.ApiUrl
import okhttp3.Interceptor

class ApolloClientImpl(
    private val httpClient: HttpClient,
    @ApiUrl private val graphQlUrl: String,
    private val interceptor: Interceptor,
    private val serializer: Serializer
) : ApolloClient {

    override fun getApolloClient(): com.apollographql.apollo3.ApolloClient {
        // Each call builds a new client, so callers that want one shared instance must keep the
        // result.
        return com.apollographql.apollo3.ApolloClient
            .Builder()
            .serverUrl(graphQlUrl)
            .okHttpClient(httpClient.client)
            .build()
    }
}
