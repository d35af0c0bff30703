package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap4Inner1Inner2(private val parent: EditPetProfilePresenterBindIntentsSwitchMap4Inner1<*, *>) : Function<Any, EditPetProfileViewState> {
    /**
     * The value's content is ignored; any value means success.
     */
    override fun apply(it: Any) = EditPetProfileSuccessViewState()
}
