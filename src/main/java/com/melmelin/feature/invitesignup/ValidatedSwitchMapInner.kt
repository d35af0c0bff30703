package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class ValidatedSwitchMapInner(val parent: ValidatedSwitchMap, val value: Any) : Function<Any, Observable<*>> {

    override fun apply(item: Any): Observable<*> {

        // This uses the captured value, not item. A non-Unit value fails the cast and produces an
        // error view state.
        return Observable.just(value).flatMap {
            Observable.just(it as Unit)
        }
                .map {
                    InviteSignUpValidatedViewState() as Any
                }
                .onErrorReturn {
                    InviteSignUpErrorViewState(it)
                }
    }
}
