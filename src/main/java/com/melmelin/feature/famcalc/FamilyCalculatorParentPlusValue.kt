/*
 * Runs the parent-plus chain on the captured value: increment the parsed count, wrap it in a
 * parent-count view state, and turn any parse or cast error into an error view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorParentPlusValue(
    private val parent: FamilyCalculatorParentPlusSwitchMap,
    val value: Any
) : Function<Any, ObservableSource<*>?> {
    /**
     * The argument is ignored, and the chain starts from the captured value.
     */
    override fun apply(ignored: Any): ObservableSource<*>? {
        return Observable.just(value)
            .flatMap(FamilyCalculatorParentPlusStage(this))
            .map(FamilyCalculatorParentPlusToState(this))
            .onErrorReturn(FamilyCalculatorParentPlusOnError(this))
    }
}
