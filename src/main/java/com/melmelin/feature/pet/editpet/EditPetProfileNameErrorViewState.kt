/*
 * Partial edit-profile state that carries a non-null name error flag.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileNameErrorViewState(val nameError: Boolean) : EditPetProfileViewState()
