/*
 * Turns any error raised in the expecting-toggle chain into an error view state, so that chain
 * ends with a state instead of an error.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorExpectingToggleOnError(
    private val parent: FamilyCalculatorExpectingToggleValue
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(it: Throwable): FamilyCalculatorViewState {
        return FamilyCalculatorErrorViewState(it)
    }
}
