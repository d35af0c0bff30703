/*
 * Builds a navigate-milestone state from a Pair holding an Activity first and the selected
 * milestone model second, passing them in reversed order.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity

import io.reactivex.functions.Function

class PetProfileBindIntentsMilestoneSelectedMap : Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Pair<*, *>
        return PetProfileNavigateMileStoneState(value.second as MilestoneSelectModel, value.first as Activity)
    }
}
