package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsSwitch8Inner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        // The flatMap argument is ignored, and the captured pair is emitted and mapped to
        // navigation.
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsSwitch8Inner1())
            .map(PetProfileBindIntentsSwitch8Inner2())
            .onErrorReturn(PetProfileBindIntentsSwitch8Inner3(this))
    }
}
