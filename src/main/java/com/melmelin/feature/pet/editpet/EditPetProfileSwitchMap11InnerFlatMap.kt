package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSwitchMap11InnerFlatMap(
    private val inner: EditPetProfileSwitchMap11Inner
) : Function<Any?, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        // Passes the pair through unchanged; a value that is not a Pair fails here.
        return Observable.just(o as Pair<Long, Long>)

    }
}
