/*
 * Passes a click through only if it is Unit; any other item throws ClassCastException, which the
 * enclosing chain turns into AddPetErrorViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsProfileClickValueFlatMap(
    private val parent: AddPetPresenterBindIntentsProfileClickValue
) : Function<Any?, ObservableSource<out Unit>> {

    override fun apply(it: Any): ObservableSource<out Unit> =

        Observable.just(it as Unit)
}
