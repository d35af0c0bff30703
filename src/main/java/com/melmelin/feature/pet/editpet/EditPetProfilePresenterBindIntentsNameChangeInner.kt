/*
 * Maps one name to a view state through the flat-map, map and error steps; for example "Rex" gives
 * EditPetProfileNameViewState("Rex"), while "" or a non-String item gives
 * EditPetProfileNameErrorViewState(true).
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsNameChangeInner<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsNameChangeSwitchMap<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsNameChangeFlatMap<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsNameChangeMap(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsNameChangeOnError(this) as Function<Throwable, R>)
}
