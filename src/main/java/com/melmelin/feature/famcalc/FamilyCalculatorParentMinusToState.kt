/*
 * Wraps the clamped count from the minus stage, unchanged, in a parent-count view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorParentMinusToState(
    private val parent: FamilyCalculatorParentMinusValue
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        return FamilyCalculatorParentCountViewState(it)
    }
}
