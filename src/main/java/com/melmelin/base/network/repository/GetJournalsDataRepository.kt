package com.melmelin.base.network.repository

import com.melmelin.base.model.response.GetJournalsResponse
import com.melmelin.global.Application
import com.melmelin.util.ObjectRemaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetJournalsDataRepository @Inject constructor() : DataRepository<Unit, GetJournalsResponse>() {

    /**
     * Subscribers get the response on the main thread, after the first journal and the full list
     * are stored. If journals is empty, taking the first one throws, so the stream errors instead.
     */
    override fun fetchData(payload: Unit): Observable<GetJournalsResponse> {

        return retrofitClient.journalAPI.getJournals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    return@map it
                }
                .doOnSuccess {
                    // update resources.
                    Application.journal = ObjectRemaper.remapJournal(it.journals[0])
                    // The full list, first journal included, is remapped and stored in server
                    // order.
                    Application.journals = ArrayList(it.journals.map { journal -> ObjectRemaper.remapJournal(journal) })
                }.toObservable()
    }
}
