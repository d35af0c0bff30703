package com.melmelin.feature.pet.addpet

import android.net.Uri
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap5ValueMap(
    private val parent: AddPetPresenterBindIntentsSwitchMap5Value
) : Function<Uri?, AddPetViewState> {

    /**
     * This cast always holds, because the previous step emits only non-null Uri values.
     */
    override fun apply(it: Uri): AddPetViewState =

        AddPetImageViewState(it as Uri)

}
