/*
 * Casts an untyped value to Pet and wraps it in a data load view state. A value that is not a Pet
 * throws.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.models.Pet
import io.reactivex.functions.Function

internal class PetToDataLoadState : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return EditPetProfileDataLoadViewState(value as Pet)
    }
}
