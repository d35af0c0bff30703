/*
 * Sealed root of the edit-pet-profile states; EditPetProfileSuccessViewState is one subclass.
 */
package com.melmelin.feature.pet.editpet

sealed class EditPetProfileViewState
