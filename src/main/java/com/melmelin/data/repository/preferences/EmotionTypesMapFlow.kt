/*
 * Presents a preferences flow as a flow of emotion-type lists, passing the repository to each
 * collector so decoding can reach its Moshi serializer.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import com.melmelin.domain.model.EmotionType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmotionTypesMapFlow(
    private val flow: Flow<Preferences>,
    private val impl: PreferencesRepositoryImpl
) : Flow<List<EmotionType>> {
    override suspend fun collect(collector: FlowCollector<List<EmotionType>>) {
        flow.collect(EmotionTypesMapCollector(collector, impl))
    }
}
