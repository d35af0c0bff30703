/*
 * UI state for the reminder screen: stored frequency and time, plus one-shot results of saving.
 */
package com.melmelin.feature.more.reminder

import com.melmelin.domain.enums.ReminderFrequency

data class MoreReminderUiState(
    val frequency: ReminderFrequency = ReminderFrequency.NEVER,
    val time: Long? = null,
    val newReminder: Reminder? = null,
    val navUpFlag: Boolean = false,
)
