/*
 * Maps any error in the load-pet chain to EditPetProfileErrorViewState carrying that throwable.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.models.Pet
import io.reactivex.functions.Function

class EditPetProfileLoadPetInnerError(
    private val inner: EditPetProfileLoadPetInner
) : Function<Throwable, Any?> {
    override fun apply(it: Throwable): Any? {
        val localPet = inner.value as Pet
        return EditPetProfileErrorViewState(it)
    }
}
