/*
 * Casts the captured value to Date and emits one adoption-date view state. A failed cast becomes
 * an error view state instead of ending the stream.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Date

class AdoptionDateSwitchMapInner(
    private val outer: AdoptionDateSwitchMap,
    private val value: Any
) : Function<Any, ObservableSource<out AddPetViewState>> {

    /**
     * The argument is ignored; the value captured at construction is the one converted.
     */
    override fun apply(ignored: Any): ObservableSource<out AddPetViewState> {
        return Observable.just(value).flatMap {
            Observable.just(it as Date)
        }.map<AddPetViewState> { AddPetAdoptionDateViewState(it) }.onErrorReturn {
            AddPetErrorViewState(
                it
            )
        }
    }
}
