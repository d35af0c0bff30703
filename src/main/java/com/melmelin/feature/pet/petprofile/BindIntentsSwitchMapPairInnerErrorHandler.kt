package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class BindIntentsSwitchMapPairInnerErrorHandler(val outer: BindIntentsSwitchMapPairInnerFunction) : Function<Throwable, PetProfileViewState> {

    override
    /**
     * Turns the upstream error into a view state so the outer stream keeps emitting.
     */
    fun apply(it: Throwable): PetProfileViewState {
        val pair = outer.value as? Pair<*, *>
        return PetProfileErrorViewState(it)
    }
}
