package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each last-name entry to a validate-last-name or an error view state.
 */
class LastNameSwitchMap : Function<Any, Observable<*>> {
    override fun apply(p0: Any): Observable<*> {
        return Observable.just(p0)
                .flatMap (LastNameSwitchMapInner(this, p0))
    }
}
