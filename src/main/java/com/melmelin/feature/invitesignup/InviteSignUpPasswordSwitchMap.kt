package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Per value, runs the blank-password check in InviteSignUpPasswordInner and emits its view
 * state.
 */
internal class InviteSignUpPasswordSwitchMap : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(InviteSignUpPasswordInner(value))
    }
}
