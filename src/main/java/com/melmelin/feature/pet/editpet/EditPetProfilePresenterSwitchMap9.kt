package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EditPetProfilePresenterSwitchMap9 : io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    /**
     * Each adoption date starts a separate one-item inner stream built around that date.
     */
    override fun apply(adoptionDate: Any): ObservableSource<Any> = Observable
        .just(adoptionDate)
        .flatMap(EditPetProfilePresenterSwitchMap9Value(this, adoptionDate))
}
