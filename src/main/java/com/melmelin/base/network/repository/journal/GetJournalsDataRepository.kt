/*
 * Fetches all journals through journalAPI and, on success, writes them into global Application
 * fields. It then passes the unchanged response on as an Observable.
 */
package com.melmelin.base.network.repository.journal

import com.melmelin.base.model.response.GetJournalsResponse
import com.melmelin.base.network.repository.DataRepository
import com.melmelin.global.Application
import com.melmelin.util.ObjectRemaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetJournalsDataRepository @Inject constructor() : DataRepository<Unit, GetJournalsResponse>() {

    override fun fetchData(payload: Unit): Observable<GetJournalsResponse> {
        // doOnSuccess comes after observeOn, so both Application fields are written on the main
        // thread before subscribers receive the response. Reading journals[0] requires a non-empty
        // list.
        return retrofitClient.journalAPI.getJournals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response }
                .doOnSuccess { response ->
                    Application.journal = ObjectRemaper.remapJournal(response.journals[0])

                    // journals gets a fresh ArrayList of every entry remapped in server order. The
                    // first entry is therefore remapped twice: once here and once for journal
                    // above.
                    Application.journals = ArrayList(response.journals.map { ObjectRemaper.remapJournal(it) })
                }
                .toObservable()
    }
}
