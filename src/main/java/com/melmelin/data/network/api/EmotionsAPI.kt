/*
 * Declares Retrofit calls that add an emotion to a journal entry and delete one by id. Both paths
 * are nested under the journal and entry ids, so every call needs both.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.EmotionPayload
import com.melmelin.data.network.response.AddEmotionResponse
import com.melmelin.data.network.response.DeleteEmotionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface EmotionsAPI {

    @POST("journals/{journalId}/entries/{entryId}/emotions")
    suspend fun addEmotion(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Body payload: EmotionPayload
    ): Response<AddEmotionResponse>

    /**
     * Deletion needs the emotion id from an earlier add, along with the same journal and entry
     * ids.
     */
    @DELETE("journals/{journalId}/entries/{entryId}/emotions/{emotionId}")
    suspend fun deleteEmotion(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Path("emotionId") emotionId: Long
    ): Response<DeleteEmotionResponse>
}
