/*
 * Wraps the inverted Boolean in an expecting view state, so true becomes
 * FamilyCalculatorExpectingViewState(true).
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorExpectingToggleToState(
    private val parent: FamilyCalculatorExpectingToggleValue
) : Function<Boolean, FamilyCalculatorViewState> {
    override fun apply(it: Boolean): FamilyCalculatorViewState {
        return FamilyCalculatorExpectingViewState(it)
    }
}
