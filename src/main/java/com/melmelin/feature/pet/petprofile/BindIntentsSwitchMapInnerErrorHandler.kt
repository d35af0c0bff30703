package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.functions.Function

class BindIntentsSwitchMapInnerErrorHandler(val outer: BindIntentsSwitchMapInnerFunction) : Function<Throwable, PetProfileViewState> {

    override
    /**
     * Turns the upstream error into a view state so the outer stream keeps emitting.
     */
    fun apply(it: Throwable): PetProfileViewState {
        val pet = outer.value as? Pet
        return PetProfileErrorViewState(it)
    }
}
