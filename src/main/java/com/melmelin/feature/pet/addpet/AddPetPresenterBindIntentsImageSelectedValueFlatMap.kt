/*
 * Casts the item to a Uri and re-emits it. A non-Uri item throws ClassCastException, which ends in
 * AddPetErrorViewState through the caller's onErrorReturn.
 */
package com.melmelin.feature.pet.addpet

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsImageSelectedValueFlatMap
    (private val parent: AddPetPresenterBindIntentsImageSelectedValue) : Function<Any?, ObservableSource<out Uri?>> {

    override fun apply(it: Any): ObservableSource<out Uri?> =

        Observable.just(it as Uri)

}
