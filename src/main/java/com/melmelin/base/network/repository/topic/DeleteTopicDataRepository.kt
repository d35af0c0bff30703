/*
 * Deletes the topic whose identifier is the payload through the topic API. The call runs on the IO
 * scheduler and the server's response is passed on unchanged on the main thread.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeleteTopicDataRepository @Inject constructor() : DataRepository<String, Any>() {

    override fun fetchData(payload: String): Observable<Any> {
        return retrofitClient.topicAPI.deleteTopic(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
