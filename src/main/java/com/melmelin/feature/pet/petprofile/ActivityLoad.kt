/*
 * Casts the incoming value to an Activity and re-emits it as a one-item Observable; a non-Activity
 * throws ClassCastException.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ActivityLoad(val outer: PetProfileBindIntentsSeeMilestonesInner) : Function<Any, ObservableSource<Activity>> {

    override fun apply(t: Any): ObservableSource<Activity> {
        return Observable.just(t as Activity)
    }
}
