/*
 * View-state variant that carries a non-null Pet for tag navigation.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet

class PetProfileTagNavigateViewState(val pet: Pet) : PetProfileViewState()
