package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Since onErrorReturn comes after both steps, an adoption date that is not a Date yields
 * EditPetProfileErrorViewState rather than an error.
 */
class EditPetProfilePresenterSwitchMap9Value(
    private val `this$0`: EditPetProfilePresenterSwitchMap9,
    private val `$adoptionDate`: Any
) :
    io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    // The incoming item is ignored; the captured value is re-emitted and mapped to a view state.
    override fun apply(ignored: Any): ObservableSource<Any> = Observable
        .just(`$adoptionDate`)
        .flatMap(EditPetProfilePresenterSwitchMap9ValueFlatMap<Any, Any>(this))
        .map(EditPetProfilePresenterSwitchMap9ValueMap(this))
        .onErrorReturn(EditPetProfilePresenterSwitchMap9ValueOnError(this))
}
