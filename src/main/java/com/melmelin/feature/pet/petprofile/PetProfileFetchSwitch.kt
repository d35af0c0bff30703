/*
 * Wraps each incoming value in a one-item Observable and flat-maps it through
 * PetProfileFetchSwitchInner, which receives both this switch and that value.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileFetchSwitch(val presenter: PetProfilePresenter) : Function<Any, ObservableSource<PetProfileViewState>> {

    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(t)
            .flatMap(PetProfileFetchSwitchInner(this, t))
    }
}
