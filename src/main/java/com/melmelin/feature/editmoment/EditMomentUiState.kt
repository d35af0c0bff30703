package com.melmelin.feature.editmoment

/**
 * isCoOwner is true when the user owns or co-owns the entry's journal.
 */
data class EditMomentUiState(
    val loading: Boolean = false,
    val isCoOwner: Boolean = false,
)
