/*
 * Turns the captured size selection into a one-item Int stream for the success mapper; the cast to
 * R only matches because AddPetBindIntentsSizeSelectedValue creates this with R as Int.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetBindIntentsSizeSelectedValueLoad<T : Any, R>(owner: AddPetBindIntentsSizeSelectedValue) : Function<T, ObservableSource<out R>> {
    private val owner: AddPetBindIntentsSizeSelectedValue = owner
    /**
     * Non-Number input throws ClassCastException; fractions truncate toward zero, so 2.7 emits 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: T): ObservableSource<out R> =
            Observable.just((it as Number).toInt()) as ObservableSource<out R>
}
