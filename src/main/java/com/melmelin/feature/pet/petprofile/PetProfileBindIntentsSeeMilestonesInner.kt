/*
 * Builds the chain for one see-milestones request: the stored value passes through ActivityLoad
 * and then becomes a milestones view state, with any failure turned into an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsSeeMilestonesInner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap(ActivityLoad(this))
            .map(PetProfileBindIntentsSeeMilestonesMap())
            .onErrorReturn(PetProfileBindIntentsSeeMilestonesError(this))
    }
}
