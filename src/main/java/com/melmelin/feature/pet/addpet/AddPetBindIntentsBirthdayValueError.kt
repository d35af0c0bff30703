package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function
import java.util.Date

class AddPetBindIntentsBirthdayValueError(private val owner: AddPetBindIntentsBirthdayValue) : Function<Throwable, AddPetViewState> {
    /**
     * Returns a birthday error state that carries no Throwable, so the failure cause is dropped.
     */
    override fun apply(it: Throwable): AddPetBirthdayErrorViewState {
        // The pending value is only type-checked; its result is unused.
        owner.value as Date
        return AddPetBirthdayErrorViewState()
    }
}
