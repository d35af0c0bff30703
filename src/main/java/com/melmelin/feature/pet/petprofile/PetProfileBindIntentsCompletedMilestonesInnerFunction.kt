package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PetProfileBindIntentsCompletedMilestonesInnerFunction(val outer: PetProfileBindIntentsCompletedMilestonesFunction, val value: Any) : Function<Any, ObservableSource<out Any>> {

    override
    /**
     * Ignores intent and uses the captured value; failures, such as a value that is not an
     * Activity and Pet pair, become an error state.
     */
    fun apply(intent: Any): ObservableSource<out Any> = Observable.just(value).
            flatMap(PetProfileBindIntentsCompletedMilestonesInnerJustPair<Any, Pair<*, *>>()).
            map(PetProfileBindIntentsCompletedMilestonesInnerToNavigateMilestone(this)).
            onErrorReturn(PetProfileBindIntentsCompletedMilestonesInnerErrorHandler(this))
}
