/*
 * Immutable snapshot of the three email-frequency preferences, with an error code and loading
 * flag; every preference starts null, meaning none chosen yet.
 */
package com.melmelin.feature.more.journal.notifications

import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent

/**
 * Data class, so updates are copies with only the changed fields replaced.
 */
data class NotificationSettingUIState(
    val newCommentsPreference: EmailFrequencyOnNewComment? = null,
    val newEmotionsPreference: EmailFrequencyOnNewEmotion? = null,
    val newEventsPreference: EmailFrequencyOnNewEvent? = null,
    val error: Int? = null,
    val loading: Boolean = false,
)
