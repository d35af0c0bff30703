/*
 * Wraps a computed parent count in the parent-count view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ParentCountStateMapper : Function<Int, FamilyCalculatorViewState> {
    override fun apply(value: Int): FamilyCalculatorViewState =
            FamilyCalculatorParentCountViewState(value)
}
