package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap5Inner1<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsSwitchMap5<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    /**
     * Uses the captured value, not the received item. Errors are caught here, so a bad image value
     * yields one error state.
     */
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsSwitchMap5Inner1Inner1<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsSwitchMap5Inner1Inner2(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsSwitchMap5Inner1Inner3(this) as Function<Throwable, R>)
}
