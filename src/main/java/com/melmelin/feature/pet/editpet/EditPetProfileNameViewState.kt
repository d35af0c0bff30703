/*
 * Partial edit-profile state that carries the nullable pet name.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileNameViewState(val name: String?) : EditPetProfileViewState()
