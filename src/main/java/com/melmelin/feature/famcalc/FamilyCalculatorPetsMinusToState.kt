/*
 * Wraps the decremented pets count in a pets-count view state, so 1 becomes
 * FamilyCalculatorPetsCountViewState(1).
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorPetsMinusToState(
    private val parent: FamilyCalculatorPetsMinusValue
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        return FamilyCalculatorPetsCountViewState(it)
    }
}
