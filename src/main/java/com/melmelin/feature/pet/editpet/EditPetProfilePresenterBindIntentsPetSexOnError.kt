/*
 * Maps any error in the pet-sex chain to EditPetProfileErrorViewState, keeping the throwable for
 * the view.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsPetSexOnError(parent: EditPetProfilePresenterBindIntentsPetSexInner<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable): EditPetProfileViewState {
        return EditPetProfileErrorViewState(it)
    }
}
