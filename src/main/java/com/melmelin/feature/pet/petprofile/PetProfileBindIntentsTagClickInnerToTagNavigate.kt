package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.functions.Function

class PetProfileBindIntentsTagClickInnerToTagNavigate(val outer: PetProfileBindIntentsTagClickInnerFunction) : Function<Any, PetProfileViewState> {

    override
    /**
     * value must be a Pet, as emitted by PetProfileBindIntentsTagClickInnerJustPet.
     */
    fun apply(value: Any): PetProfileViewState = PetProfileTagNavigateViewState(value as Pet)
}
