/*
 * Wraps an incremented expecting count in the same expecting-count view state the decrement path
 * uses.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ExpectingIncrementStateMapper : Function<Int, FamilyCalculatorViewState> {
    override fun apply(value: Int): FamilyCalculatorViewState =
            FamilyCalculatorExpectingCountViewState(value)
}
