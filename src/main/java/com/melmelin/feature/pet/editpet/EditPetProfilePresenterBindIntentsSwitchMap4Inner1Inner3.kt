package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap4Inner1Inner3(result: EditPetProfilePresenterBindIntentsSwitchMap4Inner1<*, *>) : Function<Throwable, EditPetProfileViewState> {
    /**
     * Keeps the throwable so the error state can carry it.
     */
    override fun apply(it: Throwable) = EditPetProfileErrorViewState(it)
}
