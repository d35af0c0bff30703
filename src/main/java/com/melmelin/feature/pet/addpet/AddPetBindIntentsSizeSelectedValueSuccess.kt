/*
 * Any Int becomes AddPetSuccessViewState(null, null), and the number is not carried into the
 * state.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function

class AddPetBindIntentsSizeSelectedValueSuccess(private val owner: AddPetBindIntentsSizeSelectedValue) : Function<Int, AddPetViewState> {
    override fun apply(it: Int) = AddPetSuccessViewState(null, null)
}
