package com.melmelin.feature.pet.addpet

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddPetPresenterBindIntentsSwitchMap5ValueFlatMap
    (private val parent: AddPetPresenterBindIntentsSwitchMap5Value) : Function<Any?, ObservableSource<out Uri?>> {

    // Only a non-null Uri passes. Any other input fails the cast and becomes AddPetErrorViewState.
    override fun apply(it: Any): ObservableSource<out Uri?> =

        Observable.just(it as Uri)

}
