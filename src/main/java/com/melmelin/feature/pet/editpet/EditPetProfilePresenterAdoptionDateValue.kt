package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Since onErrorReturn comes after both steps, an adoption date that is not a Date yields
 * EditPetProfileErrorViewState rather than an error.
 */
class EditPetProfilePresenterAdoptionDateValue(
    private val parent: EditPetProfilePresenterAdoptionDateSwitchMap,
    private val adoptionDate: Any
) :
    io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    // The incoming item is ignored; the captured value is re-emitted and mapped to a view state.
    override fun apply(ignored: Any): ObservableSource<Any> = Observable
        .just(adoptionDate)
        .flatMap(EditPetProfilePresenterAdoptionDateValueFlatMap<Any, Any>(this))
        .map(EditPetProfilePresenterAdoptionDateValueMap(this))
        .onErrorReturn(EditPetProfilePresenterAdoptionDateValueOnError(this))
}
