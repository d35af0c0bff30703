/*
 * Partial edit-profile state that carries loaded pet data, which may be null.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.models.Pet

class EditPetProfileDataLoadViewState(val petData: Pet?) : EditPetProfileViewState()
