/*
 * Serializes an optional list of emotion types to JSON with the given Moshi adapter and stores
 * that string in mutable preferences.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

import com.squareup.moshi.JsonAdapter
import com.melmelin.domain.model.EmotionType

internal fun MutablePreferences.updateEmotionTypes(
    adapter: JsonAdapter<List<EmotionType>>,
    emotionTypes: List<EmotionType>?
) {
    // A non-null list reaches the adapter as a toList copy, and null is passed on as null.
    this[PreferencesRepositoryImpl.Keys.EMOTION_TYPE_STRING] = adapter.toJson(emotionTypes?.toList())
}
