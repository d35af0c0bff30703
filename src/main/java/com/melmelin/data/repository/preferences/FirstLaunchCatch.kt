package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences on read errors; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.firstLaunchCatch(e: Throwable) {
    // Read errors yield empty preferences, which the first-launch mapping reads as true.
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
