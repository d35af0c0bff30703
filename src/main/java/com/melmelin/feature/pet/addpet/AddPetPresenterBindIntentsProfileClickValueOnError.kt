/*
 * Turns any error from the profile-click chain into AddPetErrorViewState, keeping the throwable so
 * the view can show its cause.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsProfileClickValueOnError(
    private val parent: AddPetPresenterBindIntentsProfileClickValue
) : Function<Throwable, AddPetViewState> {

    override fun apply(it: Throwable): AddPetViewState =

        AddPetErrorViewState(it)
}
