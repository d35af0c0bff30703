/*
 * Turns one loaded pet into a view state: the captured value goes through PetJustObservable and
 * PetToDataLoadState, and any error becomes EditPetProfileErrorViewState.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileLoadPetInner(
    private val outer: EditPetProfileLoadPetSwitchMap,
    val value: Any
) : Function<Any?, ObservableSource<*>> {
    override fun apply(ignored: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap (PetJustObservable<Any, Any>())
            .map (PetToDataLoadState())
            .onErrorReturn (EditPetProfileLoadPetInnerError(this))

    }
}
