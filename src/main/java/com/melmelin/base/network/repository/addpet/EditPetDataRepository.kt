/*
 * Edits a pet through the pets API, running the call on the io scheduler and emitting the
 * PetResponse on the main thread.
 */
package com.melmelin.base.network.repository.addpet

import com.melmelin.base.model.response.PetResponse
import com.melmelin.base.network.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("UNCHECKED_CAST")
class EditPetDataRepository @Inject constructor() : DataRepository<Triple<RequestBody, MultipartBody.Part?, Long>, PetResponse>() {

    /**
     * The Triple's three values go to editPet by position as the body, the optional part (which
     * may be null) and the Long.
     */
    override fun fetchData(payload: Triple<RequestBody,MultipartBody.Part?,Long>): Observable<PetResponse> =
        retrofitClient.petsAPI.editPet(payload.first, payload.second, payload.third)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
}
