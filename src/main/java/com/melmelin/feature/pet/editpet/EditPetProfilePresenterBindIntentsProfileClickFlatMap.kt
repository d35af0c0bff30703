/*
 * Re-emits the click item unchanged, cast to the output type, so the next map step receives it as
 * is.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsProfileClickFlatMap<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsProfileClickInner<*, *>) : Function<T, ObservableSource<out R>> {
    override fun apply(value: T): ObservableSource<out R> = Observable.just(value) as ObservableSource<R>
}
