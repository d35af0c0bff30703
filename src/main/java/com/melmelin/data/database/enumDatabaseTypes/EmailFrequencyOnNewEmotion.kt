/*
 * Holds the emotion notification choices with their display text. fromString maps display text
 * back to a constant, toEmailFrequencyOnNewEmotion maps a constant name, and either returns null
 * for unmatched input. fromEmailFrequencyOnNewEmotion yields display text, e.g. NONE gives "Don't
 * notify".
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class EmailFrequencyOnNewEmotion(val value: String) {
    IMMEDIATE("Email immediately"),
    PUSH("Push immediately"),
    NONE("Don't notify");

    companion object {
        fun fromString(value: String): EmailFrequencyOnNewEmotion? {
            return when (value) {
                "Email immediately" -> IMMEDIATE
                "Push immediately" -> PUSH
                "Don't notify" -> NONE
                else -> null
            }
        }

        /**
         * Only the three exact uppercase names match; anything else, including empty text, returns
         * null.
         */
        fun toEmailFrequencyOnNewEmotion(value: String): EmailFrequencyOnNewEmotion? {
            return when (value) {
                "IMMEDIATE" -> IMMEDIATE
                "PUSH" -> PUSH
                "NONE" -> NONE
                else -> null
            }
        }

        fun fromEmailFrequencyOnNewEmotion(frequency: EmailFrequencyOnNewEmotion): String {
            return frequency.value
        }
    }
}
