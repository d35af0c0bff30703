/*
 * A PetProfileViewState subtype with no fields, so only its type matters.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileNavigateBackViewState : PetProfileViewState()
