/*
 * Re-emits the input cast to an untyped Pair as a one-item Observable; a non-Pair throws
 * ClassCastException.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class NavigateLoad(val outer: PetProfileNavigateInner) : Function<Any, ObservableSource<Pair<*, *>>> {

    override fun apply(t: Any): ObservableSource<Pair<*, *>> {
        return Observable.just(t as Pair<*, *>)
    }
}
