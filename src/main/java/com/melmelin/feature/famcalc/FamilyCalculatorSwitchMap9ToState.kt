package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap9ToState(
    private val parent: FamilyCalculatorSwitchMap9Value
) : Function<Boolean, FamilyCalculatorViewState> {
    override fun apply(it: Boolean): FamilyCalculatorViewState {
        // Carries the flipped flag, not the incoming one.
        return FamilyCalculatorExpectingViewState(it)
    }
}
