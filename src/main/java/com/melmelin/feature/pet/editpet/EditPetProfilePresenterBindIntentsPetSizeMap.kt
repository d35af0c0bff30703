/*
 * Ignores the item's value and returns a fresh EditPetProfileSuccessViewState for each item that
 * reaches it.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsPetSizeMap(private val parent: EditPetProfilePresenterBindIntentsPetSizeInner<*, *>) : Function<Any, EditPetProfileViewState> {
    override fun apply(integer: Any) = EditPetProfileSuccessViewState()
}
