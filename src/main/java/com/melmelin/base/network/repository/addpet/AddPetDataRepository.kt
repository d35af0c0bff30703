/*
 * Creates pets and uploads their pictures through the pets API, each call subscribed on the io
 * scheduler and observed on the Android main thread. addPet packs the JSON body, the optional
 * profile-name part and the journal id into a Triple for the base class's fetch. fetchData unpacks
 * that Triple in the same order for createPet. uploadProfile and uploadImageAWS call the API
 * directly, outside fetch.
 */
package com.melmelin.base.network.repository.addpet

import com.melmelin.base.model.payload.PetPayload
import com.melmelin.base.model.response.PetResponse
import com.melmelin.base.model.response.SignedUrlResponse
import com.melmelin.base.network.SerializerImpl
import com.melmelin.base.network.repository.DataRepository
import com.melmelin.feature.pet.addpet.AddPetModel
import com.melmelin.feature.pet.addpet.SignedUrlRequestBody

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("UNCHECKED_CAST")
class AddPetDataRepository @Inject constructor() : DataRepository<Triple<RequestBody, MultipartBody.Part?, Long>, PetResponse>() {

    /**
     * The Triple is read by position: JSON body, then the optional profile part, then the journal
     * id, matching what addPet builds.
     */
    override fun fetchData(payload: Triple<RequestBody,MultipartBody.Part?,Long>): Observable<PetResponse> =
        retrofitClient.petsAPI.createPet(payload.first, payload.second, payload.third)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * Creates the model's pet in its journal. The payload goes as JSON with plain dates; an uploaded
     * profile picture is named by its file name instead of being sent again.
     */
    fun addPet(model: AddPetModel?): Observable<PetResponse> {
        // model!! throws a NullPointerException on a null model before any request is made; dates
        // in the payload are written as year-month-day strings.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(),
            SerializerImpl().getMoshiWithCustomDate("yyyy-MM-dd").adapter(PetPayload::class.java).toJson(model!!.petPayload))
        // With no profileFileName the part stays null.
        val profile = model.profileFileName?.let { MultipartBody.Part.createFormData("profileFileName", it) }
        return fetch(Triple(body, profile, model.journalId))
    }

    /**
     * Only requests a signed URL for the given body; it uploads nothing itself.
     */
    fun uploadProfile(body: SignedUrlRequestBody): Observable<SignedUrlResponse> =
        retrofitClient.petsAPI.getSignedUrl(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * Puts the picture to the signed URL; runs on io and emits on main.
     */
    fun uploadImageAWS(data: ByteArray, url: String?): Observable<Unit> =
        retrofitClient.petsAPI.uploadImageAWS(url!!, RequestBody.create("image/jpeg".toMediaTypeOrNull(), data))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
}
