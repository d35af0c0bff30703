/*
 * Holds a list of network entries plus nullable remaining and total counts.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EntryNetwork

data class EntriesResponse(
    val numEntriesRemaining: Long?,
    val totalEntries: Long?,
    val entries: List<EntryNetwork>?
)
