/*
 * Reminder repeat choices: daily, weekly or never.
 */
package com.melmelin.domain.enums

enum class ReminderFrequency {
    DAILY,
    WEEKLY,
    NEVER
}
