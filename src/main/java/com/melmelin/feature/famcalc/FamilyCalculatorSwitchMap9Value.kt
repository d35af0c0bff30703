package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap9Value(
    private val parent: FamilyCalculatorSwitchMap9,
    val value: Any
) : Function<Any, ObservableSource<*>?> {
    override fun apply(ignored: Any): ObservableSource<*>? {
        // The flatMap argument is ignored and the captured value is used; onErrorReturn comes last
        // so cast and mapping failures become a state item.
        return Observable.just(value)
            .flatMap(FamilyCalculatorSwitchMap9Stage(this))
            .map(FamilyCalculatorSwitchMap9ToState(this))
            .onErrorReturn(FamilyCalculatorSwitchMap9OnError(this))
    }
}
