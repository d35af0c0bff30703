/*
 * Maps every name error, whatever its cause, to EditPetProfileNameErrorViewState(true); the
 * throwable is not passed on.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsNameChangeOnError(private val parent: EditPetProfilePresenterBindIntentsNameChangeInner<*, *>) : Function<Throwable, EditPetProfileViewState> {
    override fun apply(it: Throwable): EditPetProfileViewState = EditPetProfileNameErrorViewState(true)
}
