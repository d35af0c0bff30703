/*
 * Turns an emitted sponsored link into a view state carrying that link as a String. A non-String
 * item becomes an error view state instead.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SponsoredLinkSwitchMap : Function<Any, ObservableSource<out AddPetViewState>> {

    override fun apply(sponsoredLink: Any): ObservableSource<out AddPetViewState> {

        // The lambda parameter is not used; the outer argument is emitted again and cast.
        return Observable.just(sponsoredLink).flatMap { ignored ->
            Observable.just(sponsoredLink)
                .flatMap { Observable.just(it as String) }
                .map<AddPetViewState> { AddPetSponsoredLinkViewState(it) }
                .onErrorReturn {
                    AddPetErrorViewState(
                        it
                    )
                }
        }
    }
}
