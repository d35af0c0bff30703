/*
 * Starts handling a milestone selection: it wraps the value and passes it to a new inner chain
 * that keeps that same value.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsMilestoneSelectedSwitch : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsMilestoneSelectedInner(value))

    }
}
