/*
 * Re-emits the selected item typed as PetTypeModel; anything else throws ClassCastException here,
 * and the enclosing chain maps that to AddPetErrorViewState instead of failing the stream.
 */
package com.melmelin.feature.pet.addpet

import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsTypeSelectedValueFlatMap(
    private val parent: AddPetPresenterBindIntentsTypeSelectedValue
) : Function<Any?, ObservableSource<out PetTypeModel?>> {

    override fun apply(it: Any): ObservableSource<out PetTypeModel?> =

        Observable.just(it as PetTypeModel)
}
