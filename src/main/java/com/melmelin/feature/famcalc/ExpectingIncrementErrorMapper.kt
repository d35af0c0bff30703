/*
 * Converts a failure in the expecting-count increment pipeline into an error view state holding
 * the throwable.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ExpectingIncrementErrorMapper(
    private val originCount: String
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(t: Throwable): FamilyCalculatorViewState =
            FamilyCalculatorErrorViewState(t)
}
