package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfilePresenterBirthdayValueMap(
    private val parent: EditPetProfilePresenterBirthdayValue
) :
    io.reactivex.functions.Function<Any, Any> {
    /**
     * In EditPetProfilePresenterBirthdayValue this cast cannot fail, because the preceding step
     * emits only Date values.
     */
    override fun apply(birthday: Any): Any =
        EditPetProfileBirthdayViewState(birthday as Date)
}
