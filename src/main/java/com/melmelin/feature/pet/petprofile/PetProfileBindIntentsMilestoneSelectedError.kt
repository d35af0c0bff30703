/*
 * Replaces any failure in the milestone-selection chain with an error view state that carries the
 * throwable.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class PetProfileBindIntentsMilestoneSelectedError(private val owner: PetProfileBindIntentsMilestoneSelectedInner) : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {
        owner.value as Pair<*, *>
        return PetProfileErrorViewState(it)
    }
}
