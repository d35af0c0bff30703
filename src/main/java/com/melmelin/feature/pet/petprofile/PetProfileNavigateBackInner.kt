/*
 * Runs the value given by PetProfileNavigateBackSwitch through NavigateBackLoad and
 * NavigateBackMap, so a Unit yields one navigate-back state and a failed cast yields an error
 * state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileNavigateBackInner(

    val outer: PetProfileNavigateBackSwitch,
    val value: Any
) : Function<Any, ObservableSource<PetProfileViewState>> {

    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(value)
            .flatMap(NavigateBackLoad(this))
            .map(NavigateBackMap(this))
            .onErrorReturn(NavigateBackError(this))
    }
}
