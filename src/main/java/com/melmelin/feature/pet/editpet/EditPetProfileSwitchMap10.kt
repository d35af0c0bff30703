package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSwitchMap10(
    val presenter: EditPetProfilePresenter
) : Function<Any?, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        // Each emission gets its own inner chain, which captures that emission for error handling.
        return Observable.just(o)
            .flatMap (EditPetProfileSwitchMap10Inner(this, o))

    }
}
