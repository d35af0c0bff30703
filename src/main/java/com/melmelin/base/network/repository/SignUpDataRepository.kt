/*
 * Submits a sign-up payload to the auth API and returns the response on the main thread. Unlike
 * the login repositories, it creates no session and stores no user.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.base.model.response.SignUpResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpDataRepository @Inject constructor() : DataRepository<SignUpPayload, SignUpResponse>() {

    override fun fetchData(payload: SignUpPayload): Observable<SignUpResponse> {

        return retrofitClient.authAPI.signUp(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Returns the response unchanged.
                    return@map it
                }.toObservable()

    }
}
