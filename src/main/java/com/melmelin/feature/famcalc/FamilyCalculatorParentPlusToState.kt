/*
 * Wraps the incremented parent count in a parent-count view state, so 4 becomes
 * FamilyCalculatorParentCountViewState(4).
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorParentPlusToState(
    private val parent: FamilyCalculatorParentPlusValue
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        return FamilyCalculatorParentCountViewState(it)
    }
}
