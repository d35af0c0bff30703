/*
 * Re-emits the input cast to Unit as a one-item Observable; any other value fails with
 * ClassCastException.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class NavigateBackLoad(val outer: PetProfileNavigateBackInner) : Function<Any, ObservableSource<Unit>> {

    override fun apply(t: Any): ObservableSource<Unit> {
        return Observable.just(t as Unit)
    }
}
