/*
 * Decodes the stored emotion-type JSON in each preferences snapshot into a list, using the Moshi
 * instance held by the repository's serializer.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.melmelin.domain.model.EmotionType

import kotlinx.coroutines.flow.FlowCollector

class EmotionTypesMapCollector<T>(
    private val collector: FlowCollector<List<EmotionType>>,
    private val impl: PreferencesRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // The List<EmotionType> type is rebuilt and its adapter requested again on every emit.
        val emotionTypesListType = Types.newParameterizedType(
            List::class.java,
            EmotionType::class.java
        )
        val adapter: JsonAdapter<List<EmotionType>> = impl.serializer.moshi.adapter(
            emotionTypesListType
        )
        val emotionTypeString = preferences[PreferencesRepositoryImpl.Keys.EMOTION_TYPE_STRING]

        // A missing string or a null decode result both give an empty list.
        collector.emit(emotionTypeString?.let { adapter.fromJson(it) } ?: emptyList())
    }
}
