package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EditPetProfilePresenterBirthdaySwitchMap : io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    /**
     * The birthday is both the seed item and the value captured for re-emission.
     */
    override fun apply(birthday: Any): ObservableSource<Any> = Observable
        .just(birthday)
        .flatMap(EditPetProfilePresenterBirthdayValue(this, birthday))
}
