package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap7Inner(private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(v: Any): ObservableSource<*> {
        // Emits a loading state first, then a success state; only Unit input passes every cast.
        return Observable.just(v)
                .flatMap(InviteSignUpSwitchMap7InnerFlatMap<Any, Unit>())
                .map(InviteSignUpSwitchMap7InnerMap())
                .onErrorReturn(InviteSignUpSwitchMap7InnerOnError(value))
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
