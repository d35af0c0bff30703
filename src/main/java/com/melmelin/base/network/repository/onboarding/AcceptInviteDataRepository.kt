/*
 * Accepts an invite through the auth API and signs the user in from the response. The request runs
 * on the IO scheduler and the response is handled on the main thread. There, side effects run
 * before subscribers receive it, storing the session, the remapped user, the analytics identity
 * and the access token in app-wide state.
 */
package com.melmelin.base.network.repository.onboarding

import android.content.Context
import com.melmelin.analytics.Analytics
import com.melmelin.base.model.payload.LoginPayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.network.repository.DataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.global.Application
import com.melmelin.models.User
import com.melmelin.util.ObjectRemaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AcceptInviteDataRepository @Inject constructor(
    val context: Context,
    val session: Session
) : DataRepository<LoginPayload, LoginResponse>() {

    override fun fetchData(payload: LoginPayload): Observable<LoginResponse> {
        return retrofitClient.authAPI.acceptInvite(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .doOnSuccess {
                // These steps run only when the call succeeds; an error skips all of them and
                // reaches subscribers unchanged.
                session.create(it)
                val user = ObjectRemaper.remapUser(it.user)
                Application.setUserID(context, it.user.id)
                Application.myUser = user
                Application.appDB.addUser(user, true)
                Analytics.setUser(user)
                Analytics.setDeviceId()
                Application.accessToken = it.accessToken
            }
            .toObservable()
    }
}
