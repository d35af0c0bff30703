/*
 * Re-emits the input cast to String as a one-item Observable; any non-String value fails with
 * ClassCastException.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SponsoredLinkLoad(val outer: PetProfileSponsoredSwitchInner) : Function<Any, ObservableSource<String>> {

    override fun apply(t: Any): ObservableSource<String> {
        return Observable.just(t as String)
    }
}
