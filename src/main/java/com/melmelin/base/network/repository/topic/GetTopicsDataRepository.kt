/*
 * Loads the topic list from the topic API with no input, making the request on the IO scheduler
 * and delivering the response on the main thread.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.model.response.GetTopicResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetTopicsDataRepository @Inject constructor() : DataRepository<Unit, GetTopicResponse>() {

    override fun fetchData(payload: Unit): Observable<GetTopicResponse> {
        // The map step is an identity, so the response reaches subscribers exactly as the API
        // returned it.
        return retrofitClient.topicAPI.getTopics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .toObservable()

    }
}
