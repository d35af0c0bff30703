/*
 * Returns a new EditPetProfileSuccessViewState for each click, whatever the item holds.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsProfileClickMap(private val parent: EditPetProfilePresenterBindIntentsProfileClickInner<*, *>) : Function<Any, EditPetProfileViewState> {
    override fun apply(it: Any) = EditPetProfileSuccessViewState()
}
