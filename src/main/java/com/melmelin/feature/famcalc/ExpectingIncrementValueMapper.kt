/*
 * Parses and increments the stored count text, ignoring apply's argument, and wraps the result in
 * an expecting-count state. A parse failure becomes an error state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ExpectingIncrementValueMapper(
    private val value: String
) : Function<String, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: String): Observable<FamilyCalculatorViewState> =
        Observable
            .just(value)
            .flatMap(ExpectingIncrementMapper())
            .map(ExpectingIncrementStateMapper())
            .onErrorReturn(ExpectingIncrementErrorMapper(value))

}
