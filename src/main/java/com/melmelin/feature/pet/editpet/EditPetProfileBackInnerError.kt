/*
 * Maps any error in the back chain to EditPetProfileErrorViewState holding the throwable.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfileBackInnerError(
    private val inner: EditPetProfileBackInner
) : Function<Throwable, Any?> {
    override fun apply(it: Throwable): Any? {
        return EditPetProfileErrorViewState(it)
    }
}
