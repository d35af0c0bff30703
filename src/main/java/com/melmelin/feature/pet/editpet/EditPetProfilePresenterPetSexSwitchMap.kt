package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EditPetProfilePresenterPetSexSwitchMap : io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    /**
     * Every item builds its own inner stream from that same captured item.
     */
    override fun apply(value: Any): ObservableSource<Any> = Observable
        .just(value)
        .flatMap(EditPetProfilePresenterPetSexValue(this, value))
}
