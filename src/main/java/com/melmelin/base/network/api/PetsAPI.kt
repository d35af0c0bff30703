package com.melmelin.base.network.api

import com.melmelin.base.model.response.GetPetResponse
import com.melmelin.base.model.response.PetResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface PetsAPI {

    @GET("pets/{journalId}")
    fun getPets(@Path("journalId") journalId: Long): Single<GetPetResponse>

    /**
     * The pet's fields go in the "body" part and the file as a separate part. The path takes the
     * journal id.
     */
    @Multipart
    @PUT("pets/{journalId}")
    fun editPet(@Part("body") body:RequestBody,
                @Part file: MultipartBody.Part?,
                @Path("journalId") journalId: Long):Single<PetResponse>

    /**
     * The path takes the pet id, while the other pet calls take a journal id.
     */
    @DELETE("pets/{petId}")
    fun deletePet(@Path("petId") petId: Long): Single<Unit>

    @Multipart
    @POST("pets/{journalId}")
    fun createPet(@Part("body") body:RequestBody,
                  @Part file: MultipartBody.Part?,
                  @Path("journalId") journalId:Long): Single<PetResponse>
}
