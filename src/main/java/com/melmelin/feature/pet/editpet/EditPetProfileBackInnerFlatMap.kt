/*
 * Re-emits the back item as a Pair; a non-Pair throws ClassCastException, which the back chain
 * turns into the error view state.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileBackInnerFlatMap(
    private val inner: EditPetProfileBackInner
) : Function<Any?, ObservableSource<*>> {
    override fun apply(back: Any): ObservableSource<*> {
        return Observable.just(back as Pair<Long, Long>)

    }
}
