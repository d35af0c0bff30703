/*
 * Wraps each incoming value in a one-item stream and hands it to AuthenticateSwitchMapInner, which
 * reaches the presenter through this object.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class AuthenticateSwitchMap(val presenter: InviteSignUpPresenter) : Function<Any, Observable<*>> {
    override fun apply(value: Any): Observable<*> {
        return Observable.just(value)
                .flatMap (AuthenticateSwitchMapInner(this, value))
    }
}
