/*
 * Loads entries through topicAPI for a Long and Int pair, and emits the GetEntriesResponse on the
 * main thread.
 */
package com.melmelin.base.network.repository.entry

import com.melmelin.base.model.response.GetEntriesResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetEntriesDataRepository @Inject constructor() : DataRepository<Pair<Long, Int>, GetEntriesResponse>() {
    override fun fetchData(payload: Pair<Long, Int>): Observable<GetEntriesResponse> {
        // Pair order matters: first goes in as the Long argument and second as the Int. Because of
        // subscribeOn, the request runs on the IO scheduler whatever thread the caller subscribes
        // from.
        return retrofitClient.topicAPI.getEntries(payload.first, payload.second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }
}
