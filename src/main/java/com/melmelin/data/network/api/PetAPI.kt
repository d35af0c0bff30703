/*
 * Reads and writes the pets of one journal, all under pets/{journalId}. addPet and updatePet build
 * the same multipart request, a part named body holding the PetPayload plus an optional file part,
 * and differ only in POST versus PUT.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.PetPayload
import com.melmelin.data.network.response.GetPetResponse
import com.melmelin.data.network.response.PetResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface PetAPI {

    @GET("pets/{journalId}")
    suspend fun getPets(@Path("journalId") journalId: Long): Response<GetPetResponse>

    /**
     * A null file is skipped by Retrofit, so the request can go out without a file part.
     */
    @Multipart
    @POST("pets/{journalId}")
    suspend fun addPet(
        @Part("body") data: PetPayload,
        @Part file: MultipartBody.Part?,
        @Path("journalId") journalId: Long
    ): Response<PetResponse>

    @Multipart
    @PUT("pets/{journalId}")
    suspend fun updatePet(
        @Part("body") data: PetPayload,
        @Part file: MultipartBody.Part?,
        @Path("journalId") journalId: Long
    ): Response<PetResponse>

}
