/*
 * Carries a GraphQL reply whose data and error list may each be absent.
 */
package com.melmelin.data.network.response

data class EntriesGraphQLResponse(
    val data: GraphQLResponseData?,
    val errors: List<GraphQLError>?
)
