/*
 * Maps every click to the same success state with both fields null; the Unit input carries no
 * data.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsProfileClickValueMap(
    private val parent: AddPetPresenterBindIntentsProfileClickValue
) : Function<Unit?, AddPetViewState> {

    override fun apply(it: Unit): AddPetViewState =

        AddPetSuccessViewState(null, null)
}
