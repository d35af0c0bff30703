package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap9Inner(private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(v: Any): ObservableSource<*> {
        // Emits a loading state first, then a success state; only Unit input passes every cast.
        return Observable.just(v)
                .flatMap(InviteSignUpSwitchMap9InnerFlatMap<Any, Unit>())
                .map(InviteSignUpSwitchMap9InnerMap())
                .onErrorReturn(InviteSignUpSwitchMap9InnerOnError(value))
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
