/*
 * Maps attachment kinds to and from exact constant names; valueOf throws IllegalArgumentException
 * on unknown or differently cased text.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class AttachmentType {
    PHOTO, VIDEO;

    companion object {

        fun toAttachmentType(value: String) = AttachmentType.valueOf(value)

        fun fromAttachmentType(value: EntryType): String = value.name

        fun fromAttachmentType(value: AttachmentType): String = value.name
    }
}
