package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap5Inner(private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(v: Any): ObservableSource<*> {
        // Checks the captured value, not v; a blank password or any error becomes an error view
        // state.
        return Observable.just(value)
                .flatMap(InviteSignUpSwitchMap5InnerFlatMap<Any, Unit>())
                .map(InviteSignUpSwitchMap5InnerMap())
                .onErrorReturn(InviteSignUpSwitchMap5InnerOnError(value))
    }
}
