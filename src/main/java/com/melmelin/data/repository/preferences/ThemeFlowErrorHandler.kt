package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Read failures fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.themeFlowErrorHandler(e: Throwable) {
    if (e !is IOException) throw e
    // Empty preferences hold no keys, so downstream lookups fall back to their missing-key
    // defaults.
    emit(emptyPreferences())
}
