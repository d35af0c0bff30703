/*
 * Maps any error in the type-selection chain to AddPetErrorViewState, passing the throwable along
 * unchanged.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsTypeSelectedValueOnError(
    private val parent: AddPetPresenterBindIntentsTypeSelectedValue
) : Function<Throwable, AddPetViewState> {

    override fun apply(it: Throwable): AddPetViewState =

        AddPetErrorViewState(it)
}
