/*
 * Immutable cycle record; its two day counts are plain Ints with no range checks.
 */
package com.melmelin.base.model.response

data class Cycle(
    val calendarInt: Int,
    val displayName: String,
    val gracePeriodInDays: Int,
    val reminderInDays: Int
)
