package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap5ToState(
    private val parent: FamilyCalculatorSwitchMap5Value
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        return FamilyCalculatorParentCountViewState(it)
    }
}
