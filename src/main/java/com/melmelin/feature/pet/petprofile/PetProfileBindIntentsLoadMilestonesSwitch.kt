/*
 * Wraps each incoming pet id and flatMaps it into a milestone-loading chain, which reads the
 * repository through the presenter held here.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsLoadMilestonesSwitch(internal val presenter: PetProfilePresenter) : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsLoadMilestonesInner(this, value))
    }
}
