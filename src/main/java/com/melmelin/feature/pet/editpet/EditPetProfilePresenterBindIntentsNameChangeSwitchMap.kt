/*
 * Flat-maps each name item into a new NameChangeInner that captures it, so one invalid name gives
 * an error state without ending the outer stream.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsNameChangeSwitchMap<T, R> : Function<Any, ObservableSource<out R>> {
    override fun apply(value: Any): ObservableSource<out R> {
        return Observable.just(value)
                .flatMap(EditPetProfilePresenterBindIntentsNameChangeInner<Any, R>(this, value))
    }
}
