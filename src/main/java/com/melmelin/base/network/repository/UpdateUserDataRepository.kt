/*
 * Wraps the user API's update call as a DataRepository: the payload is sent unchanged, the request
 * runs on the io scheduler, and the UpdateUserResponse is delivered on the Android main thread as
 * an Observable.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.base.model.response.UpdateUserResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateUserDataRepository @Inject constructor() : DataRepository<UpdateUserPayload, UpdateUserResponse>() {
    override fun fetchData(payload: UpdateUserPayload): Observable<UpdateUserResponse> =
        retrofitClient.userAPI.updateUser(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .toObservable()
}
