/*
 * Creates, lists, updates and removes journals.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.CreateJournalPayload
import com.melmelin.base.model.payload.UpdateJournalPayload
import com.melmelin.base.model.response.CreateJournalResponse
import com.melmelin.base.model.response.GetJournalsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JournalAPI {

    @POST("journals")
    fun createJournal(@Body payload: CreateJournalPayload): Single<CreateJournalResponse>


    @GET("journals")
    fun getJournals(): Single<GetJournalsResponse>

    /**
     * deleteJournal and unfollowJournal send an identical DELETE to journals/{id}. As
     * Completables, they ignore any body and only signal completion or error.
     */
    @DELETE("journals/{id}")
    fun deleteJournal(@Path("id") payload:Long): Completable

    @DELETE("journals/{id}")
    fun unfollowJournal(@Path("id") payload:Long): Completable

    /**
     * Updates use POST on the journal path and reply with the same type as create.
     */
    @POST("journals/{id}")
    fun updateJournal(@Path("id") id:Long,
                      @Body payload: UpdateJournalPayload): Single<CreateJournalResponse>
}
