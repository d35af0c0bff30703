/*
 * Immutable rename state; defaults are an empty old name, passing validation, no error, not
 * closed.
 */
package com.melmelin.feature.more.journal.rename

data class RenameJournalUiState(
    val oldName: String? = "",
    val loading: Boolean = false,
    val nameValidation: Boolean = true,
    val error: Throwable? = null,
    val close: Boolean = false,
)
