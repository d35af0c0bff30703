package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap3ValueMap(
    private val parent: AddPetPresenterBindIntentsSwitchMap3Value
) : Function<String?, AddPetViewState> {

    /**
     * This cast cannot fail, because the previous step never emits null.
     */
    override fun apply(it: String): AddPetViewState =

        AddPetOtherTypeViewState(it as String)

}
