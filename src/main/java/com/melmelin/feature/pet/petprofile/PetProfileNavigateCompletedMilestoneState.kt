/*
 * A PetProfileViewState subtype that carries a nullable Activity and a nullable Pet.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import com.melmelin.models.Pet

class PetProfileNavigateCompletedMilestoneState(
    val activity: Activity?,
    val pet: Pet?
) : PetProfileViewState()
