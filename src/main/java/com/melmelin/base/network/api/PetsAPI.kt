package com.melmelin.base.network.api

import com.melmelin.base.model.response.DeletePetResponse
import com.melmelin.base.model.response.GetPetResponse
import com.melmelin.base.model.response.PetResponse
import com.melmelin.base.model.response.SignedUrlResponse
import com.melmelin.feature.pet.addpet.SignedUrlRequestBody
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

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

    /**
     * The delete scoped to a family (journal); a null family id is left out of the query.
     */
    @DELETE("pets/{petId}")
    fun deletePet(@Path("petId") petId: Long, @Query("familyId") familyId: Long?): Single<DeletePetResponse>

    @Multipart
    @POST("pets/{journalId}")
    fun createPet(@Part("body") body:RequestBody,
                  @Part file: MultipartBody.Part?,
                  @Path("journalId") journalId:Long): Single<PetResponse>

    /**
     * A signed URL to upload a pet's profile picture to, for the file name in the body.
     */
    @POST("pets/signedUrl")
    fun getSignedUrl(@Body body: SignedUrlRequestBody): Single<SignedUrlResponse>

    /**
     * Puts the picture's bytes to the signed URL the server gave.
     */
    @PUT
    fun uploadImageAWS(@Url url: String, @Body file: RequestBody): Single<Unit>
}
