/*
 * Creates a journal by posting a CreateJournalPayload through journalAPI, running the request on
 * the IO scheduler. The CreateJournalResponse reaches main-thread subscribers unchanged, and
 * nothing is stored locally.
 */
package com.melmelin.base.network.repository.journal

import com.melmelin.base.model.payload.CreateJournalPayload
import com.melmelin.base.model.response.CreateJournalResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreateJournalDataRepository @Inject constructor() : DataRepository<CreateJournalPayload, CreateJournalResponse>() {
    override fun fetchData(payload: CreateJournalPayload): Observable<CreateJournalResponse> {
        return retrofitClient.journalAPI.createJournal(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response }
                .toObservable()
    }
}
