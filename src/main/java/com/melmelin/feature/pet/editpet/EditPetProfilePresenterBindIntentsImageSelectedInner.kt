/*
 * Turns one image selection into a view state: the captured value is re-emitted, cast to Uri in
 * the map step, and any error, including a failed cast, becomes EditPetProfileErrorViewState.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsImageSelectedInner<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsImageSelectedSwitchMap<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    override fun apply(it: T): ObservableSource<R> =
            Observable.just(value)
                    .flatMap(EditPetProfilePresenterBindIntentsImageSelectedFlatMap<Any, Any>(this))
                    .map(EditPetProfilePresenterBindIntentsImageSelectedMap(this) as Function<Any, R>)
                    .onErrorReturn(EditPetProfilePresenterBindIntentsImageSelectedOnError(this) as Function<Throwable, R>)
}
