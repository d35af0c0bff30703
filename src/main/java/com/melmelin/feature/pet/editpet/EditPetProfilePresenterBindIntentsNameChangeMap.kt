/*
 * Wraps the validated name in EditPetProfileNameViewState; the flat-map step before it lets only
 * non-empty strings reach here.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsNameChangeMap(private val parent: EditPetProfilePresenterBindIntentsNameChangeInner<*, *>) : Function<Any, EditPetProfileViewState> {
    override fun apply(name: Any): EditPetProfileViewState {
        return EditPetProfileNameViewState(name as String?)
    }
}
