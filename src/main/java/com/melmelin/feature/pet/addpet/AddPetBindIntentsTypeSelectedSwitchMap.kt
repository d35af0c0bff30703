package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Wraps each item in a one-item stream for AddPetBindIntentsTypeSelectedValue.
 */
class AddPetBindIntentsTypeSelectedSwitchMap : Function<Any, ObservableSource<out Any>> {
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(it).flatMap(AddPetBindIntentsTypeSelectedValue(this, it))
}
