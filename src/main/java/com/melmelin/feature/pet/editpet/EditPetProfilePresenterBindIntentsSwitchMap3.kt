package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsSwitchMap3<T, R> : Function<Any, ObservableSource<out R>> {
    override fun apply(value: Any): ObservableSource<out R> {
        // Each value gets its own one-item stream, so validation runs once per value.
        return Observable.just(value)
                .flatMap(EditPetProfilePresenterBindIntentsSwitchMap3Inner1<Any, R>(this, value))
    }
}
