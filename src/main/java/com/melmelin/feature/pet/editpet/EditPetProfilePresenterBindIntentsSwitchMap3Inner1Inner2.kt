package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap3Inner1Inner2(private val parent: EditPetProfilePresenterBindIntentsSwitchMap3Inner1<*, *>) : Function<Any, EditPetProfileViewState> {
    /**
     * Only reached for non-empty names, since empty ones fail upstream before this map.
     */
    override fun apply(name: Any): EditPetProfileViewState {
        val valueString = name as String?
        return EditPetProfileNameViewState(valueString)
    }
}
