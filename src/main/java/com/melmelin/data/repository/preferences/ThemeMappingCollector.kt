/*
 * Decodes the theme stored as an enum ordinal in each preferences snapshot and forwards the
 * matching Theme.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import com.melmelin.domain.model.Theme

import kotlinx.coroutines.flow.FlowCollector

internal class ThemeMappingCollector(private val collector: FlowCollector<Theme>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key or any ordinal other than LIGHT's or DARK's gives SYSTEM; for example, a
        // stored 7 maps to SYSTEM. Reordering the Theme constants changes how stored values
        // decode.
        val theme = when (value[PreferencesRepositoryImpl.Keys.THEME]) {
            Theme.LIGHT.ordinal -> Theme.LIGHT
            Theme.DARK.ordinal  -> Theme.DARK
            else                -> Theme.SYSTEM
        }
        collector.emit(theme)
    }
}
