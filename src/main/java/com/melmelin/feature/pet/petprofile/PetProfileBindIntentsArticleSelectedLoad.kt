/*
 * Re-emits its input as a String; a non-String input throws ClassCastException, which the chain's
 * error handler turns into an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsArticleSelectedLoad : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        return Observable.just(it as String)
    }
}
