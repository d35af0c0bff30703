/*
 * Turns a Throwable from the navigate chain into a PetProfileErrorViewState holding it.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class NavigateError(val outer: PetProfileNavigateInner) : Function<Throwable, PetProfileViewState> {

    override fun apply(t: Throwable): PetProfileViewState {
        return PetProfileErrorViewState(t)
    }
}
