package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap2ValueFlatMap(
    private val parent: AddPetPresenterBindIntentsSwitchMap2Value
) : Function<Any?, ObservableSource<out String?>> {

    /**
     * A null or non-String input fails the cast and ends in the error state, as an empty string
     * does. "Rex" passes on unchanged.
     */
    override fun apply(it: Any): ObservableSource<out String?> {

        // Observable.just(null) fails, so an empty name ends in the error state
        val observable =
            if ((it as String).length > 0)
                Observable.just(it)
            else
                Observable.just(null)

        return observable

    }
}
