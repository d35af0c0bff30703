/*
 * Maps any adoption-date error to EditPetProfileErrorViewState, keeping the throwable.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfilePresenterAdoptionDateValueOnError(
    private val parent: EditPetProfilePresenterAdoptionDateValue
) : io.reactivex.functions.Function<Throwable, Any> {
    override fun apply(it: Throwable): Any = EditPetProfileErrorViewState(it)
}
