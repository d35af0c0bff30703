/*
 * Declares Retrofit calls for comments on a journal entry. Every path carries both the journal id
 * and the entry id. Adding a comment and adding a reply post to the same collection path, and the
 * payload type alone tells them apart. Deletion targets one comment by id.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.CommentPayload
import com.melmelin.data.network.payload.ReplyPayload
import com.melmelin.data.network.response.AddCommentResponse
import com.melmelin.data.network.response.AddReplyResponse
import com.melmelin.data.network.response.DeleteCommentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentsAPI {

    @POST("journals/{journalId}/entries/{entryId}/comments")
    suspend fun addComment(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Body payload: CommentPayload
    ): Response<AddCommentResponse>


    /**
     * Posts to the same path as addComment. Only ReplyPayload and AddReplyResponse differ, so the
     * server must tell a reply from its body.
     */
    @POST("journals/{journalId}/entries/{entryId}/comments")
    suspend fun addReply(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Body payload: ReplyPayload
    ): Response<AddReplyResponse>

    /**
     * Needs the journal and entry ids as well as the comment id; the comment id alone does not
     * form the path.
     */
    @DELETE("journals/{journalId}/entries/{entryId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Path("commentId") commentId: Long
    ): Response<DeleteCommentResponse>
}
