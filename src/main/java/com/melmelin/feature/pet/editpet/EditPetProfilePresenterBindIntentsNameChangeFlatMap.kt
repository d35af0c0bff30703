package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfilePresenterBindIntentsNameChangeFlatMap<T : Any, R>(private val parent: EditPetProfilePresenterBindIntentsNameChangeInner<*, *>) : Function<T, ObservableSource<out R>> {
    override fun apply(value: T): ObservableSource<out R> {
        // A non-String value throws ClassCastException here, which also ends in the name error
        // state.
        val valueString = value as String?
        // An empty name emits null, which fails the stream and ends in the name error state
        val inner = if (valueString.isNullOrEmpty().not()) Observable.just(value) else Observable.just(null)
        // Unchecked cast; there is no runtime check.
        return inner as ObservableSource<R>
    }
}
