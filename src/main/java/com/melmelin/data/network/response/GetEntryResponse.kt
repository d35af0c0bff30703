/*
 * Wraps a required status together with one non-null EntryNetwork entry.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EntryNetwork

data class GetEntryResponse(
    val status: String,
    val entry: EntryNetwork
)
