/*
 * Pairs local comment and reply storage with network calls. The local methods insert, delete and
 * observe CommentEntity and CommentReplyEntity rows. The Network-suffixed methods take journal and
 * entry ids and return results wrapped in Resource. Replies are kept apart from comments, with
 * their own ids, insert call and recent query.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.CommentEntity
import com.melmelin.data.database.tables.CommentReplyEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.CommentPayload
import com.melmelin.data.network.payload.ReplyPayload
import com.melmelin.data.network.response.DeleteCommentResponse
import com.melmelin.domain.model.CommentReplyWithUser
import com.melmelin.domain.model.CommentWithUser
import kotlinx.coroutines.flow.Flow

interface CommentsRepository : BaseRepository {
    suspend fun deleteComment(commentId: Long)
    suspend fun deleteReply(commentReplyId: Long)
    fun getCommentForId(commentId: Long): Flow<CommentWithUser?>
    suspend fun insertComment(commentEntity: CommentEntity)
    suspend fun insertReply(commentReplyEntity: CommentReplyEntity)
    /**
     * userId is nullable while journalId is required. getRecentReplies takes the same four
     * parameters and returns replies joined with their user.
     */
    fun getRecentComments(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<CommentWithUser>>

    fun getRecentReplies(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<CommentReplyWithUser>>

    /**
     * Returns the created CommentEntity inside Resource; that is the same type insertComment
     * accepts.
     */
    suspend fun addCommentNetwork(
        journalId: Long,
        entryId: Long,
        commentPayload: CommentPayload
    ): Resource<CommentEntity>

    /**
     * Takes the same journal and entry ids as addCommentNetwork, plus the id of the comment to
     * remove.
     */
    suspend fun deleteCommentNetwork(
        journalId: Long,
        entryId: Long,
        commentId: Long
    ): Resource<DeleteCommentResponse>

    suspend fun addReplyNetwork(
        journalId: Long,
        entryId: Long,
        replyPayload: ReplyPayload,
    ): Resource<CommentReplyEntity>
}
