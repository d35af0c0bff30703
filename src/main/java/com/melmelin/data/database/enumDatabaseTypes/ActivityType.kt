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

        fun toActivityType(value: String) = AttachmentType.valueOf(value)

        fun fromActivityType(value: EntryType): String = value.name
    }
}
