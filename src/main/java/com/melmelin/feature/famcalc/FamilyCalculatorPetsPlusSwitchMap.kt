/*
 * Wraps each incoming value in a single-item observable and hands it to
 * FamilyCalculatorPetsPlusValue, which builds the pets-plus chain for that value.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FamilyCalculatorPetsPlusSwitchMap : Function<Any, ObservableSource<*>?> {
    override fun apply(value: Any): ObservableSource<*>? {
        return Observable.just(value)
            .flatMap(FamilyCalculatorPetsPlusValue(this, value))
    }
}
