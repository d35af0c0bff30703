package com.melmelin

/**
 * Collects the current journal flow and stores each emitted value as journalId.
 */
internal suspend fun MainActivity.observeJournal() {
    viewModel.currentJournal
        .collect { journalId = it }
}
