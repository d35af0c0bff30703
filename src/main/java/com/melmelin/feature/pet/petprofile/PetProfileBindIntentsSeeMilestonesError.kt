/*
 * Replaces any failure in the see-milestones chain with an error view state that carries the
 * throwable.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity

import io.reactivex.functions.Function

class PetProfileBindIntentsSeeMilestonesError(private val owner: PetProfileBindIntentsSeeMilestonesInner) : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {
        owner.value as Activity
        return PetProfileErrorViewState(it)
    }
}
