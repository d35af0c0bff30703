package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap7Inner1Inner3(result: EditPetProfilePresenterBindIntentsSwitchMap7Inner1<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable): EditPetProfileViewState {
        // Every throwable maps to an error state that keeps it.
        return EditPetProfileErrorViewState(it)
    }
}
