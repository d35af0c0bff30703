/*
 * Casts each item to String and wraps it in a new PetProfileSponsoredLinkViewState.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class SponsoredLinkMap(val outer: PetProfileSponsoredSwitchInner) : Function<Any, PetProfileViewState> {

    override fun apply(t: Any): PetProfileViewState {
        return PetProfileSponsoredLinkViewState(t as String)
    }
}
