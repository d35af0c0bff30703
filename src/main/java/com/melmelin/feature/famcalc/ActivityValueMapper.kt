/*
 * Builds the per-activity stream from the stored activity, not from apply's argument: it is
 * wrapped, mapped to a success state, and any error becomes an error state.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

class ActivityValueMapper(
    private val value: Activity
) : Function<Activity, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: Activity): Observable<FamilyCalculatorViewState> =
        Observable
            .just(value)
            .flatMap(ActivityJustMapper())
            .map(ActivitySuccessStateMapper())
            .onErrorReturn(ActivityErrorStateMapper(value))
}
