package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Per value, runs the blank-password check in InviteSignUpSwitchMap5Inner and emits its view
 * state.
 */
internal class InviteSignUpSwitchMap5 : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(InviteSignUpSwitchMap5Inner(value))
    }
}
