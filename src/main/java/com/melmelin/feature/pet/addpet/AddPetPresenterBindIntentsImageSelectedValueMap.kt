package com.melmelin.feature.pet.addpet

import android.net.Uri
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsImageSelectedValueMap(
    private val parent: AddPetPresenterBindIntentsImageSelectedValue
) : Function<Uri?, AddPetViewState> {

    /**
     * The previous step emits only non-null Uri values.
     */
    override fun apply(it: Uri): AddPetViewState =

        AddPetImageViewState(it)

}
