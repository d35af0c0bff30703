/*
 * Immutable state with a recent count, zero by default, and a nullable error value.
 */
package com.melmelin

data class MainUiState(
    val recentCount: Int = 0,
    val error: Int? = null
)
