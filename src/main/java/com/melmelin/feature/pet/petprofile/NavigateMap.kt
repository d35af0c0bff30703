/*
 * Builds a PetProfileNavigateViewState from a Pair of a Pet and a Number converted to Long, so
 * Pair(pet, 3) passes 3L.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.functions.Function

class NavigateMap(val outer: PetProfileNavigateInner) : Function<Any, PetProfileViewState> {

    override fun apply(t: Any): PetProfileViewState {
        return PetProfileNavigateViewState((t as Pair<*, *>).first as Pet, (t.second as Number).toLong())
    }
}
