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
     * are stored. If journals is empty, no first journal is stored and the empty list is delivered.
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
                    it.journals.firstOrNull()?.let { first -> Application.journal = ObjectRemaper.remapJournal(first) }
                    // The full list, first journal included, is remapped and stored in server
                    // order.
                    Application.journals = ArrayList(it.journals.map { journal -> ObjectRemaper.remapJournal(journal) })
                }.toObservable()
    }
}
