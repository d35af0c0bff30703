/*
 * Sends updated user fields to the user API on the IO scheduler and delivers the response,
 * unchanged, on the main thread. Unlike the invite flow, this repository writes nothing to the
 * session or to Application state.
 */
package com.melmelin.base.network.repository.topic

import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.base.model.response.UpdateUserResponse
import com.melmelin.base.network.repository.DataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateUserDataRepository @Inject constructor() :
    DataRepository<UpdateUserPayload, UpdateUserResponse>() {

    override fun fetchData(payload: UpdateUserPayload): Observable<UpdateUserResponse> {
        return retrofitClient.userAPI.updateUser(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .toObservable()
    }
}
