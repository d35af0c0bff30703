/*
 * Logs users in with a LoginPayload through the auth API on the io scheduler. On success, before
 * the response reaches subscribers on the main thread, it records the session, current user, local
 * database entry, analytics identity and access token. It does these steps in the same order as
 * AuthenticateDataRepository.
 */
package com.melmelin.base.network.repository.auth

import android.content.Context

import com.melmelin.analytics.Analytics
import com.melmelin.base.model.payload.LoginPayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.network.repository.DataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.global.Application
import com.melmelin.util.ObjectRemaper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class LoginDataRepository @Inject constructor(
    val session: Session,
    val context: Context
) : DataRepository<LoginPayload, LoginResponse>() {

    override fun fetchData(payload: LoginPayload): Observable<LoginResponse> =
            retrofitClient.authAPI.login(payload = payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map{ item -> item }
                    .doOnSuccess {

                        // The session is created first, from the whole response; an error response
                        // runs none of these steps.
                        session.create(authEntity = it)

                        val user = ObjectRemaper.remapUser(user = it.user)

                        // The stored user id comes from the raw response user, not the remapped
                        // copy.
                        Application.setUserID(context, it.user.id)
                        Application.setMyUser(user)
                        Application.appDB.addUser(user, true)

                        Analytics.setUser(user = user)
                        Analytics.setDeviceId()
                        Application.setAccessToken(it.accessToken)

                    }.toObservable()
}
