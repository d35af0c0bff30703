/*
 * Second step of the type-selected chain: each PetTypeModel that passed the flatMap cast becomes
 * an AddPetSelectedTypeViewState, and a failure here would also reach onErrorReturn.
 */
package com.melmelin.feature.pet.addpet

import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsTypeSelectedValueMap(
    private val parent: AddPetPresenterBindIntentsTypeSelectedValue
) : Function<PetTypeModel?, AddPetViewState> {

    /**
     * The previous step emits only non-null PetTypeModel values.
     */
    override fun apply(it: PetTypeModel): AddPetViewState =

        AddPetSelectedTypeViewState(it)
}
