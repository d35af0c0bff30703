/*
 * Checks a username with the topic API and emits whether it already exists, making the request on
 * the IO scheduler and emitting on the main thread.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ValidateUsernameDataRepository @Inject constructor() : DataRepository<String, Boolean>() {

    override fun fetchData(payload: String): Observable<Boolean> {
        // A fixed string goes with every check; the emitted true means the username is taken.
        return retrofitClient.topicAPI.validateUsername(payload, "CLIENT_ID_PLACEHOLDER")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.exists }
            .toObservable()
    }
}
