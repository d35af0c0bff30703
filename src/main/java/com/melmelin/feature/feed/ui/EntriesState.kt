/*
 * Holds the feed entries flags, which start as loading with nothing shown.
 */
package com.melmelin.feature.feed.ui

data class EntriesState(
    val hasEntries: Boolean = false,
    val isJoho: Boolean = false,
    val isLoading: Boolean = true
)
