/*
 * Top-level wrapper whose nullable data field holds the journal payload.
 */
package com.melmelin.data.network.response

data class JournalGraphQLResponse(val data: GraphQLJournalResponseData?)
