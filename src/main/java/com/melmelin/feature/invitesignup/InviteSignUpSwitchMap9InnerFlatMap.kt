package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap9InnerFlatMap<T : Any, R> : Function<T, ObservableSource<out R>> {
    override fun apply(t: T): ObservableSource<out R> {
        // Passes Unit through unchanged; any other input throws ClassCastException here.
        return Observable.just(t as Unit) as ObservableSource<out R>
    }
}
