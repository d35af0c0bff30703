/*
 * Wraps each item in a one-item stream flat-mapped through AddPetBindIntentsSexSelectedValue,
 * which is built with that item.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetBindIntentsSexSelectedSwitchMap : Function<Any, ObservableSource<out Any>> {
    override fun apply(it: Any): ObservableSource<out Any> =
            Observable.just(it).flatMap(AddPetBindIntentsSexSelectedValue(this, it))
}
