/*
 * Wraps any throwable in a PetProfileErrorViewState, so an error can travel on as an ordinary view
 * state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class PetProfileBindIntentsCompletedMilestonesInnerErrorHandler(val outer: PetProfileBindIntentsCompletedMilestonesInnerFunction) : Function<Throwable, PetProfileViewState> {

    override
    fun apply(it: Throwable): PetProfileViewState {
        return PetProfileErrorViewState(it)
    }
}
