/*
 * Any error in the image chain becomes AddPetErrorViewState with its throwable, after which the
 * stream completes.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsImageSelectedValueOnError(
    private val parent: AddPetPresenterBindIntentsImageSelectedValue
) : Function<Throwable, AddPetViewState> {

    override fun apply(it: Throwable): AddPetViewState =

        AddPetErrorViewState(it)

}
