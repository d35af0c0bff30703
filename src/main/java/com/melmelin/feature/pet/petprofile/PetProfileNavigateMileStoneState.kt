/*
 * A PetProfileViewState subtype that carries a non-null MilestoneSelectModel and Activity.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity

class PetProfileNavigateMileStoneState(
    val milestoneSelectModel: MilestoneSelectModel,
    val activity: Activity
) : PetProfileViewState()
