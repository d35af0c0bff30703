package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Wraps each value and delegates to InviteSignUpFacebookSignUpInner, which expects Unit input.
 */
internal class InviteSignUpFacebookSignUpSwitchMap : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(InviteSignUpFacebookSignUpInner(value))
    }
}
