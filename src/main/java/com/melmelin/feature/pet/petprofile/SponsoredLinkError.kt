/*
 * Turns a Throwable from the sponsored-link chain into a PetProfileErrorViewState holding that
 * Throwable.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class SponsoredLinkError(val outer: PetProfileSponsoredSwitchInner) : Function<Throwable, PetProfileViewState> {

    override fun apply(t: Throwable): PetProfileViewState {
        return PetProfileErrorViewState(t)
    }
}
