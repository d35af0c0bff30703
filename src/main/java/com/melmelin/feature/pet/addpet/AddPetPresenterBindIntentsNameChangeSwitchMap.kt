/*
 * Wraps each item in a one-item stream flat-mapped through
 * AddPetPresenterBindIntentsNameChangeValue, which is built with that item and checks the name.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsNameChangeSwitchMap : Function<Any, ObservableSource<AddPetViewState>> {

    override fun apply(value: Any): ObservableSource<AddPetViewState> =

        Observable.just(value)
            .flatMap(AddPetPresenterBindIntentsNameChangeValue(this, value))

}
