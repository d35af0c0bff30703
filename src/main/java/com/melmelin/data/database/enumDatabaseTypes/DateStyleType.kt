/*
 * Persists date styles by constant name, such as DDMMYYYY; toDateStyle throws on any other string.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class DateStyleType {
    DDMMYYYY, MMDDYYYY;

    companion object {

        fun toDateStyle(value: String) = DateStyleType.valueOf(value)

        fun fromDateStyle(value: DateStyleType): String = value.name
    }
}
