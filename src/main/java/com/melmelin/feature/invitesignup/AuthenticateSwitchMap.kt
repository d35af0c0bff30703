package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns each incoming item into the authenticate chain built by AuthenticateSwitchMapInner.
 */
class AuthenticateSwitchMap(val presenter: InviteSignUpPresenter) : Function<Any, Observable<*>> {
    override fun apply(p0: Any): Observable<*> {
        return Observable.just(p0)
                .flatMap (AuthenticateSwitchMapInner(this, p0))
    }
}
