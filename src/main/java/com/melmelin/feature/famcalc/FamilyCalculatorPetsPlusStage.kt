/*
 * Parses the incoming count string and emits that number plus one, so "0" becomes 1.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorPetsPlusStage(
    private val parent: FamilyCalculatorPetsPlusValue
) : Function<Any, ObservableSource<Int>> {
    override fun apply(it: Any): ObservableSource<Int> {
        // Non-numeric text throws NumberFormatException, a non-String throws ClassCastException,
        // and "2147483647" wraps to Int.MIN_VALUE.
        return Observable.just((it as String).toInt() + 1)
    }
}
