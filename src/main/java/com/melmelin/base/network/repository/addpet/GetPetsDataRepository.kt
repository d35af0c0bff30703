/*
 * Loads the pets of one journal through the pets API, on the io scheduler, with results on the
 * main thread.
 */
package com.melmelin.base.network.repository.addpet

import com.melmelin.base.model.response.GetPetResponse
import com.melmelin.base.network.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPetsDataRepository @Inject constructor() : DataRepository<Long, GetPetResponse>() {

    /**
     * The Long payload is the journal id, passed by name to getPets.
     */
    override fun fetchData(payload: Long): Observable<GetPetResponse> =
        retrofitClient.petsAPI.getPets(journalId = payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
}
