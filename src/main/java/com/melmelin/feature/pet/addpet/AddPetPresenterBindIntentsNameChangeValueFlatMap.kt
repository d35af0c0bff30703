/*
 * Passes the name on when its length is above zero, so a name of one space passes. A non-String
 * item throws ClassCastException, which also ends in the name error state.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsNameChangeValueFlatMap(
    private val parent: AddPetPresenterBindIntentsNameChangeValue
) : Function<Any?, ObservableSource<out String?>> {

    override fun apply(it: Any): ObservableSource<out String?> {

        // Observable.just(null) fails, so an empty name ends in the error state
        return if ((it as String).length > 0)
                Observable.just(it)
            else
                Observable.just(null)

    }
}
