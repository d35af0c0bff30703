/*
 * Parses the expecting count and emits it plus one: "1" gives 2, and non-numeric text throws.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ExpectingIncrementMapper : Function<String, Observable<Int>> {
    override fun apply(value: String): Observable<Int> =
        Observable.just(value.toInt() + 1)
}
