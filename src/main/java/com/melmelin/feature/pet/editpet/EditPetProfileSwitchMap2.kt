package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSwitchMap2(
    val presenter: EditPetProfilePresenter
) : Function<Any, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        // Each emitted pet id gets its own inner chain, which captures that id.
        return Observable.just(o)
            .flatMap (EditPetProfileSwitchMap2Inner(this, o))
    }
}
