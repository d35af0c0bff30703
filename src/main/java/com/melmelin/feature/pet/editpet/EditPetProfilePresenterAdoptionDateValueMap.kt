package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfilePresenterAdoptionDateValueMap(
    private val parent: EditPetProfilePresenterAdoptionDateValue
) :
    io.reactivex.functions.Function<Any, Any> {
    /**
     * In EditPetProfilePresenterAdoptionDateValue this cast succeeds, since the preceding step emits
     * only Date values.
     */
    override fun apply(adoptionDate: Any): Any =
        EditPetProfileAdoptionDateViewState(adoptionDate as Date)
}
