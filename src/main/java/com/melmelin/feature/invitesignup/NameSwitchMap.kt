/*
 * Wraps each incoming value in a one-item stream and runs NameSwitchMapInner on it, with that same
 * value captured.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class NameSwitchMap : Function<Any, Observable<*>> {
    override fun apply(value: Any): Observable<*> {
        return Observable.just(value)
                .flatMap (NameSwitchMapInner(this, value))
    }
}
