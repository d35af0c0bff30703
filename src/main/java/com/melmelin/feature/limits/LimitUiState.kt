/*
 * Screen state: whether a limit notification is stored, and limit counts by key.
 */
package com.melmelin.feature.limits

data class LimitUiState(
    val isLimitNotificationStored: Boolean = false,
    val limits: Map<String, Int> = mapOf()
)
