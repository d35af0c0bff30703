/*
 * Nullable line and column pair, listed in GraphQLError locations.
 */
package com.melmelin.data.network.response

data class GraphQLLocation(
    val line: Long?,
    val column: Long?
)
