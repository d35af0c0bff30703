package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap6ToState(
    private val parent: FamilyCalculatorSwitchMap6Value
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        // The incremented count is passed through unchanged, with no bounds check here.
        return FamilyCalculatorParentCountViewState(it)
    }
}
