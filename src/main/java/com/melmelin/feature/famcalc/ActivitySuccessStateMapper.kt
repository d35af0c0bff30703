/*
 * Turns an emitted activity into a success view state that holds that same activity.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import io.reactivex.functions.Function

class ActivitySuccessStateMapper : Function<Activity, FamilyCalculatorViewState> {
    override fun apply(value: Activity): FamilyCalculatorViewState =
        FamilyCalculatorSuccessViewState(value)
}
