/*
 * Adds a LOVE emotion to an entry, or deletes the logged-in user's emotion from it, over the
 * network, and reports a failed call through sendErrorMessage.
 */
package com.melmelin.feature.daymoment

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.EmotionPayload
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.User

internal suspend fun DayMomentViewModel.onEmotionClicked(
    liked: Boolean,
    entryData: EntryData,
    loggedInUser: User?,
) {

    // When liked is true the emotion is added; when false the user's first undeleted emotion is
    // deleted. If emotions is null, the user is null or no such emotion exists, the function
    // returns with no call and no message.
    val result = if (liked) {
        /* Add emotion */
        emotionsRepository.addEmotionNetwork(
            journalId = entryData.entry.entryJournalId,
            entryId = entryData.entry.entryId,
            payload = EmotionPayload(
                type = "LOVE"
            )
        )
    } else {
        /* Delete emotion */
        val emotionToDelete = entryData.emotions?.firstOrNull { emotion ->
            loggedInUser != null && emotion.emotionUserId == loggedInUser.userId && !emotion.deleted
        } ?: return
        emotionsRepository.deleteEmotionNetwork(
            journalId = entryData.entry.entryJournalId,
            entryId = entryData.entry.entryId,
            emotionId = emotionToDelete.emotionId
        )
    }
    if (result is Resource.Error) sendErrorMessage(result.exception)
}
