/*
 * Deletes pets through the pets API on the io scheduler and delivers results on the main thread.
 * fetchData deletes by pet id alone and emits Unit. deletePet also passes a family id and emits
 * the API's DeletePetResponse.
 */
package com.melmelin.base.network.repository.addpet

import com.melmelin.base.model.response.DeletePetResponse
import com.melmelin.base.network.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class DeletePetDataRepository @Inject constructor() : DataRepository<Long, Unit>() {

    /**
     * Passes petId by name with no family id; a caller that needs the response body must use
     * deletePet instead.
     */
    override fun fetchData(payload: Long): Observable<Unit> =
        retrofitClient.petsAPI.deletePet(petId = payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * Deletes the pet within the given family; the response tells whether it succeeded.
     */
    fun deletePet(petId: Long, familyId: Long?): Observable<DeletePetResponse> =
        retrofitClient.petsAPI.deletePet(petId, familyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
}
