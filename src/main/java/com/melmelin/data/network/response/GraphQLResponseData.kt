/*
 * Two nullable EntriesResponse slots, either of which may be absent.
 */
package com.melmelin.data.network.response

data class GraphQLResponseData(
    val journalEntriesLast: EntriesResponse?,
    val journalEntriesSince: EntriesResponse?
)
