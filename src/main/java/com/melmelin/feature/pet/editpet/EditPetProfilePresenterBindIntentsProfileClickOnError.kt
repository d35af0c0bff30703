/*
 * Maps any profile-click error to EditPetProfileErrorViewState holding the throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsProfileClickOnError(parent: EditPetProfilePresenterBindIntentsProfileClickInner<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable) = EditPetProfileErrorViewState(it)
}
