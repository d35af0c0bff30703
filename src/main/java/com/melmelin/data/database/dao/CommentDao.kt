/*
 * Comment table access: bulk and single inserts, delete by id, a per-entry list, a per-id stream,
 * and a bounded recent-comments stream joined with users.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.relations.CommentWithUserEntity
import com.melmelin.data.database.tables.CommentEntity

import kotlinx.coroutines.flow.Flow

interface CommentDao : BaseDao {

    suspend fun insertComments(comments: List<CommentEntity>): List<Long>

    suspend fun insert(comment: CommentEntity): Long

    suspend fun deleteComment(commentId: Long)

    fun getCommentsInEntry(entryId: Long): List<CommentEntity>

    fun getCommentForId(commentId: Long): Flow<CommentWithUserEntity?>

    /**
     * Takes a nullable userId along with journalId, minDate and limit, and the same four-parameter
     * shape recurs in the reply, emotion and entry DAOs.
     */
    fun getRecentComments(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int
    ): Flow<List<CommentWithUserEntity>>
}
