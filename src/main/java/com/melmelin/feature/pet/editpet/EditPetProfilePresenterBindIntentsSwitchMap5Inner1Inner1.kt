package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap5Inner1Inner1<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsSwitchMap5Inner1<*, *>) : Function<T, ObservableSource<out R>> {
    /**
     * Passes the value through unchanged; the cast only satisfies the return type.
     */
    override fun apply(value: T): ObservableSource<out R> = Observable.just(value) as ObservableSource<R>
}
