/*
 * Builds the chain for one article selection: the stored value is re-emitted as a String and
 * wrapped in a navigate-article state, and any failure along the way becomes an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsArticleSelectedInner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsArticleSelectedLoad())
            .map(PetProfileBindIntentsArticleSelectedMap())
            .onErrorReturn(PetProfileBindIntentsArticleSelectedError(this))
    }
}
