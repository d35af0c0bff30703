package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsSwitch9Inner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        // The flatMap argument is ignored, and the captured string is emitted and mapped to
        // navigation.
        return Observable.just(value)
            .flatMap(PetProfileBindIntentsSwitch9Inner1())
            .map(PetProfileBindIntentsSwitch9Inner2())
            .onErrorReturn(PetProfileBindIntentsSwitch9Inner3(this))
    }
}
