package com.melmelin.feature.pet.editpet

class EditPetProfilePresenterBirthdayValueOnError(
    private val parent: EditPetProfilePresenterBirthdayValue
) : io.reactivex.functions.Function<Throwable, Any> {
    /**
     * Any upstream failure becomes one final error item, after which this inner stream completes.
     */
    override fun apply(it: Throwable): Any = EditPetProfileErrorViewState(it)
}
