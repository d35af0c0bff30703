/*
 * Builds a completed-milestone navigation state from a pair that holds an activity first and a pet
 * second; any other shape fails the casts.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import com.melmelin.models.Pet
import io.reactivex.functions.Function

class PetProfileBindIntentsCompletedMilestonesInnerToNavigateMilestone(val outer: PetProfileBindIntentsCompletedMilestonesInnerFunction) : Function<Any, PetProfileViewState> {

    override
    fun apply(value: Any): PetProfileViewState = PetProfileNavigateCompletedMilestoneState((value as Pair<*, *>).first as Activity, value.second as Pet)
}
