/*
 * Sends an invite acceptance to the auth API and, on success, stores the session and user state
 * before subscribers receive the response. The request is subscribed on the IO scheduler. Because
 * observeOn comes before doOnSuccess, every side effect runs on the main thread. A failed request
 * skips them all and reaches subscribers as an error.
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

class AcceptInviteDataRepository @Inject constructor(
        val context: Context,
        val session: Session,
) : DataRepository<LoginPayload, LoginResponse>() {

    override fun fetchData(payload: LoginPayload): Observable<LoginResponse> {

        return retrofitClient.authAPI.acceptInvite(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    return@map it
                }
                .doOnSuccess {
                    // Store the session.
                    session.create(it)

                    // Remapped once, so the current user, the database row and analytics all get
                    // the same object.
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
