/*
 * Removes a like through entryAPI using three Longs packed in a Triple. The result is typed Any,
 * so subscribers on the main thread get no typed body.
 */
package com.melmelin.base.network.repository.entry

import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UnLikeEntryDataRepository @Inject constructor() : DataRepository<Triple<Long, Long, Long>, Any>() {
    override fun fetchData(payload: Triple<Long, Long, Long>): Observable<Any> {
        // All three values are Long, so only their order tells them apart when passed to
        // unLikeEntry.
        return retrofitClient.entryAPI.unLikeEntry(payload.first, payload.second, payload.third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }
}
