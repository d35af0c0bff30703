/*
 * Decrements the stored count text with a floor of zero and wraps it in an expecting-count state.
 * A parse failure becomes an error state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ExpectingCountValueMapper(
    private val value: String
) : Function<String, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: String): Observable<FamilyCalculatorViewState> =
        Observable
            .just(value)
            .flatMap(ExpectingCountDecrementMapper())
            .map(ExpectingCountStateMapper())
            .onErrorReturn(ExpectingCountErrorMapper(value))
}
