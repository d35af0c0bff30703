package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsSwitch6Inner(internal val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        // The flatMap argument is ignored, and the value captured at construction is emitted
        // instead.
        return Observable.just(value)
            .flatMap(ActivityLoad(this))
            .map(PetProfileBindIntentsSwitch6Inner2())
            .onErrorReturn(PetProfileBindIntentsSwitch6Inner3(this))
    }
}
