/*
 * Casts a value to Pet and wraps it in a one-item Observable; a non-Pet value throws, and the
 * tag-click chain's onErrorReturn then yields an error state.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsTagClickInnerJustPet<T : Any, R> : Function<T, ObservableSource<out R>> {

    override
    fun apply(value: T): ObservableSource<out R> = Observable.just(value as Pet) as ObservableSource<out R>
}
