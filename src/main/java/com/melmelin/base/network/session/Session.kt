package com.melmelin.base.network.session

import com.melmelin.base.model.entity.UserSession
import com.melmelin.base.model.response.LoginResponse
import io.reactivex.Observable

interface Session {

    /**
     * Overloads: start a session from a login response or from a bare token.
     */
    fun create(authEntity: LoginResponse)
    fun create(token: String)
    fun clear()
    fun get(): Observable<UserSession>
    fun hasSession(): Observable<Boolean>

    /**
     * The session as it stands (its token), and reloadSession passes it again to get()'s
     * subscribers.
     */
    fun getConfiguration(): UserSession
    fun reloadSession()
}
