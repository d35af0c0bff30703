/*
 * Pairs a status string with the entry object returned after an upload.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EntryNetwork

data class UploadEntryResponse(
    val status: String,
    val entry: EntryNetwork
)
