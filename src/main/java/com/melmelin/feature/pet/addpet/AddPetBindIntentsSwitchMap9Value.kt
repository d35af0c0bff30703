package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Date

class AddPetBindIntentsSwitchMap9Value(owner: AddPetBindIntentsSwitchMap9, value: Any) : Function<Any, ObservableSource<out Any>> {
    private val owner: AddPetBindIntentsSwitchMap9 = owner
    val value: Any = value
    /**
     * Uses the captured value, not the argument; the emitted Date becomes AddPetBirthdayViewState,
     * and errors reach the birthday error handler.
     */
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(this.value)
                    .flatMap(AddPetBindIntentsSwitchMap9ValueLoad<Any, Date>(this))
                    .map(AddPetBindIntentsSwitchMap9ValueSuccess(this))
                    .onErrorReturn(AddPetBindIntentsSwitchMap9ValueError(this))
}
