/*
 * Checks the name captured at construction and ignores the incoming item. The flat-map step passes
 * a non-empty String on to the map step, and any failure becomes AddPetNameErrorViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsNameChangeValue(
    private val parent: AddPetPresenterBindIntentsNameChangeSwitchMap,
    val value: Any
) : Function<Any, ObservableSource<AddPetViewState>> {

    override fun apply(v: Any): ObservableSource<AddPetViewState> {

        return Observable.just(value)
            .flatMap(AddPetPresenterBindIntentsNameChangeValueFlatMap(this))
            .map(AddPetPresenterBindIntentsNameChangeValueMap(this))
            .onErrorReturn(AddPetPresenterBindIntentsNameChangeValueOnError(this))

    }
}
