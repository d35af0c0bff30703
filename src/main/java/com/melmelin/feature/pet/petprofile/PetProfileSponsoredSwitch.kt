/*
 * Wraps each incoming value in a one-item Observable and flat-maps it through a new
 * PetProfileSponsoredSwitchInner built with that value.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileSponsoredSwitch : Function<Any, ObservableSource<PetProfileViewState>> {

    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(t)
            .flatMap(PetProfileSponsoredSwitchInner(this, t))
    }
}
