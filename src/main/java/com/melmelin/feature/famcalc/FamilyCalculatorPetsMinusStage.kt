/*
 * Parses the incoming count string and emits it decremented, so "2" gives 1, while "0" or "-5"
 * give 0.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorPetsMinusStage(
    private val parent: FamilyCalculatorPetsMinusValue
) : Function<Any, ObservableSource<Int>> {
    override fun apply(it: Any): ObservableSource<Int> {
        // A non-String throws ClassCastException here, and non-numeric text throws
        // NumberFormatException at toInt below.
        val count = it as String
        // The count never drops below zero
        return if (count.toInt() > 0) {
            Observable.just(count.toInt() - 1)
        } else {
            Observable.just(0)
        }
    }
}
