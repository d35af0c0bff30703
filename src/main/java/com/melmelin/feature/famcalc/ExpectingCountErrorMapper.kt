/*
 * Converts a failure in the expecting-count decrement pipeline into an error view state holding
 * the throwable.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ExpectingCountErrorMapper(
    private val originCount: String
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(t: Throwable): FamilyCalculatorViewState =
            FamilyCalculatorErrorViewState(t)
}
