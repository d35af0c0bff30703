/*
 * Debug screen state; the defaults (no items, loading) are what the screen shows first.
 */
package com.melmelin.feature.more.debug

data class DebugUiState(
    val items: List<DebugItem> = listOf(),
    val loading: Boolean = true
)
