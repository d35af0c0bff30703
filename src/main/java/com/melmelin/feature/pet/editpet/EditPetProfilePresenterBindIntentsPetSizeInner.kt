/*
 * Turns one pet-size item into a view state: the captured value goes through the PetSize flat-map
 * step, the map step returns the success state, and any error becomes EditPetProfileErrorViewState
 * carrying the throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsPetSizeInner<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsPetSizeSwitchMap<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsPetSizeFlatMap<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsPetSizeMap(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsPetSizeOnError(this) as Function<Throwable, R>)
}
