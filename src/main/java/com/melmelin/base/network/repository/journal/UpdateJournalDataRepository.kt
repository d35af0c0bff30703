/*
 * Updates a journal through journalAPI from a Long and an UpdateJournalPayload. The call runs on
 * the IO scheduler, and the result is emitted on the main thread typed as CreateJournalResponse.
 */
package com.melmelin.base.network.repository.journal

import com.melmelin.base.model.payload.UpdateJournalPayload
import com.melmelin.base.model.response.CreateJournalResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateJournalDataRepository @Inject constructor() : DataRepository<Pair<Long, UpdateJournalPayload>, CreateJournalResponse>() {
    override fun fetchData(payload: Pair<Long, UpdateJournalPayload>): Observable<CreateJournalResponse> {
        // Unlike the journals fetch, this path never writes Application.journal or
        // Application.journals after an update.
        return retrofitClient.journalAPI.updateJournal(payload.first, payload.second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response }
                .toObservable()
    }
}
