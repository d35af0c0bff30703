/*
 * Registers a public username through the topic API and, on success, emits the username that was
 * sent rather than anything read from the server's response.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.model.payload.AddUsernamePayload
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddUsernameDataRepository @Inject constructor() :
    DataRepository<AddUsernamePayload, String>() {

    override fun fetchData(payload: AddUsernamePayload): Observable<String> {
        // The request runs on the IO scheduler and the result is delivered on the main thread.
        return retrofitClient.topicAPI.addUsername(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { payload.publicUsername }
            .toObservable()
    }
}
