/*
 * Sends an invitation request through followerAPI with a Long and an InviteFollowersPayload. The
 * call runs on the IO scheduler and an untyped result is emitted on the main thread.
 */
package com.melmelin.base.network.repository.follower

import com.melmelin.base.model.payload.InviteFollowersPayload
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InviteFollowersDataRepository @Inject constructor() : DataRepository<Pair<Long, InviteFollowersPayload>, Any>() {
    override fun fetchData(payload: Pair<Long, InviteFollowersPayload>): Observable<Any> {
        // first and second are passed to inviteFollowers in that order.
        return retrofitClient.followerAPI.inviteFollowers(payload.first, payload.second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }
}
