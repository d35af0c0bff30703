/*
 * Wraps a decremented expecting count in the expecting-count view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ExpectingCountStateMapper : Function<Int, FamilyCalculatorViewState> {
    override fun apply(value: Int): FamilyCalculatorViewState =
            FamilyCalculatorExpectingCountViewState(value)
}
