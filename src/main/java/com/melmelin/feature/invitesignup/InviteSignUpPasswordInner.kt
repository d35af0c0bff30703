package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpPasswordInner(private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(item: Any): ObservableSource<*> {
        // Checks the captured value, not item; a blank password or any error becomes an error
        // view state.
        return Observable.just(value)
                .flatMap(InviteSignUpPasswordInnerFlatMap<Any, Unit>())
                .map(InviteSignUpPasswordInnerMap())
                .onErrorReturn(InviteSignUpPasswordInnerOnError(value))
    }
}
