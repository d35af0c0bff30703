/*
 * Flat-maps each pet item into a new EditPetProfileLoadPetInner holding it, so each load is
 * error-handled on its own.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileLoadPetSwitchMap : Function<Any?, ObservableSource<*>> {
    override fun apply(pet: Any): ObservableSource<*> {
        return Observable.just(pet)
            .flatMap (EditPetProfileLoadPetInner(this, pet))

    }
}
