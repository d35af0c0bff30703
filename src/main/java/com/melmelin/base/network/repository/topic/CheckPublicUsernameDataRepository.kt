/*
 * Asks the topic API for the current user and reports whether a public username still needs to be
 * set.
 */
package com.melmelin.base.network.repository.topic

import android.content.Context
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckPublicUsernameDataRepository @Inject constructor(val context: Context) :
    DataRepository<Unit, Boolean>() {

    override fun fetchData(payload: Unit): Observable<Boolean> {
        return retrofitClient.topicAPI.checkPublicUsername()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map{
                // True only when the server returns a null public username; any non-null name
                // yields false, so an account that already has one is reported as not needing it.
                it.user.publicUsername == null
            }
            .toObservable()
    }
}
