/*
 * Wraps each emitted adoption date in its own stream and hands the conversion to
 * AdoptionDateSwitchMapInner.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AdoptionDateSwitchMap : Function<Any, ObservableSource<out AddPetViewState>> {

    override fun apply(date: Any): ObservableSource<out AddPetViewState> {
        return Observable.just(date).flatMap(AdoptionDateSwitchMapInner(this, date))
    }
}
