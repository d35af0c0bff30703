/*
 * Holds the event notification choices, which add daily and weekly email to the immediate and none
 * options. fromString resolves display text and toEmailFrequencyOnNewEvent resolves constant
 * names, each returning null instead of throwing when nothing matches.
 * fromEmailFrequencyOnNewEvent returns the display text, so WEEKLY gives "Email weekly".
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class EmailFrequencyOnNewEvent(val value: String) {
    IMMEDIATE("Email immediately"),
    PUSH("Push immediately"),
    DAILY("Email daily"),
    WEEKLY("Email weekly"),
    NONE("Don't notify");

    companion object {
        fun fromString(value: String): EmailFrequencyOnNewEvent? {
            return when (value) {
                "Email immediately" -> IMMEDIATE
                "Push immediately" -> PUSH
                "Email daily" -> DAILY
                "Email weekly" -> WEEKLY
                "Don't notify" -> NONE
                else -> null
            }
        }

        /**
         * Exact, case-sensitive match on the five names; "daily" in lowercase returns null.
         */
        fun toEmailFrequencyOnNewEvent(value: String): EmailFrequencyOnNewEvent? {
            return when (value) {
                "IMMEDIATE" -> IMMEDIATE
                "PUSH" -> PUSH
                "DAILY" -> DAILY
                "WEEKLY" -> WEEKLY
                "NONE" -> NONE
                else -> null
            }
        }

        fun fromEmailFrequencyOnNewEvent(frequency: EmailFrequencyOnNewEvent): String {
            return frequency.value
        }
    }
}
