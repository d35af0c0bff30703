package com.melmelin.base.network.repository.addpet

import com.melmelin.base.model.response.PetResponse
import com.melmelin.base.network.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Triple

import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("UNCHECKED_CAST")
class AddPetDataRepository @Inject constructor() : DataRepository<Triple<RequestBody, MultipartBody.Part?, Long>, PetResponse>() {

    /**
     * Triple elements map positionally onto createPet's arguments, and the part may be null. The
     * call runs on the io scheduler and emits on the main thread.
     */
    override fun fetchData(payload: Triple<RequestBody,MultipartBody.Part?,Long>): Observable<PetResponse> =
        retrofitClient.petsAPI.createPet(payload.first, payload.second, payload.third)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
}
