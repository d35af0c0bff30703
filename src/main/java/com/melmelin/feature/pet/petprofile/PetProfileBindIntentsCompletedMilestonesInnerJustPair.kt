/*
 * Casts a value to Pair and wraps it in a one-item Observable; a non-Pair value throws inside the
 * enclosing flatMap.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsCompletedMilestonesInnerJustPair<T : Any, R> : Function<T, ObservableSource<out R>> {

    override
    fun apply(value: T): ObservableSource<out R> = Observable.just(value as Pair<*, *>) as ObservableSource<out R>
}
