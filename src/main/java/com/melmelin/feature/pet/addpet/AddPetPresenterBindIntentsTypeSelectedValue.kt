/*
 * Turns one pet-type selection into a view state: the captured value must be a PetTypeModel, then
 * goes through the map step; any error, such as a failed cast, becomes AddPetErrorViewState.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsTypeSelectedValue(
    private val parent: AddPetPresenterBindIntentsTypeSelectedSwitchMap,
    val value: Any
) : Function<Any, ObservableSource<AddPetViewState>> {

    override fun apply(v: Any): ObservableSource<AddPetViewState> {

        return Observable.just(value)
            .flatMap(AddPetPresenterBindIntentsTypeSelectedValueFlatMap(this))
            .map(AddPetPresenterBindIntentsTypeSelectedValueMap(this))
            .onErrorReturn(AddPetPresenterBindIntentsTypeSelectedValueOnError(this))

    }
}
