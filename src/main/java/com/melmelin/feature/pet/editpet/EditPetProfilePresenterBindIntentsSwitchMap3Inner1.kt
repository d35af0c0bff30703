package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap3Inner1<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsSwitchMap3<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    /**
     * Uses the captured value, not the received item. Errors are caught here, so one bad name
     * yields one error state, not a failed outer stream.
     */
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsSwitchMap3Inner1Inner1<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsSwitchMap3Inner1Inner2(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsSwitchMap3Inner1Inner3(this) as Function<Throwable, R>)
}
