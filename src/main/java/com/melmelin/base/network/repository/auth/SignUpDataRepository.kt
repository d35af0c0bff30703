/*
 * Registers a new account through the auth API, running on the io scheduler and emitting the
 * SignUpResponse on the main thread.
 */
package com.melmelin.base.network.repository.auth

import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.base.model.response.SignUpResponse
import com.melmelin.base.network.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class SignUpDataRepository @Inject constructor() : DataRepository<SignUpPayload, SignUpResponse>() {

    /**
     * Unlike login, nothing is stored on success: no session, user or token is set here.
     */
    override fun fetchData(payload: SignUpPayload): Observable<SignUpResponse> =
            retrofitClient.authAPI.signUp(payload = payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map{ item -> item }
                    .toObservable()
}
