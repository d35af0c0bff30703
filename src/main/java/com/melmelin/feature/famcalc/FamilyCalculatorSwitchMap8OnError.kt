package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap8OnError(
    private val parent: FamilyCalculatorSwitchMap8Value
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(it: Throwable): FamilyCalculatorViewState {
        // Any failure becomes a single error state item, and the inner stream then completes.
        return FamilyCalculatorErrorViewState(it)
    }
}
