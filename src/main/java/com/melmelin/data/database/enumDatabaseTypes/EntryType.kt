/*
 * Stores entry media kinds by constant name; toEntryType throws IllegalArgumentException on
 * unknown text.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class EntryType {
    PHOTO,
    VIDEO,
    TEXT;

    companion object {
        fun toEntryType(value: String) = EntryType.valueOf(value)

        fun fromEntryType(value: EntryType): String = value.name
    }
}
