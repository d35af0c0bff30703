/*
 * Turns one back event into a view state: the captured value is checked as a Pair, mapped into the
 * navigate-back state, and any error becomes EditPetProfileErrorViewState.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileBackInner(
    private val outer: EditPetProfileBackSwitchMap,
    val value: Any?
) : Function<Any?, ObservableSource<*>> {
    override fun apply(ignored: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap (EditPetProfileBackInnerFlatMap(this))
            .map (EditPetProfileBackInnerMap(this))
            .onErrorReturn (EditPetProfileBackInnerError(this))

    }
}
