/*
 * Wraps a computed child count in the child-count view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ChildCountStateMapper : Function<Int, FamilyCalculatorViewState> {
    override fun apply(value: Int): FamilyCalculatorViewState =
            FamilyCalculatorChildCountViewState(value)
}
