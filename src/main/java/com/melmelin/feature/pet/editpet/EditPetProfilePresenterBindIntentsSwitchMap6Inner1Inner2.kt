package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap6Inner1Inner2(private val parent: EditPetProfilePresenterBindIntentsSwitchMap6Inner1<*, *>) : Function<Any, EditPetProfileViewState> {
    /**
     * The converted number is ignored; reaching here means success.
     */
    override fun apply(integer: Any) = EditPetProfileSuccessViewState()
}
