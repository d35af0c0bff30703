/*
 * Wraps a GraphQL query string, with equality by value as a data class.
 */
package com.melmelin.data.network.common

data class BaseGraphQLPayload(
    val query: String,
)
