/*
 * Wraps each item in a one-item stream flat-mapped through
 * AddPetPresenterBindIntentsOtherTypeChangeValue, which is built with that item and emits view
 * states.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsOtherTypeChangeSwitchMap : Function<Any, ObservableSource<AddPetViewState>> {

    override fun apply(value: Any): ObservableSource<AddPetViewState> =

        Observable.just(value)
            .flatMap(AddPetPresenterBindIntentsOtherTypeChangeValue(this, value))

}
