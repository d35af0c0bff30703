package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each email entry to a validate-email or an error view state.
 */
class EmailSwitchMap : Function<Any, Observable<*>> {
    override fun apply(p0: Any): Observable<*> {
        return Observable.just(p0)
                .flatMap (EmailSwitchMapInner(this, p0))
    }
}
