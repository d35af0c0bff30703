/*
 * Fetches channel subscriptions for a Long through the inherited retrofitClient's channelAPI. The
 * request runs on the IO scheduler, and the ChannelSubscriptionsResponse is delivered on the
 * Android main thread as an Observable.
 */
package com.melmelin.base.network.repository.channel

import com.melmelin.base.network.repository.DataRepository
import com.melmelin.feature.pet.petprofile.ChannelSubscriptionsResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetChannelSubscriptionsDataRepository @Inject constructor() : DataRepository<Long, ChannelSubscriptionsResponse>() {
    override fun fetchData(payload: Long): Observable<ChannelSubscriptionsResponse> {
        return retrofitClient.channelAPI.getChannelSubscriptions(payload)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable()
    }
}
