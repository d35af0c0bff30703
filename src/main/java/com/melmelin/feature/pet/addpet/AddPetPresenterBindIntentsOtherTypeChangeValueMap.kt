/*
 * Second step of the other-type chain: each non-empty type text the flatMap step let through
 * becomes an AddPetOtherTypeViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetPresenterBindIntentsOtherTypeChangeValueMap(
    private val parent: AddPetPresenterBindIntentsOtherTypeChangeValue
) : Function<String?, AddPetViewState> {

    /**
     * The previous step never emits null.
     */
    override fun apply(it: String): AddPetViewState =

        AddPetOtherTypeViewState(it)

}
