/*
 * Holds one day's calendar data, keyed by date; the attachment fields choose the cell's image.
 */
package com.melmelin.feature.memory.calendar

import com.melmelin.data.database.enumDatabaseTypes.AttachmentType

data class CalendarEntry (
    val entryId: Long,
    val date: String?,
    val thumbnail: String?,
    val tempAttachment: String?,
    val attachmentType: AttachmentType?,
    val attachmentEncoded: Boolean?
)
