/*
 * Payload holding a nullable journal list, nested inside JournalGraphQLResponse.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.JournalNetwork

data class GraphQLJournalResponseData(
    val journals: List<JournalNetwork>?
)
