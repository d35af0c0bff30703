package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap4Inner1<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsSwitchMap4<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    /**
     * Uses the captured value, not the received item. Errors are caught inside, giving one error
     * state per failed value.
     */
    override fun apply(it: T): ObservableSource<R> = Observable.just(value)
            .flatMap(EditPetProfilePresenterBindIntentsSwitchMap4Inner1Inner1<Any, Any>(this))
            .map(EditPetProfilePresenterBindIntentsSwitchMap4Inner1Inner2(this) as Function<Any, R>)
            .onErrorReturn(EditPetProfilePresenterBindIntentsSwitchMap4Inner1Inner3(this) as Function<Throwable, R>)
}
