package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Read failures caused by I/O fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.showFeedAdsCatch(throwable: Throwable) {
    // An empty preferences value has no keys, so every setting then reads as unset.
    if (throwable is IOException) emit(emptyPreferences()) else throw throwable
}
