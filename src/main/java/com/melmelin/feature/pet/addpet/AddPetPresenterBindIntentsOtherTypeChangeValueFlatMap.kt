/*
 * Checks the other-type text before it is mapped: non-empty text is re-emitted unchanged, so
 * "Lizard" passes and "" fails.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsOtherTypeChangeValueFlatMap(
    private val parent: AddPetPresenterBindIntentsOtherTypeChangeValue
) : Function<Any?, ObservableSource<out String?>> {

    override fun apply(it: Any): ObservableSource<out String?> {

        // Observable.just(null) fails, so an empty type ends in the error state
        return if ((it as String).length > 0)
                Observable.just(it)
            else
                Observable.just(null)

    }
}
