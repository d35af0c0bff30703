/*
 * Marker state extending EditPetProfileViewState that carries no data.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileSuccessViewState : EditPetProfileViewState()
