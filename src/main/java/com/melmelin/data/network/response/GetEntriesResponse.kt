/*
 * Holds a required status and an entries list of EntryNetwork that may be null.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EntryNetwork

data class GetEntriesResponse(
    val status: String,
    val entries: List<EntryNetwork>?
)
