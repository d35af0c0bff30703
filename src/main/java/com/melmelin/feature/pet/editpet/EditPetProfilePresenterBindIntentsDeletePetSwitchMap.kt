/*
 * Wraps each delete item in a one-item Observable and flat-maps it into a new
 * EditPetProfilePresenterBindIntentsDeletePetInner built with this function and that item.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsDeletePetSwitchMap<T, R>(private val parent: EditPetProfilePresenter) : Function<Any, ObservableSource<out R>> {
    override fun apply(value: Any): ObservableSource<out R> {
        return Observable.just(value)
                .flatMap(EditPetProfilePresenterBindIntentsDeletePetInner(this, value))
    }
}
