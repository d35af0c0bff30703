/*
 * Downloads a file from the URL passed as the payload through the file API. The request runs on
 * the IO scheduler and the raw response body is delivered on the main thread as an Observable.
 */
package com.melmelin.base.network.repository.other

import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody

class FileDownloadDataRepository @Inject constructor() : DataRepository<String, ResponseBody>() {

    override fun fetchData(payload: String): Observable<ResponseBody> {
        return retrofitClient.fileAPI.downloadFileWithDynamicUrlSync(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .toObservable()
    }
}
