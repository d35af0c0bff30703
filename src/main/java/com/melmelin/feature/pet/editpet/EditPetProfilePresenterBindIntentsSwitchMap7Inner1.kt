package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap7Inner1<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsSwitchMap7<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    /**
     * Uses the captured value, not the received item. A failed number cast inside flatMap becomes
     * one error state through onErrorReturn.
     */
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsSwitchMap7Inner1Inner1<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsSwitchMap7Inner1Inner2(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsSwitchMap7Inner1Inner3(this) as Function<Throwable, R>)
}
