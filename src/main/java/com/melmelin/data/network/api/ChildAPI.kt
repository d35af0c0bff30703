/*
 * Declares Retrofit calls for child records: reads of the caller's children, one child by id, or
 * all children, plus multipart create and update. Writes send a ChildPayload as the part named
 * "body" beside an optional file part. Both return ChildResponse.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.ChildPayload
import com.melmelin.data.network.response.ChildResponse
import com.melmelin.data.network.response.ChildrenResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ChildAPI {

    /**
     * "children/mine" and "children" both return ChildrenResponse but are separate endpoints; pick
     * by which set is needed.
     */
    @GET("children/mine")
    suspend fun getMyChildren(): Response<ChildrenResponse>

    @GET("children/{id}")
    suspend fun getChild(@Path("id") id: Long): Response<ChildResponse>

    @GET("children")
    suspend fun getChildren(): Response<ChildrenResponse>

    /**
     * Multipart request: the payload is the part named "body", and the photo the optional file part.
     */
    @Multipart
    @POST("children")
    suspend fun addChild(
        @Part("body") payload: ChildPayload,
        @Part file: MultipartBody.Part?
    ): Response<ChildResponse>

    /**
     * Same multipart shape as addChild, with the child id in the path. Retrofit skips a null part,
     * so passing no file sends the payload alone.
     */
    @Multipart
    @POST("children/{id}")
    suspend fun updateChild(
        @Path("id") id: Long,
        @Part("body") payload: ChildPayload,
        @Part file: MultipartBody.Part?
    ): Response<ChildResponse>
}
