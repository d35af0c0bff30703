/*
 * Wraps each incoming value in a one-item stream and runs ValidatedSwitchMapInner on it, with that
 * same value captured.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class ValidatedSwitchMap : Function<Any, Observable<*>> {
    override fun apply(value: Any): Observable<*> {
        return Observable.just(value)
                .flatMap (ValidatedSwitchMapInner(this, value))
    }
}
