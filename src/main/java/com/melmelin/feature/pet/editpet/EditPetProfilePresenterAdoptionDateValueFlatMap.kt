/*
 * Re-emits the item as a Date; any other type throws ClassCastException, which the enclosing
 * onErrorReturn turns into EditPetProfileErrorViewState.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.Date

class EditPetProfilePresenterAdoptionDateValueFlatMap<T : Any, R>(
    private val parent: EditPetProfilePresenterAdoptionDateValue
) :
    io.reactivex.functions.Function<T, ObservableSource<out R>> {
    override fun apply(adoptionDate: T): ObservableSource<out R> =
        Observable.just(adoptionDate as Date) as ObservableSource<out R>
}
