/*
 * A reminder setting: how often and at what time, in epoch milliseconds.
 */
package com.melmelin.feature.more.reminder

import com.melmelin.domain.enums.ReminderFrequency

data class Reminder(
    val frequency: ReminderFrequency,
    val time: Long,
)
