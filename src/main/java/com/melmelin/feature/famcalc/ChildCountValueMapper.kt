/*
 * Parses and increments the stored count text and wraps the result in a child-count state. A parse
 * failure becomes an error state, so one state is emitted either way.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ChildCountValueMapper(
        private val value: String
) : Function<String, Observable<FamilyCalculatorViewState>> {
    override fun apply(action: String): Observable<FamilyCalculatorViewState> =
            Observable
                    .just(value)
                    .flatMap(ChildCountIncrementMapper())
                    .map(ChildCountStateMapper())
                    .onErrorReturn(ChildCountErrorMapper(value))

}
