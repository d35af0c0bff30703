/*
 * Parses the count text and emits it minus one, floored at zero: "3" gives 2, "0" or "-2" gives 0,
 * and non-numeric text throws.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ExpectingCountDecrementMapper : Function<String, Observable<Int>> {
    override fun apply(value: String): Observable<Int> =
        if (value.toInt() > 0) {
            Observable.just(value.toInt() - 1)
        } else {
            Observable.just(0)
        }
}
