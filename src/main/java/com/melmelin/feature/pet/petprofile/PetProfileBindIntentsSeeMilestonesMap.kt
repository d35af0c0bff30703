/*
 * Checks that the input is an Activity, then returns a milestones view state built with null and
 * true.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity

import io.reactivex.functions.Function

class PetProfileBindIntentsSeeMilestonesMap : Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Activity
        return PetProfileMilestonesViewState(null, true)
    }
}
