/*
 * Adds and removes an emotion on a journal entry.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.AddLikePayload
import com.melmelin.base.model.response.LikeEntryResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface EntryAPI {

    @POST("journals/{journalId}/entries/{entryId}/emotions")
    fun likeEntry(@Path("journalId") journalId:Long,
                  @Path("entryId") entryId:Long,
                  @Body payload: AddLikePayload):Single<LikeEntryResponse>

    /**
     * Removal addresses the emotion by its own id, so the caller needs that id as well as the
     * journal and entry ids. The reply is left untyped.
     */
    @DELETE("journals/{journalId}/entries/{entryId}/emotions/{emotionId}")
    fun unLikeEntry(@Path("journalId") journalId:Long,
                    @Path("entryId") entryId:Long,
                    @Path("emotionId") emotionId:Long):Single<Any>

}
