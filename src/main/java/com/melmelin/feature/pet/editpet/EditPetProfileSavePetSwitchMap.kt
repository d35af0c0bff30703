package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSavePetSwitchMap(
    val presenter: EditPetProfilePresenter
) : Function<Any?, ObservableSource<*>> {
    override fun apply(petChanges: Any): ObservableSource<*> {
        // Each emission gets its own inner chain, which captures that emission for error handling.
        return Observable.just(petChanges)
            .flatMap (EditPetProfileSavePetInner(this, petChanges))

    }
}
