/*
 * Holds the comment notification choices, each with display text. fromString matches that display
 * text and toEmailFrequencyOnNewComment matches the constant name, both giving null when nothing
 * matches. fromEmailFrequencyOnNewComment returns display text, so IMMEDIATE gives "Email
 * immediately".
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class EmailFrequencyOnNewComment(val value: String) {
    IMMEDIATE("Email immediately"),
    PUSH("Push immediately"),
    NONE("Don't notify");

    companion object {
        fun fromString(value: String): EmailFrequencyOnNewComment? {
            return when (value) {
                "Email immediately" -> IMMEDIATE
                "Push immediately" -> PUSH
                "Don't notify" -> NONE
                else -> null
            }
        }

        /**
         * Matching is exact and case-sensitive, so "push" or " PUSH" returns null.
         */
        fun toEmailFrequencyOnNewComment(value: String): EmailFrequencyOnNewComment? {
            return when (value) {
                "IMMEDIATE" -> IMMEDIATE
                "PUSH" -> PUSH
                "NONE" -> NONE
                else -> null
            }
        }

        fun fromEmailFrequencyOnNewComment(frequency: EmailFrequencyOnNewComment): String {
            return frequency.value
        }
    }
}
