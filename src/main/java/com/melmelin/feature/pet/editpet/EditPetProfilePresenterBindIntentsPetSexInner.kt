/*
 * Turns one pet-sex item into a view state: the captured value goes through the PetSex flat-map
 * step, the map step returns the success state, and any error becomes EditPetProfileErrorViewState
 * carrying the throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsPetSexInner<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsPetSexSwitchMap<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsPetSexFlatMap<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsPetSexMap(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsPetSexOnError(this) as Function<Throwable, R>)
}
