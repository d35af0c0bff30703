/*
 * Flat-maps each back item into a new EditPetProfileBackInner holding it, so errors are caught per
 * item inside that inner chain.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileBackSwitchMap : Function<Any?, ObservableSource<*>> {
    override fun apply(back: Any): ObservableSource<*> {
        return Observable.just(back)
            .flatMap (EditPetProfileBackInner(this, back))

    }
}
