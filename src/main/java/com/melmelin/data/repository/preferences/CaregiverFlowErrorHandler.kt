package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Read failures fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.caregiverFlowErrorHandler(e: Throwable) {
    if (e !is IOException) throw e
    // Empty preferences hold no keys, so a downstream key lookup yields null instead of failing.
    emit(emptyPreferences())
}
