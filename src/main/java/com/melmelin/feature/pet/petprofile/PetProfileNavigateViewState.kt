/*
 * A PetProfileViewState subtype that carries a nullable Pet and a required journal id.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet

class PetProfileNavigateViewState(
    val pet: Pet?,
    val journalId: Long
) : PetProfileViewState()
