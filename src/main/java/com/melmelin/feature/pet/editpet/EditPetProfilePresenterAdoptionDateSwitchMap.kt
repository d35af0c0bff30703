/*
 * Flat-maps each adoption-date item into a new AdoptionDateValue chain that holds it and maps its
 * own errors to a view state.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EditPetProfilePresenterAdoptionDateSwitchMap : io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    override fun apply(adoptionDate: Any): ObservableSource<Any> = Observable
        .just(adoptionDate)
        .flatMap(EditPetProfilePresenterAdoptionDateValue(this, adoptionDate))
}
