/*
 * Maps any error in the pet-size chain to EditPetProfileErrorViewState, keeping the throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsPetSizeOnError(parent: EditPetProfilePresenterBindIntentsPetSizeInner<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable): EditPetProfileViewState = EditPetProfileErrorViewState(it)
}
