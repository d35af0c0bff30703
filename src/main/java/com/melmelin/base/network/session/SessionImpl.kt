/*
 * Keeps the access token on the Interceptor and announces session changes through a replaying
 * BehaviorProcessor. clear() blanks the token and pushes EMPTY, and reloadSession() pushes a
 * UserSession built from the current token. create() only sets the token, so get() subscribers
 * learn of it only after reloadSession().
 */
package com.melmelin.base.network.session

import com.melmelin.base.model.entity.UserSession
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.network.Interceptor
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class SessionImpl @Inject constructor(private val interceptor: Interceptor) : Session {

    object EMPTY

    private val subject by lazy { BehaviorProcessor.create<Any>() }
    override fun create(authEntity: LoginResponse) {
        interceptor.token = authEntity.accessToken
    }

    override fun create(token: String) {
        interceptor.token = token
    }

    override fun clear() {
        interceptor.token = ""
        subject.onNext(EMPTY)
    }

    override fun get(): Observable<UserSession> {
        // EMPTY is dropped, so after clear() subscribers get no item rather than a blank session.
        // The cast holds because clear and reloadSession are the only pushes to the private
        // subject.
        return subject.toObservable().filter { it != EMPTY }.map { it as UserSession }
    }

    override fun hasSession(): Observable<Boolean> {
        // Always reports that no session exists.
        return Observable.fromCallable {
            false
        }
    }

    override fun getConfiguration(): UserSession = UserSession().also { it.token = interceptor.token }

    override fun reloadSession() {
        subject.onNext(getConfiguration())
    }
}
