/*
 * A PetProfileViewState carrying a failure, whose error may be null.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileErrorViewState(val error: Throwable?): PetProfileViewState()
