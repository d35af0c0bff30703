package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences on read errors; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.currentJournalCatch(e: Throwable) {
    // Only read failures are absorbed, so cancellation and other errors still reach the collector.
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
