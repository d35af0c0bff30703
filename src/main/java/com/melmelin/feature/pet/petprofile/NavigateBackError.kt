/*
 * Turns any Throwable from the navigate-back chain into a PetProfileErrorViewState carrying that
 * Throwable.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class NavigateBackError(val outer: PetProfileNavigateBackInner) : Function<Throwable, PetProfileViewState> {

    override fun apply(t: Throwable): PetProfileViewState {
        return PetProfileErrorViewState(t)
    }
}
