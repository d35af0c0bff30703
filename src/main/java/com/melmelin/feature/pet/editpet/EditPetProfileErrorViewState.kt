/*
 * Partial edit-profile state that carries a nullable error throwable.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileErrorViewState(val error: Throwable?) : EditPetProfileViewState()
