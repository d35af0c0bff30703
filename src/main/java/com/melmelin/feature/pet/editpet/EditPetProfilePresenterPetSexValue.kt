package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * onErrorReturn is applied last, so a failure in the flatMap or map step becomes one item and the
 * outer stream keeps running.
 */
class EditPetProfilePresenterPetSexValue(
    private val parent: EditPetProfilePresenterPetSexSwitchMap,
    private val value: Any
) :
    io.reactivex.functions.Function<Any, ObservableSource<Any>> {
    // The incoming item is ignored; the captured value is re-emitted and mapped to a view state.
    override fun apply(ignored: Any): ObservableSource<Any> = Observable
        .just(value)
        .flatMap(EditPetProfilePresenterPetSexValueFlatMap(this))
        .map(EditPetProfilePresenterPetSexValueMap(this))
        .onErrorReturn(EditPetProfilePresenterPetSexValueOnError(this))
}
