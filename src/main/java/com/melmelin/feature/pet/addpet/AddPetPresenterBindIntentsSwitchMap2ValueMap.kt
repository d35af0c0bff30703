package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap2ValueMap(
    private val parent: AddPetPresenterBindIntentsSwitchMap2Value
) : Function<String?, AddPetViewState> {

    /**
     * This cast cannot fail, because the previous step never emits null.
     */
    override fun apply(it: String): AddPetViewState =
        AddPetNameViewState(it as String)

}
