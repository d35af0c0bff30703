/*
 * Casts the item to a Date and re-emits it alone. A non-Date item throws ClassCastException inside
 * the flatMap.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Date

class AddPetBindIntentsBirthdayValueLoad<T : Any, R>(owner: AddPetBindIntentsBirthdayValue) : Function<T, ObservableSource<out R>> {
    private val owner: AddPetBindIntentsBirthdayValue = owner
    /**
     * This unchecked cast holds only while R is Date.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: T): ObservableSource<out R> =
            Observable.just(it as Date) as ObservableSource<out R>
}
