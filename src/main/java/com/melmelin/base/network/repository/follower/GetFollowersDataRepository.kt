/*
 * Fetches followers for a Long through followerAPI and converts each one to the local Follower
 * model. It then stores the list through RxAppDB using the injected Context. The value finally
 * emitted on the main thread is whatever the database write emits first, not the follower list.
 */
package com.melmelin.base.network.repository.follower

import android.content.Context
import com.melmelin.base.network.repository.DataRepository
import com.melmelin.data.local.RxAppDB
import com.melmelin.models.Follower
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melmelin.util.ObjectRemaper
import javax.inject.Inject

/**
 * The Context is used only to hand to RxAppDB.addFollowers.
 */
class GetFollowersDataRepository @Inject constructor(val context: Context) : DataRepository<Long, Any>() {
    override fun fetchData(payload: Long): Observable<Any> {
        return retrofitClient.followerAPI.getFollowers(payload)
                .map { followers ->
                    val remappedFollowers: ArrayList<Follower> = ArrayList()
                    // Builds a new list in server order. An empty followers list gives an empty
                    // list, which still reaches the database step.
                    for (follower in followers.followers) {
                        val remappedFollower: Follower = ObjectRemaper.remapFollower(follower)
                        remappedFollowers.add(remappedFollower)
                    }
                    // This list feeds the flatMap below. That step creates a new RxAppDB per call
                    // and keeps only the first emission of addFollowers. If that stream completes
                    // without emitting, firstOrError turns it into an error.
                    remappedFollowers
                }
                .flatMap<Any> { followers -> RxAppDB().addFollowers(followers, context).firstOrError() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }
}
