/*
 * Stores activity kinds by constant name; toActivityType throws IllegalArgumentException for any
 * string that is not an exact name.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class ActivityType {
    ENTRY,
    EMOTION,
    COMMENT,
    REPLY,
    LIMIT,
    LAST_MONTH,
    HOLIDAY;

    companion object {

        fun toActivityType(value: String) = ActivityType.valueOf(value)

        fun fromActivityType(value: EntryType): String = value.name

        fun fromActivityType(value: ActivityType): String = value.name
    }
}
