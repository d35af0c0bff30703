/*
 * Holds a journal's editable settings: title, comment and download switches, cover theme, email
 * frequency and a mutable list of Long child ids.
 */
package com.melmelin.data.network.payload

import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent

data class EditJournalPayload(
    var title: String,
    var disableComments: Boolean,
    var disableAnonymousComments: Boolean,
    var disableDownloads: Boolean,
    var coverTheme: String,
    var emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent,
    var children: MutableList<Long>
)
