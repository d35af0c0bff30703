package com.melmelin.feature.pet.editpet

class EditPetProfilePresenterSwitchMap9ValueOnError(
    private val `this$0`: EditPetProfilePresenterSwitchMap9Value
) : io.reactivex.functions.Function<Throwable, Any> {
    /**
     * The throwable is kept in the state, and the inner stream ends after this item.
     */
    override fun apply(it: Throwable): Any = EditPetProfileErrorViewState(it)
}
