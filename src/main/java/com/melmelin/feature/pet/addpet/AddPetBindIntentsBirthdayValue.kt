/*
 * Emits one birthday state for the value captured at construction. The value is cast to a Date and
 * wrapped in AddPetBirthdayViewState, and an error along the way goes to
 * AddPetBindIntentsBirthdayValueError.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Date

class AddPetBindIntentsBirthdayValue(owner: AddPetBindIntentsBirthdaySwitchMap, value: Any) : Function<Any, ObservableSource<out Any>> {
    private val owner: AddPetBindIntentsBirthdaySwitchMap = owner
    val value: Any = value
    /**
     * The incoming item is ignored.
     */
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(this.value)
                    .flatMap(AddPetBindIntentsBirthdayValueLoad<Any, Date>(this))
                    .map(AddPetBindIntentsBirthdayValueSuccess(this))
                    .onErrorReturn(AddPetBindIntentsBirthdayValueError(this))
}
