/*
 * Turns a navigation trigger into a single navigate-back view state, but only when the emitted
 * item is Unit.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class NavigateBackSwitchMap : Function<Any, ObservableSource<out AddPetViewState>> {
    override fun apply(ignored: Any): ObservableSource<out AddPetViewState> {
        return Observable.just(ignored).flatMap { ig ->
            Observable.just(ig)
                .flatMap { Observable.just(it as Unit) }
                .map<AddPetViewState> { AddPetNavigateBackState() }
                .onErrorReturn {
                    // A non-Unit item fails the cast inside the inner stream, so it comes out as
                    // an error state and the outer stream keeps running.
                    AddPetErrorViewState(
                        it
                    )
                }
        }
    }
}
