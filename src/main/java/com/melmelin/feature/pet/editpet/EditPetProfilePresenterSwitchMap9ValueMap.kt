package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfilePresenterSwitchMap9ValueMap(
    private val `this$0`: EditPetProfilePresenterSwitchMap9Value
) :
    io.reactivex.functions.Function<Any, Any> {
    /**
     * In EditPetProfilePresenterSwitchMap9Value this cast succeeds, since the preceding step emits
     * only Date values.
     */
    override fun apply(adoptionDate: Any): Any =
        EditPetProfileAdoptionDateViewState(adoptionDate as Date)
}
