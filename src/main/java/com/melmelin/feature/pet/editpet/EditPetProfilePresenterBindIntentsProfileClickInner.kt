/*
 * Turns one profile click into a view state: the captured value is re-emitted, mapped to
 * EditPetProfileSuccessViewState, and any error becomes EditPetProfileErrorViewState with the
 * throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsProfileClickInner<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsProfileClickSwitchMap<*, *>, val value: Any) : Function<T, ObservableSource<out R>> {
    /**
     * The argument is ignored; only the value captured at construction flows on.
     */
    override fun apply(it: T): ObservableSource<R> = Observable.just(value)
            .flatMap(EditPetProfilePresenterBindIntentsProfileClickFlatMap<Any, Any>(this))
            .map(EditPetProfilePresenterBindIntentsProfileClickMap(this) as Function<Any, R>)
            .onErrorReturn(EditPetProfilePresenterBindIntentsProfileClickOnError(this) as Function<Throwable, R>)
}
