/*
 * Starts a one-item stream from the incoming count text and flat-maps it through an increment
 * value mapper built from that text.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ExpectingIncrementSwitchMapper : Function<String, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: String): Observable<FamilyCalculatorViewState> =
        Observable
            .just(action)
            .flatMap(ExpectingIncrementValueMapper(action))
}
