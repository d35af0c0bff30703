/*
 * Starts a one-item stream from the incoming count text and flat-maps it through a value mapper
 * built from that same text.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ChildCountSwitchMapper : Function<String, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: String): Observable<FamilyCalculatorViewState> =
            Observable
                    .just(action)
                    .flatMap(ChildCountValueMapper(action))
}
