/*
 * View-state variant holding a nullable Pet plus pet and milestone counts as Strings.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet

class PetProfileSuccessViewState(val pet: Pet?, val petCount: String, val milestonesCount: String) : PetProfileViewState()
