package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorSwitchMap7Stage(
    private val parent: FamilyCalculatorSwitchMap7Value
) : Function<Any, ObservableSource<Int>> {
    override fun apply(it: Any): ObservableSource<Int> {
        // A non-String throws ClassCastException and a non-numeric String throws
        // NumberFormatException; both become error states.
        val count = it as String
        var observable: Observable<Int>
        // The count never drops below zero
        if (count.toInt() > 0) {
            // "3" gives 2, while "0" or "-4" gives 0.
            observable = Observable.just(count.toInt() - 1)
        } else {
            observable = Observable.just(0)
        }
        return observable
    }
}
