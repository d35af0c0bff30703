/*
 * Replaces any error from the other-type chain with one fixed error view state; the throwable
 * itself is dropped.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsOtherTypeChangeValueOnError(
    private val parent: AddPetPresenterBindIntentsOtherTypeChangeValue
) : Function<Throwable, AddPetViewState> {

    override fun apply(it: Throwable): AddPetViewState =

        AddPetOtherTypeErrorViewState()

}
