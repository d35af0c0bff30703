package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap6ValueOnError(
    private val parent: AddPetPresenterBindIntentsSwitchMap6Value
) : Function<Throwable, AddPetViewState> {

    /**
     * The throwable is passed on with the error state.
     */
    override fun apply(it: Throwable): AddPetViewState =

        AddPetErrorViewState(it)
}
