/*
 * Turns any error raised in the pets-minus chain into an error view state, so that chain ends with
 * a state instead of an error.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorPetsMinusOnError(
    private val parent: FamilyCalculatorPetsMinusValue
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(it: Throwable): FamilyCalculatorViewState {
        return FamilyCalculatorErrorViewState(it)
    }
}
