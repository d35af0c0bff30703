/*
 * Sends a like through entryAPI from two Longs and an AddLikePayload packed in a Triple. The
 * LikeEntryResponse is emitted on the main thread after the call runs on the IO scheduler.
 */
package com.melmelin.base.network.repository.entry

import com.melmelin.base.model.payload.AddLikePayload
import com.melmelin.base.model.response.LikeEntryResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LikeEntryDataRepository @Inject constructor() : DataRepository<Triple<Long, Long, AddLikePayload>, LikeEntryResponse>() {
    override fun fetchData(payload: Triple<Long, Long, AddLikePayload>): Observable<LikeEntryResponse> {
        // The Triple components map by position onto likeEntry's three arguments. A caller that
        // swaps the two Longs changes the request without any type error.
        return retrofitClient.entryAPI.likeEntry(payload.first, payload.second, payload.third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }
}
