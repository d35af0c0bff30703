/*
 * Maps a preferences stream to Theme values by wrapping each downstream collector in the theme
 * mapping collector.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import com.melmelin.domain.model.Theme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeMappingFlow(private val upstream: Flow<Preferences>) : Flow<Theme> {
    override suspend fun collect(collector: FlowCollector<Theme>) {
        // Each collect reruns the upstream collection.
        upstream.collect(ThemeMappingCollector(collector))
    }
}
