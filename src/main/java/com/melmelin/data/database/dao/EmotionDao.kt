/*
 * Emotion table access: per-entry reads, inserts, delete by id, lists of favorite entry ids, and a
 * recent-emotions stream joined with users.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.relations.EmotionWithUserEntity
import com.melmelin.data.database.tables.EmotionEntity

import kotlinx.coroutines.flow.Flow

interface EmotionDao : BaseDao {
    suspend fun getEmotions(entryId: Long): List<EmotionEntity>

    suspend fun insertEmotions(emotions: List<EmotionEntity>): List<Long>

    suspend fun insert(emotion: EmotionEntity): Long

    suspend fun deleteEmotion(emotionId: Long)

    /**
     * Takes no user, unlike getFavoriteEntryIds below, which narrows by userId. Both are blocking
     * calls, not suspend calls.
     */
    fun getFamilyFavoriteEntryIds(): List<Long>

    fun getFavoriteEntryIds(userId: Long): List<Long>

    fun getRecentEmotions(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int
    ): Flow<List<EmotionWithUserEntity>>
}
