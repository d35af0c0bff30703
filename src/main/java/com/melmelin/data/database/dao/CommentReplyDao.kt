/*
 * Reply access that mirrors CommentDao: bulk and single inserts, delete by id, and a
 * recent-replies stream joined with users that uses the same userId, journalId, minDate and limit
 * parameters.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.relations.CommentReplyWithUserEntity
import com.melmelin.data.database.tables.CommentReplyEntity

import kotlinx.coroutines.flow.Flow

interface CommentReplyDao : BaseDao {

    suspend fun insertCommentsReplies(commentsReplies: List<CommentReplyEntity>)

    suspend fun insert(comment: CommentReplyEntity): Long

    suspend fun delete(commentReplyId: Long)

    fun getRecentCommentReplies(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int
    ): Flow<List<CommentReplyWithUserEntity>>
}
