/*
 * A PetProfileViewState subtype that carries a nullable pet id and navigation flag.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileMilestonesViewState(
    val petId: Long?,
    val shouldNavigate: Boolean?
) : PetProfileViewState()
