/*
 * Loads milestone data for a pet id: it emits a loading state first, then either the
 * checklist-and-articles state or an error state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsLoadMilestonesInner(private val owner: PetProfileBindIntentsLoadMilestonesSwitch, private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(it: Any): ObservableSource<*> {
        val observable = Observable.just(it)
            .flatMap { id ->
                val petId = (id as Number).toLong()
                // The response is mapped with the same pet id, so completion records are looked up
                // for that pet.
                owner.presenter.getChannelSubscriptionsDataRepository.fetch(petId)
                    .map(PetProfileBindIntentsLoadMilestonesChannelMapper(petId))
            }.map<PetProfileViewState> {
                PetProfileMilestonesArticlesDataViewState(it.first, it.second)
            }.onErrorReturn { error ->
                (value as Number).toLong()
                // Any failure in the fetch or the mapping, including missing subscriptions,
                // becomes an error state instead of ending the stream.
                PetProfileErrorViewState(error)
            }
        (it as Number).toLong()
        return observable.startWith(PetProfileLoadingViewState(true))
    }
}
