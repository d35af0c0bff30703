package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap4ValueOnError(
    private val parent: AddPetPresenterBindIntentsSwitchMap4Value
) : Function<Throwable, AddPetViewState> {

    /**
     * The throwable is passed on, unlike the name and type error states.
     */
    override fun apply(it: Throwable): AddPetViewState =

        AddPetErrorViewState(it)
}
