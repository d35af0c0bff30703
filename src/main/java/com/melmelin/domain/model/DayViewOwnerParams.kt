package com.melmelin.domain.model

/**
 * Domain model for day view owner-related data.
 * Represents the owner user ID and whether the access level is at least coho.
 */
data class DayViewOwnerParams(
    val johoUserId: Long,
    val isAtLeastCoho: Boolean
)
