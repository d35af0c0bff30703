/*
 * Second step of the name-change chain: each name the flatMap step let through becomes an
 * AddPetNameViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsNameChangeValueMap(
    private val parent: AddPetPresenterBindIntentsNameChangeValue
) : Function<String?, AddPetViewState> {

    /**
     * The previous step never emits null.
     */
    override fun apply(it: String): AddPetViewState =
        AddPetNameViewState(it)

}
