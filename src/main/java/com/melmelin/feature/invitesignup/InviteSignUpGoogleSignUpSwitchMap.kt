package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Wraps each value and delegates to InviteSignUpGoogleSignUpInner, which expects Unit input.
 */
internal class InviteSignUpGoogleSignUpSwitchMap : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(InviteSignUpGoogleSignUpInner(value))
    }
}
