/*
 * Builds the chain for one milestone selection: the stored Pair is re-emitted and mapped to a
 * navigate-milestone state, and any failure becomes an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsMilestoneSelectedInner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsMilestoneSelectedLoad())
            .map(PetProfileBindIntentsMilestoneSelectedMap())
            .onErrorReturn(PetProfileBindIntentsMilestoneSelectedError(this))
    }
}
