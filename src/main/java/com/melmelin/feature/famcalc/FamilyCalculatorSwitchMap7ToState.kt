package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap7ToState(
    private val parent: FamilyCalculatorSwitchMap7Value
) : Function<Int, FamilyCalculatorViewState> {
    override fun apply(it: Int): FamilyCalculatorViewState {
        // Receives a count already clamped to zero or more.
        return FamilyCalculatorPetsCountViewState(it)
    }
}
