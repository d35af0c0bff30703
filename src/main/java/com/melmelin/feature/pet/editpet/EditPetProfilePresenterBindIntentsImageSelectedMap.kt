/*
 * Wraps the selected item in EditPetProfileImageViewState; a non-Uri item throws
 * ClassCastException and ends in the error view state.
 */
package com.melmelin.feature.pet.editpet

import android.net.Uri
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsImageSelectedMap(private val parent: EditPetProfilePresenterBindIntentsImageSelectedInner<*, *>) : Function<Any, EditPetProfileViewState> {
    override fun apply(it: Any) = EditPetProfileImageViewState(it as Uri)
}
