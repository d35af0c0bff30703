/*
 * Casts the incoming value to Pet and wraps it in a one-item Observable. A value that is not a Pet
 * throws ClassCastException.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class PetJustObservable<T : Any, R> : Function<T, ObservableSource<out R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): ObservableSource<out R> {
        return Observable.just(value as Pet) as ObservableSource<out R>
    }
}
