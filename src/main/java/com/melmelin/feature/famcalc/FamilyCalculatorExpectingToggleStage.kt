/*
 * Inverts the incoming Boolean and emits it as a single-item observable.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorExpectingToggleStage(
    private val parent: FamilyCalculatorExpectingToggleValue
) : Function<Any, ObservableSource<Boolean>> {
    override fun apply(it: Any): ObservableSource<Boolean> {
        // A non-Boolean input throws here, and FamilyCalculatorExpectingToggleOnError then maps
        // that error to an error state.
        return Observable.just(!(it as Boolean))
    }
}
