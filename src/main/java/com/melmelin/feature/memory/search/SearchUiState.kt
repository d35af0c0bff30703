/*
 * Screen state for search; the defaults describe an idle screen with an empty query and no
 * results.
 */
package com.melmelin.feature.memory.search

data class SearchUiState(
    val loading: Boolean = false,
    val searchQuery: String = "",
    val searchEmpty: Boolean = true,
    val searchResults: List<SearchResultItem> = emptyList(),
    val searchResultsEmpty: Boolean = false
)
