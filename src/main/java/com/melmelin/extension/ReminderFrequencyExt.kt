/*
 * Maps reminder frequencies to repeat intervals in milliseconds and decodes stored integers into
 * frequencies.
 */
package com.melmelin.extension

import com.melmelin.domain.enums.ReminderFrequency

fun ReminderFrequency.toIntervalMillis() =
    when (this) {
        ReminderFrequency.DAILY -> 86400000L
        ReminderFrequency.WEEKLY -> 604800000L
        else -> 0L
    }

/**
 * Any value other than 0 or 1, negatives included, yields NEVER.
 */
fun Int.toReminderFrequency() =
    when (this) {
        0 -> ReminderFrequency.DAILY
        1 -> ReminderFrequency.WEEKLY
        else -> ReminderFrequency.NEVER
    }
