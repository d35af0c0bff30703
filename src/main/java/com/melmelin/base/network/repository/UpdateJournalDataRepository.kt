/*
 * Wraps the journal API's update call as a DataRepository that emits a CreateJournalResponse.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.model.payload.UpdateJournalPayload
import com.melmelin.base.model.response.CreateJournalResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateJournalDataRepository @Inject constructor() :
    DataRepository<Pair<Long, UpdateJournalPayload>, CreateJournalResponse>() {
    /**
     * The Long in payload.first goes to updateJournal ahead of the body in payload.second; the
     * call runs on the io scheduler and delivers on the main thread.
     */
    override fun fetchData(
        payload: Pair<Long, UpdateJournalPayload>
    ): Observable<CreateJournalResponse> {
        return retrofitClient.journalAPI.updateJournal(payload.first, payload.second)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it
            }
            .toObservable()
    }

}
