package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * With onErrorReturn last, a birthday that is not a Date emits EditPetProfileErrorViewState
 * instead of failing the outer stream.
 */
class EditPetProfilePresenterBirthdayValue(
    private val parent: EditPetProfilePresenterBirthdaySwitchMap,
    private val birthday: Any
) :
    io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    // The incoming item is ignored; the captured value is re-emitted and mapped to a view state.
    override fun apply(ignored: Any): ObservableSource<Any> = Observable
        .just(birthday)
        .flatMap(EditPetProfilePresenterBirthdayValueFlatMap<Any, Any>(this))
        .map(EditPetProfilePresenterBirthdayValueMap(this))
        .onErrorReturn(EditPetProfilePresenterBirthdayValueOnError(this))
}
