/*
 * Runs the stored value through SponsoredLinkLoad and SponsoredLinkMap, so a String becomes one
 * sponsored-link state; a failed cast to String is caught and emitted as an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileSponsoredSwitchInner(

    val outer: PetProfileSponsoredSwitch,
    val value: Any
) : Function<Any, ObservableSource<PetProfileViewState>> {

    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(value)
            .flatMap(SponsoredLinkLoad(this))
            .map(SponsoredLinkMap(this))
            .onErrorReturn(SponsoredLinkError(this))
    }
}
