/*
 * Accumulated screen state; both fields stay null until a reducer update.
 */
package com.melmelin.feature.content.search

data class SearchContentFullViewState(
    val loading: Boolean? = null,
    val error: Throwable? = null
)
