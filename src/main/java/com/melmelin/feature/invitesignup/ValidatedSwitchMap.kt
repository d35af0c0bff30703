package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each incoming item to a validated or an error view state.
 */
class ValidatedSwitchMap : Function<Any, Observable<*>> {
    override fun apply(p0: Any): Observable<*> {
        return Observable.just(p0)
                .flatMap (ValidatedSwitchMapInner(this, p0))
    }
}
