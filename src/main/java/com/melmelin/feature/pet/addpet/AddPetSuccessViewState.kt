/*
 * Success view state holding the submitted click model and a PetResponse, both nullable.
 */
package com.melmelin.feature.pet.addpet

import com.melmelin.base.model.response.PetResponse

class AddPetSuccessViewState(val petClickModel: PetClickModel?, val petResponse: PetResponse?): AddPetViewState()
