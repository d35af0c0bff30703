/*
 * Holds the journal settings screen state; every field has a default, so an empty constructor
 * gives the initial state.
 */
package com.melmelin.feature.more.journal

import com.melmelin.feature.more.adapter.MoreItem

data class JournalSettingsUiState(
    val isPrimary: Boolean = false,
    val journalName: String? = null,
    val isCoOwner: Boolean = false,
    val isJournalOwner: Boolean = false,
    val ownsAnyJournal: Boolean = false,
    val items: List<MoreItem> = emptyList(),
    val error: Throwable? = null,
    val navUpFlag: Boolean = false
)
