/*
 * Wraps any error raised while building the activity state into an error view state that carries
 * the throwable.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import io.reactivex.functions.Function

class ActivityErrorStateMapper(
        private val activity: Activity
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(t: Throwable): FamilyCalculatorViewState =
            FamilyCalculatorErrorViewState(t)
}
