/*
 * Bridges the comments network API and the local comment and reply DAOs. The add calls post a
 * payload, convert the returned comment into a database entity and store it locally only when
 * every step succeeds, so flows backed by the DAOs then emit it. The read methods expose DAO flows
 * mapped to domain models, with the query and the mapping running on the injected IO dispatcher.
 * Failures from the call, from an empty body or from the conversion come back as Resource.Error
 * wrapping GenericException instead of being thrown.
 */
package com.melmelin.data.repository.comments

import com.melmelin.data.database.dao.CommentDao
import com.melmelin.data.database.dao.CommentReplyDao
import com.melmelin.data.database.relations.toCommentWithUser
import com.melmelin.data.database.relations.toCommentRepliesWithUser
import com.melmelin.data.database.tables.CommentEntity
import com.melmelin.data.database.tables.CommentReplyEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.toCommentEntity
import com.melmelin.data.network.model.toCommentReplyEntity
import com.melmelin.data.network.payload.CommentPayload
import com.melmelin.data.network.payload.ReplyPayload
import com.melmelin.data.network.response.DeleteCommentResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.CommentReplyWithUser
import com.melmelin.domain.model.CommentWithUser
import com.melmelin.domain.repository.CommentsRepository
import com.melmelin.exception.GenericException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

@Singleton
class CommentsRepositoryImpl @Inject constructor(
    private val commentDao: CommentDao,
    private val commentReplyDao: CommentReplyDao,
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CommentsRepository {

    /**
     * Works in two passes: the first turns the API result into a Resource holding the converted
     * entity, and the second normalises errors and, on success, persists the entity before
     * returning it.
     */
    override suspend fun addCommentNetwork(
        journalId: Long,
        entryId: Long,
        commentPayload: CommentPayload,
    ): Resource<CommentEntity> {
        return withContext(ioDispatcher) {
            val result = safeApiCall(ioDispatcher) {
                retrofitClient.commentsAPI.addComment(journalId, entryId, commentPayload)
            }
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    // A successful call with no body is treated as an error with no cause.
                    if (data == null) {
                        Resource.Error(GenericException(null))
                    } else {
                        // An exception thrown while converting to an entity is caught here and
                        // becomes an error result instead of cancelling the call.
                        try {
                            // The conversion runs on Dispatchers.Default and then resumes on the
                            // IO context.
                            Resource.Success(withContext(Dispatchers.Default) {
                                data.comment.toCommentEntity()
                            })
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    }
                }

                is Resource.Error -> Resource.Error(GenericException(result.exception))
            }.run {
                // An Error whose exception is null gets a GenericException with no cause, so
                // callers always receive a non-null exception.
                when (this) {
                    is Resource.Error -> {
                        exception?.let {
                            Resource.Error(it)
                        } ?: Resource.Error(GenericException(null))
                    }

                    is Resource.Success -> {
                        data?.let {
                            // The insert runs only after a successful conversion, so a failed
                            // request leaves the local table unchanged. An exception from the
                            // insert is not caught here and reaches the caller.
                            insertComment(it)
                            Resource.Success(this.data)
                        } ?: Resource.Error(GenericException(null))
                    }
                }
            }
        }
    }

    /**
     * Follows the same two-pass flow as addCommentNetwork. The response's comment field is
     * converted into a reply entity and stored through the reply DAO.
     */
    override suspend fun addReplyNetwork(
        journalId: Long,
        entryId: Long,
        replyPayload: ReplyPayload,
    ): Resource<CommentReplyEntity> {
        return withContext(ioDispatcher) {
            val result = safeApiCall(ioDispatcher) {
                retrofitClient.commentsAPI.addReply(journalId, entryId, replyPayload)
            }
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    if (data == null) {
                        Resource.Error(GenericException(null))
                    } else {
                        try {
                            Resource.Success(withContext(Dispatchers.Default) {
                                data.comment.toCommentReplyEntity()
                            })
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    }
                }

                is Resource.Error -> Resource.Error(GenericException(result.exception))
            }.run {
                when (this) {
                    is Resource.Error -> {
                        exception?.let {
                            Resource.Error(it)
                        } ?: Resource.Error(GenericException(null))
                    }

                    is Resource.Success -> {
                        // A Success with null data falls through to an error, matching the
                        // null-body case above.
                        data?.let {
                            insertReply(it)
                            Resource.Success(this.data)
                        } ?: Resource.Error(GenericException(null))
                    }
                }
            }
        }
    }

    /**
     * Switching to the IO dispatcher lets callers on any dispatcher use this method, including the
     * add methods above, which already run on it.
     */
    override suspend fun insertComment(commentEntity: CommentEntity) {
        withContext(ioDispatcher) {
            commentDao.insert(commentEntity)
        }
    }

    override suspend fun insertReply(commentReplyEntity: CommentReplyEntity) {
        withContext(ioDispatcher) {
            commentReplyDao.insert(commentReplyEntity)
        }
    }

    override suspend fun deleteComment(commentId: Long) {
        withContext(ioDispatcher) {
            commentDao.deleteComment(commentId)
        }
    }

    override suspend fun deleteReply(commentReplyId: Long) {
        withContext(ioDispatcher) {
            commentReplyDao.delete(commentReplyId)
        }
    }

    /**
     * userId is passed through to the DAO query unchanged, including when it is null. Each list
     * the DAO emits is mapped element by element into domain models.
     */
    override fun getRecentComments(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<CommentWithUser>> {
        return commentDao.getRecentComments(
            userId,
            journalId,
            minDate,
            limit
        ).map { list -> list.map { it.toCommentWithUser() } }.flowOn(ioDispatcher)
    }

    override fun getRecentReplies(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<CommentReplyWithUser>> {
        return commentReplyDao.getRecentCommentReplies(
            userId,
            journalId,
            minDate,
            limit
        ).map { list -> list.map { it.toCommentRepliesWithUser() } }.flowOn(ioDispatcher)
    }

    override fun getCommentForId(commentId: Long): Flow<CommentWithUser> {
        // mapNotNull drops emissions where no row matches, so collectors keep the last comment
        // they received instead of getting null.
        return commentDao.getCommentForId(commentId)
            .mapNotNull { it?.toCommentWithUser() }
            .flowOn(ioDispatcher)
    }

    /**
     * Returns the raw API result and leaves the local table untouched. Removing the local row is
     * left to deleteComment.
     */
    override suspend fun deleteCommentNetwork(
        journalId: Long,
        entryId: Long,
        commentId: Long,
    ): Resource<DeleteCommentResponse> {
        return safeApiCall(ioDispatcher) {
            retrofitClient.commentsAPI.deleteComment(journalId, entryId, commentId)
        }
    }
}
