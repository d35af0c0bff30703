/*
 * Every error in the name chain becomes AddPetNameErrorViewState, and the throwable is dropped.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsNameChangeValueOnError(
    private val parent: AddPetPresenterBindIntentsNameChangeValue
) : Function<Throwable, AddPetViewState> {

    override fun apply(it: Throwable): AddPetViewState =

        AddPetNameErrorViewState()

}
