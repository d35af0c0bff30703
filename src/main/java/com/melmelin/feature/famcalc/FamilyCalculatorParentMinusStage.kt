/*
 * Decrements a parent count that arrives as a String.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Parent count minus one, never below zero.
 */
class FamilyCalculatorParentMinusStage(
    private val parent: FamilyCalculatorParentMinusValue
) : Function<Any, ObservableSource<Int>> {
    override fun apply(it: Any): ObservableSource<Int> {
        val count = it as String
        // "2" gives 1, "0" or "-3" gives 0; a non-String or non-numeric value throws into the
        // caller's onErrorReturn.
        return if (count.toInt() > 0) Observable.just(count.toInt() - 1) else Observable.just(0)
    }
}
