/*
 * Posts a new journal to the journal API on the IO scheduler and hands the response to subscribers
 * on the main thread, with no local side effects.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.model.payload.CreateJournalPayload
import com.melmelin.base.model.response.CreateJournalResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreateJournalDataRepository @Inject constructor() : DataRepository<CreateJournalPayload, CreateJournalResponse>() {

    override fun fetchData(payload: CreateJournalPayload): Observable<CreateJournalResponse> {

        return retrofitClient.journalAPI.createJournal(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Returns the response unchanged.
                    return@map it
                }.toObservable()

    }
}
