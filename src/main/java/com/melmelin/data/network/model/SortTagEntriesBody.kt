/*
 * Wraps a list of tag entry ids as one body object.
 */
package com.melmelin.data.network.model

data class SortTagEntriesBody(
    val tagEntryIds: List<Long>,
)
