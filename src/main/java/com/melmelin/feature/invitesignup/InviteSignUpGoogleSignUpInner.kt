/*
 * Turns one item into a sign-up stream. It emits a loading state first, then the flat-mapped and
 * mapped result. If any step fails, it emits an error state built from the captured value instead.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpGoogleSignUpInner(private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(item: Any): ObservableSource<*> {
        return Observable.just(item)
                .flatMap(InviteSignUpGoogleSignUpInnerFlatMap<Any, Unit>())
                .map(InviteSignUpGoogleSignUpInnerMap())
                .onErrorReturn(InviteSignUpGoogleSignUpInnerOnError(value))
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
