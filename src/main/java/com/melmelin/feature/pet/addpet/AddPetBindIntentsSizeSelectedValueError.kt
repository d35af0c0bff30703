package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetBindIntentsSizeSelectedValueError(private val owner: AddPetBindIntentsSizeSelectedValue) : Function<Throwable, AddPetViewState> {
    /**
     * Maps an upstream failure to AddPetErrorViewState, passing the Throwable on.
     */
    override fun apply(it: Throwable): AddPetErrorViewState {
        // The pending value is only type-checked; its result is unused.
        (owner.value as Number).toInt()
        return AddPetErrorViewState(it)
    }
}
