/*
 * Immutable dialog state; defaults mean stay open with no error.
 */
package com.melmelin.feature.memory.newjournal

data class NewJournalUiState(
    val dismissFlag: Boolean = false,
    val hasAddEntriesPermission: Boolean = false,
    val error: Throwable? = null
)
