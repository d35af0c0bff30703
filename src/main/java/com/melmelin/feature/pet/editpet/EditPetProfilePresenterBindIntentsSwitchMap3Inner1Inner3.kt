package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap3Inner1Inner3(private val parent: EditPetProfilePresenterBindIntentsSwitchMap3Inner1<*, *>) : Function<Throwable, EditPetProfileViewState> {
    /**
     * Any error, not just an empty name, yields the name error state.
     */
    override fun apply(it: Throwable): EditPetProfileViewState = EditPetProfileNameErrorViewState(true)
}
