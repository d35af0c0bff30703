package com.melmelin.feature.pet.addpet

import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap6ValueMap(
    private val parent: AddPetPresenterBindIntentsSwitchMap6Value
) : Function<PetTypeModel?, AddPetViewState> {

    /**
     * This cast always holds, because the previous step emits only non-null PetTypeModel values.
     */
    override fun apply(it: PetTypeModel): AddPetViewState =

        AddPetSelectedTypeViewState(it as PetTypeModel)
}
