/*
 * A PetProfileViewState subtype that carries only a nullable loading flag.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileLoadingViewState(val loading: Boolean?) : PetProfileViewState()
