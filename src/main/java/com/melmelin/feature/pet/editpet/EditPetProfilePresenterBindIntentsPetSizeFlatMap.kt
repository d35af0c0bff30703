/*
 * Emits the Inner chain's captured value as one Int item, ahead of that chain's map and
 * onErrorReturn steps.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Whatever R is, the emitted item is an Int.
 */
class EditPetProfilePresenterBindIntentsPetSizeFlatMap<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsPetSizeInner<*, *>) : Function<T, ObservableSource<out R>> {
    /**
     * Non-Number values throw ClassCastException; toInt truncates, e.g. 3.7 becomes 3.
     */
    override fun apply(value: T): ObservableSource<out R> = Observable.just((value as Number).toInt()) as ObservableSource<R>
}
