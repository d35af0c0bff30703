/*
 * Runs the toggle chain on the value captured at construction: invert it, wrap it in an expecting
 * view state, and turn any error into an error view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorExpectingToggleValue(
    private val parent: FamilyCalculatorExpectingToggleSwitchMap,
    val value: Any
) : Function<Any, ObservableSource<*>?> {
    /**
     * The argument is ignored, and the chain starts from the captured value instead.
     */
    override fun apply(ignored: Any): ObservableSource<*>? {
        return Observable.just(value)
            .flatMap(FamilyCalculatorExpectingToggleStage(this))
            .map(FamilyCalculatorExpectingToggleToState(this))
            .onErrorReturn(FamilyCalculatorExpectingToggleOnError(this))
    }
}
