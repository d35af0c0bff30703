package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetBindIntentsSwitchMap7Value(owner: AddPetBindIntentsSwitchMap7, value: Any) : Function<Any, ObservableSource<out Any>> {
    private val owner: AddPetBindIntentsSwitchMap7 = owner
    val value: Any = value
    /**
     * Uses the captured value, not the argument; onErrorReturn sits last so load and success
     * errors both reach the error handler.
     */
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(this.value)
                    .flatMap(AddPetBindIntentsSwitchMap7ValueLoad<Any, Int>(this))
                    .map(AddPetBindIntentsSwitchMap7ValueSuccess(this))
                    .onErrorReturn(AddPetBindIntentsSwitchMap7ValueError(this))
}
