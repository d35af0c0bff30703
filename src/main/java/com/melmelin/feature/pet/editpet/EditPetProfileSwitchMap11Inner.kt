package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSwitchMap11Inner(
    private val outer: EditPetProfileSwitchMap11,
    val value: Any?
) : Function<Any?, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        // Errors become an error view state, so the outer stream survives a bad value.
        return Observable.just(value)
            .flatMap (EditPetProfileSwitchMap11InnerFlatMap(this))
            .map (EditPetProfileSwitchMap11InnerMap(this))
            .onErrorReturn (EditPetProfileSwitchMap11InnerError(this))

    }
}
