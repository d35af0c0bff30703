/*
 * Signs users in through the auth API and finishes invite sign-ups through the user API. On
 * success only, fetchData stores the session, current user, database record, analytics identity
 * and access token before subscribers see the response. The Facebook and Google variants go
 * through the base class's fetch and reduce the response to the remapped user and its
 * didCreateUser flag. inviteSignUpUser updates the user's details instead.
 */
package com.melmelin.base.network.repository.auth

import android.content.Context

import com.melmelin.analytics.Analytics
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.UpdateUserPayload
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

@Suppress("UNCHECKED_CAST")
class AuthenticateDataRepository @Inject constructor(
    val session: Session,
    val context: Context
) : DataRepository<AuthenticatePayload, LoginResponse>() {

    override fun fetchData(payload: AuthenticatePayload): Observable<LoginResponse> =
        retrofitClient.authAPI.authenticate(payload = payload)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map{ item -> item }
                .doOnSuccess {

                    // These side effects run on the main thread because doOnSuccess comes after
                    // observeOn; a failed call skips all of them.
                    session.create(authEntity = it)

                    // The response's user is remapped once, and the same object is reused for the
                    // app, the database and analytics.
                    val user = ObjectRemaper.remapUser(user = it.user)

                    Application.setUserID(context, it.user.id)
                    Application.setMyUser(user)
                    Application.appDB.addUser(user, true)

                    Analytics.setUser(user = user)
                    Analytics.setDeviceId()
                    // The access token is stored last, after the session, user and analytics are
                    // set.
                    Application.setAccessToken(it.accessToken)

                }.toObservable()

    /**
     * The invited user (signed in through the invite) sets their name, email and password; emits
     * the updated user.
     */
    fun inviteSignUpUser(name: String, lastName: String, email: String, password: String?): Observable<User?> =
        retrofitClient.userAPI.updateUser(UpdateUserPayload(name, lastName, email, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<User?> { ObjectRemaper.remapUser(user = it.user) }
            .toObservable()

    /**
     * Signs in with the Facebook or Google result as fetch does; emits the user and whether the
     * account was just created (and so still needs a family name).
     */
    fun inviteSignUpWithFacebook(payload: AuthenticatePayload): Observable<Pair<User, Boolean>> =
        fetch(payload).map { Pair(ObjectRemaper.remapUser(user = it.user), it.didCreateUser) }

    /**
     * Identical to inviteSignUpWithFacebook; nothing in the call depends on which provider filled
     * the payload.
     */
    fun inviteSignUpWithGoogle(payload: AuthenticatePayload): Observable<Pair<User, Boolean>> =
        fetch(payload).map { Pair(ObjectRemaper.remapUser(user = it.user), it.didCreateUser) }
}
