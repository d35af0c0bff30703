/*
 * Follows the comments contract for emotions: local insert, delete and recent-list queries over
 * EmotionEntity, plus network calls scoped by journal and entry ids. fetchEmotionTypes returns the
 * list of available EmotionType values.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.EmotionPayload
import com.melmelin.data.network.response.DeleteEmotionResponse
import com.melmelin.domain.model.EmotionType
import com.melmelin.domain.model.EmotionWithUser
import kotlinx.coroutines.flow.Flow

interface EmotionsRepository : BaseRepository {

    suspend fun deleteEmotion(emotionId: Long)

    suspend fun insertEmotion(emotionEntity: EmotionEntity)

    /**
     * userId is nullable while journalId is required. Each result is joined with its user as
     * EmotionWithUser.
     */
    fun getRecentEmotions(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<EmotionWithUser>>

    suspend fun fetchEmotionTypes(): Resource<List<EmotionType>>
    /**
     * Returns the created EmotionEntity inside Resource; that is the same type insertEmotion
     * accepts.
     */
    suspend fun addEmotionNetwork(
        journalId: Long,
        entryId: Long,
        payload: EmotionPayload
    ): Resource<EmotionEntity>

    suspend fun deleteEmotionNetwork(
        journalId: Long,
        entryId: Long,
        emotionId: Long
    ): Resource<DeleteEmotionResponse>
}
