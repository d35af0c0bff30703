package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap5Inner1Inner3(result: EditPetProfilePresenterBindIntentsSwitchMap5Inner1<*, *>) : Function<Throwable, EditPetProfileViewState> {
    /**
     * Carries the throwable, including a failed Uri cast, into the error state.
     */
    override fun apply(it: Throwable) = EditPetProfileErrorViewState(it)
}
