package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileDeletePetSwitchMap(
    val presenter: EditPetProfilePresenter
) : Function<Any, ObservableSource<*>> {
    override fun apply(petId: Any): ObservableSource<*> {
        // Each emitted pet id gets its own inner chain, which captures that id.
        return Observable.just(petId)
            .flatMap (EditPetProfileDeletePetInner(this, petId))
    }
}
