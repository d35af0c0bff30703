/*
 * Flat-maps each image item into a new ImageSelectedInner that captures it, so every selection
 * runs and maps its errors in its own chain.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsImageSelectedSwitchMap<T, R> : Function<Any, ObservableSource<out R>> {
    override fun apply(value: Any): ObservableSource<out R> {
        return Observable.just(value)
                .flatMap(EditPetProfilePresenterBindIntentsImageSelectedInner<Any, R>(this, value))
    }
}
