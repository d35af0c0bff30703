/*
 * Maps entry kinds to type strings; VIDEO uses type PHOTO, distinguished only by attachmentType.
 */
package com.melmelin.model

enum class AlbumEntryType constructor(
        val type: String,
        val attachmentType: String
) {
    PHOTO("PHOTO", ""),
    VIDEO("PHOTO", "VIDEO"),
    TEXT("TEXT", "");
}
