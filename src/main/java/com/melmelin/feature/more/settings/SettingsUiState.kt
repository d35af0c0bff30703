/*
 * Immutable state: loading flag, optional integer error, and settings rows, all empty by default.
 */
package com.melmelin.feature.more.settings

import com.melmelin.feature.more.settings.adapter.SettingsOptions

data class SettingsUiState(
    val loading: Boolean = false,
    val error: Int? = null,
    val items: List<SettingsOptions> = emptyList()
)
