/*
 * Authenticates with the given payload and, on success, records the response as the current
 * sign-in before subscribers receive it on the main thread. The network call is subscribed on the
 * IO scheduler. Because observeOn precedes doOnSuccess, the session, user, database and analytics
 * updates all run on the main thread. On an error no state is touched and the error goes straight
 * to subscribers.
 */
package com.melmelin.base.network.repository

import android.content.Context
import com.melmelin.analytics.Analytics
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.network.session.Session
import com.melmelin.global.Application
import com.melmelin.util.ObjectRemaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthenticateDataRepository @Inject constructor(
        val session: Session,
        val context: Context
) : DataRepository<AuthenticatePayload, LoginResponse>() {

    override fun fetchData(payload: AuthenticatePayload): Observable<LoginResponse> {

        return retrofitClient.authAPI.authenticate(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // An identity step: the response passes through unchanged.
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
