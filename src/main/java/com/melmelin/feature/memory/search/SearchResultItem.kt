/*
 * Holds one search hit: entry id, result kind, optional image and date.
 */
package com.melmelin.feature.memory.search

data class SearchResultItem(
    val entryId: Long,
    val searchResultType: SearchResultType,
    val image: String?,
    val date: String?
)
