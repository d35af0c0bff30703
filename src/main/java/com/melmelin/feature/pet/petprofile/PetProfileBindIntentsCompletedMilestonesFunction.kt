/*
 * Wraps each event in a one-item Observable and hands it to an inner function built from this
 * function and the same event.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsCompletedMilestonesFunction : Function<Any, ObservableSource<out Any>> {

    override
    fun apply(event: Any): ObservableSource<out Any> = Observable.just(event).flatMap(PetProfileBindIntentsCompletedMilestonesInnerFunction(this, event))
}
