/*
 * Partial edit-profile state whose flag tells whether the screen should close.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileDeletePet(val shouldClose: Boolean) : EditPetProfileViewState()
