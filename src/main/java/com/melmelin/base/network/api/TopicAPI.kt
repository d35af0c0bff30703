/*
 * Covers topic management, username setup and checks, entry listing and search, and reporting a
 * post. Every call returns a Single.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.AddTopicPayload
import com.melmelin.base.model.payload.AddUsernamePayload
import com.melmelin.base.model.response.GetEntriesResponse
import com.melmelin.base.model.response.GetTopicResponse
import com.melmelin.base.model.response.PublicUsernameResponse
import com.melmelin.base.model.response.UsernameValidateResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TopicAPI {

    @POST("topics")
    fun addTopic(@Body payload: AddTopicPayload):Single<GetTopicResponse>

    /**
     * Topic ids are Strings here, unlike the Long ids used for journals and entries.
     */
    @DELETE("topics/{id}")
    fun deleteTopic(@Path("id") id:String):Single<Any>

    @PUT("username")
    fun addUsername(@Body payload: AddUsernamePayload): Single<Any>

    @GET("users/me")
    fun checkPublicUsername(): Single<PublicUsernameResponse>

    /**
     * Both the candidate username and the client identifier go in the query string.
     */
    @GET("username/validate")
    fun validateUsername(@Query("username") payload: String,
                         @Query("client") clientId: String): Single<UsernameValidateResponse>

    @GET("topics/mine")
    fun getTopics():Single<GetTopicResponse>

    /**
     * Search results come back as GetEntriesResponse, and idsOnly is sent as a true or false query
     * value.
     */
    @GET("topics/search")
    fun searchTopics(@Query("journalId") journalId: Long,
                     @Query("term") term: String,
                     @Query("sort") sort: String,
                     @Query("length") length: Int,
                     @Query("idsOnly") ids: Boolean
    ): Single<GetEntriesResponse>

    /**
     * Kotlin callers fill in the defaults before the request is built. last becomes the current
     * time in milliseconds at each call, and includeEmotions becomes true, so a call with only
     * journalId and size still sends all four query values.
     */
    @GET("journals/{journalId}/entries")
    fun getEntries(@Path("journalId") journalId: Long,
                   @Query("fetchSize") size: Int,
                   @Query("last") last: Long = System.currentTimeMillis(),
                   @Query("includeEmotions") emotions: Boolean = true): Single<GetEntriesResponse>


    @POST("entry/{entryId}/report")
    fun reportPost(@Path("entryId") id:Long): Single<Any>
}
