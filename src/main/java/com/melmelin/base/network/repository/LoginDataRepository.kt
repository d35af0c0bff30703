/*
 * Logs in with the given payload and, once the auth API answers, stores the signed-in state before
 * the main-thread subscriber gets the response. The side effects run in order: the session, then
 * the user ID, the current user, the database copy, the analytics identity and device ID, and
 * finally the access token. If any of them throws, the Single fails with that error instead of
 * emitting.
 */
package com.melmelin.base.network.repository

import android.content.Context
import com.melmelin.analytics.Analytics
import com.melmelin.base.model.payload.LoginPayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.network.session.Session
import com.melmelin.global.Application
import com.melmelin.util.ObjectRemaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginDataRepository @Inject constructor(
        val session: Session,
        val context: Context) : DataRepository<LoginPayload, LoginResponse>() {

    override fun fetchData(payload: LoginPayload): Observable<LoginResponse> {

        return retrofitClient.authAPI.login(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    return@map it
                }
                .doOnSuccess {
                    // Store the session.
                    session.create(it)

                    val user = ObjectRemaper.remapUser(it.user)
                    Application.setUserID(context, it.user.id)
                    Application.setMyUser(user)
                    Application.appDB.addUser(user, true)
                    Analytics.setUser(user)
                    Analytics.setDeviceId()
                    Application.setAccessToken(it.accessToken)
                }.toObservable()
    }

}
