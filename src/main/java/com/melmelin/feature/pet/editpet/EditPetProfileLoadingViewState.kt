/*
 * Partial edit-profile state that carries a nullable loading flag.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileLoadingViewState(val loading: Boolean?) : EditPetProfileViewState()
