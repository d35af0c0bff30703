package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetBindIntentsSwitchMap8Value(owner: AddPetBindIntentsSwitchMap8, value: Any) : Function<Any, ObservableSource<out Any>> {
    private val owner: AddPetBindIntentsSwitchMap8 = owner
    val value: Any = value
    /**
     * Uses the captured value, not the argument; onErrorReturn sits last so load and success
     * errors both reach the error handler.
     */
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(this.value)
                    .flatMap(AddPetBindIntentsSwitchMap8ValueLoad<Any, Int>(this))
                    .map(AddPetBindIntentsSwitchMap8ValueSuccess(this))
                    .onErrorReturn(AddPetBindIntentsSwitchMap8ValueError(this))
}
