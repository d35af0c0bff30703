package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap7Inner1Inner2(private val parent: EditPetProfilePresenterBindIntentsSwitchMap7Inner1<*, *>) : Function<Any, EditPetProfileViewState> {
    /**
     * The number's value is ignored; reaching here means success.
     */
    override fun apply(integer: Any) = EditPetProfileSuccessViewState()
}
