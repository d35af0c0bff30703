/*
 * Searches a journal's entries by term through the topic API. The search payload is unpacked into
 * separate query arguments, the request runs on the IO scheduler and the response is delivered on
 * the main thread.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.model.payload.SearchTopicPayload
import com.melmelin.base.model.response.GetEntriesResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchTopicDataRepository @Inject constructor() :
    DataRepository<SearchTopicPayload, GetEntriesResponse>() {

    override fun fetchData(payload: SearchTopicPayload): Observable<GetEntriesResponse> {
        // The last argument is always false here, so callers cannot change it through the payload.
        return retrofitClient.topicAPI.searchTopics(
            payload.journalId, payload.term, payload.sort, payload.length,
            false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .toObservable()

    }
}
