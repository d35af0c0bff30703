/*
 * Parses the count text and emits it plus one: "2" gives 3, and non-numeric text throws.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.functions.Function

class ChildCountIncrementMapper : Function<String, Observable<Int>> {
    override fun apply(value: String): Observable<Int> =
            Observable.just(value.toInt() + 1)
}
