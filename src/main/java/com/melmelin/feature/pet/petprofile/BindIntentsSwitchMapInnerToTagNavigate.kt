package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.functions.Function

class BindIntentsSwitchMapInnerToTagNavigate(val outer: BindIntentsSwitchMapInnerFunction) : Function<Any, PetProfileViewState> {

    override
    /**
     * value must be a Pet, as emitted by BindIntentsSwitchMapInnerJustPet.
     */
    fun apply(value: Any): PetProfileViewState = PetProfileTagNavigateViewState(value as Pet)
}
