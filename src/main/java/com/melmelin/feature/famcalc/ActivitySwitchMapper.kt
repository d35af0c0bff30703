/*
 * Starts a one-item stream from the incoming activity and flat-maps it through a value mapper
 * built from that same activity, yielding view states.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

class ActivitySwitchMapper : Function<Activity, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: Activity): Observable<FamilyCalculatorViewState> =
        Observable
            .just(action)
            .flatMap(ActivityValueMapper(action))
}
