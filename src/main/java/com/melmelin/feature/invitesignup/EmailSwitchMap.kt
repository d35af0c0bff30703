/*
 * Wraps each incoming value in a one-item stream and runs EmailSwitchMapInner on it, with that
 * same value captured.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class EmailSwitchMap : Function<Any, Observable<*>> {
    override fun apply(value: Any): Observable<*> {
        return Observable.just(value)
                .flatMap (EmailSwitchMapInner(this, value))
    }
}
