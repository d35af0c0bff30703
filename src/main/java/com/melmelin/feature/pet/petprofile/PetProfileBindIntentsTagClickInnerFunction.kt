/*
 * Emits the stored value cast to a Pet and maps it to a tag-navigation view state. Any error along
 * the way, including a failed cast, is turned into an error view state.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsTagClickInnerFunction(val outer: PetProfileBindIntentsTagClickFunction, val value: Any) : Function<Any, ObservableSource<out Any>> {

    override
    /**
     * The emitted item is the constructor's value, not the intent argument; in the outer tag-click
     * function both are the same event.
     */
    fun apply(intent: Any): ObservableSource<out Any> = Observable.just(value).
            flatMap(PetProfileBindIntentsTagClickInnerJustPet<Any, Pet>()).
            map(PetProfileBindIntentsTagClickInnerToTagNavigate(this)).
            onErrorReturn(PetProfileBindIntentsTagClickInnerErrorHandler(this))
}
