/*
 * Emits one state for the size captured at construction. The load step yields an Int, which
 * becomes an empty success state, and any error becomes AddPetErrorViewState with the throwable.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetBindIntentsSizeSelectedValue(owner: AddPetBindIntentsSizeSelectedSwitchMap, value: Any) : Function<Any, ObservableSource<out Any>> {
    private val owner: AddPetBindIntentsSizeSelectedSwitchMap = owner
    val value: Any = value
    /**
     * The incoming item is ignored.
     */
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(this.value)
                    .flatMap(AddPetBindIntentsSizeSelectedValueLoad<Any, Int>(this))
                    .map(AddPetBindIntentsSizeSelectedValueSuccess(this))
                    .onErrorReturn(AddPetBindIntentsSizeSelectedValueError(this))
}
