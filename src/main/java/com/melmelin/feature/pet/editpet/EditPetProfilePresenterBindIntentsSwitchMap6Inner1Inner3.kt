package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap6Inner1Inner3(result: EditPetProfilePresenterBindIntentsSwitchMap6Inner1<*, *>) : Function<Throwable, EditPetProfileViewState> {
    /**
     * Receives the cast failure for non-Number values, among other errors.
     */
    override fun apply(it: Throwable): EditPetProfileViewState = EditPetProfileErrorViewState(it)
}
