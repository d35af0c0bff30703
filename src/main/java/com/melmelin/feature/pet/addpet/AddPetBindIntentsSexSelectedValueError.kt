package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetBindIntentsSexSelectedValueError(private val owner: AddPetBindIntentsSexSelectedValue) : Function<Throwable, AddPetViewState> {
    /**
     * Maps an upstream failure to AddPetErrorViewState, passing the Throwable on.
     */
    override fun apply(it: Throwable): AddPetErrorViewState {
        // The pending value is only type-checked; its result is unused.
        (owner.value as Number).toInt()
        return AddPetErrorViewState(it)
    }
}
