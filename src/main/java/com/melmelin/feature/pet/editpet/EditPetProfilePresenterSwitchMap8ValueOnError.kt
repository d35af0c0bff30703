package com.melmelin.feature.pet.editpet

class EditPetProfilePresenterSwitchMap8ValueOnError(
    private val `this$0`: EditPetProfilePresenterSwitchMap8Value
) : io.reactivex.functions.Function<Throwable, Any> {
    /**
     * Any upstream failure becomes one final error item, after which this inner stream completes.
     */
    override fun apply(it: Throwable): Any = EditPetProfileErrorViewState(it)
}
