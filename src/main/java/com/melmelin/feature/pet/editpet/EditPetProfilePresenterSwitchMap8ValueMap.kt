package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfilePresenterSwitchMap8ValueMap(
    private val `this$0`: EditPetProfilePresenterSwitchMap8Value
) :
    io.reactivex.functions.Function<Any, Any> {
    /**
     * In EditPetProfilePresenterSwitchMap8Value this cast cannot fail, because the preceding step
     * emits only Date values.
     */
    override fun apply(birthday: Any): Any =
        EditPetProfileBirthdayViewState(birthday as Date)
}
