/*
 * Pairs a status string with a list of EntryNetwork items.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EntryNetwork

data class ReorderEntriesResponse(
  val status: String,
  val entries: List<EntryNetwork>
)
