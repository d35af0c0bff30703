/*
 * Holds a mutable list of EntryId wrappers, each carrying one Long id.
 */
package com.melmelin.data.network.payload

data class EntryReorderPayload(
    val entries: MutableList<EntryId>
)
