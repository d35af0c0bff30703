/*
 * Reports the post whose numeric identifier is the payload by calling the topic API on the IO
 * scheduler, then emits the response, unchanged, on the main thread.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReportPostDataRepository @Inject constructor() : DataRepository<Long, Any>() {

    override fun fetchData(payload: Long): Observable<Any> {
        return retrofitClient.topicAPI.reportPost(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
