/*
 * Runs the value stored by PetProfileNavigateSwitch through NavigateLoad and NavigateMap, so a
 * (Pet, Number) pair becomes one navigate state and any failure becomes an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileNavigateInner(

    val outer: PetProfileNavigateSwitch,
    val value: Any
) : Function<Any, ObservableSource<PetProfileViewState>> {

    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(value)
            .flatMap(NavigateLoad(this))
            .map(NavigateMap(this))
            .onErrorReturn(NavigateError(this))
    }
}
