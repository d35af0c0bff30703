/*
 * Wraps the birthday Date, already cast by the load step, in an AddPetBirthdayViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.functions.Function
import java.util.Date

class AddPetBindIntentsBirthdayValueSuccess(private val owner: AddPetBindIntentsBirthdayValue) : Function<Date, AddPetViewState> {
    override fun apply(it: Date): AddPetBirthdayViewState = AddPetBirthdayViewState(it)

}
