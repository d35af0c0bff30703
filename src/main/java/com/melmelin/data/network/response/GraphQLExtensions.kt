/*
 * Optional code, nested exception and classification carried by a GraphQLError.
 */
package com.melmelin.data.network.response

data class GraphQLExtensions(
    val code: String?,
    val exception: GraphQLException?,
    val classification: String?
)
