/*
 * Abstracts how callers get a configured Apollo GraphQL client instance.
 */
package com.melmelin.data.network.apollo

interface ApolloClient {

    fun getApolloClient(): com.apollographql.apollo3.ApolloClient
}
