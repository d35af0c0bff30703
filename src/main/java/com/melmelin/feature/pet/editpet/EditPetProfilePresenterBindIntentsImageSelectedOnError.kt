/*
 * Maps any image-selection error to EditPetProfileErrorViewState carrying the throwable, so the
 * view sees the cause.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsImageSelectedOnError(parent: EditPetProfilePresenterBindIntentsImageSelectedInner<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable) = EditPetProfileErrorViewState(it)
}
